/*
 * Holds a player's name, uid, credits, rank, royal flush count, a level with its progress points,
 * and a daily score tied to the GMT date of the last save. addPoints adds to today's score,
 * restarting it on a new GMT day, stamps the save time, and carries level points upward through
 * levels whose thresholds grow by 100 each. removePoints lowers today's score and walks level
 * points back down, stopping at level 1 with zero points. The credits field is separate, and
 * neither method changes it.
 */
package com.gartatia.videopoker.context.profile;

import com.gartatia.videopoker.context.Context;

import java.util.Calendar;
import java.util.TimeZone;

public class Profile extends Context
{
    private String playerName;
    private String uid;

    private int credits;
    private int rank;
    private int levelPoints;
    private int level;
    private int royalFlushWins;

    private int todaysScore;
    private long saveDay;

    /**
     * The threshold for leaving level L is TOTAL_LEVEL_CREDITS + (L-1) * LEVEL_CREDIT_INCREMENT,
     * which gives 1000 at level 1 and 1100 at level 2.
     */
    public static final int LEVEL_CREDIT_INCREMENT = 100;
    public static final int TOTAL_LEVEL_CREDITS = 1000;

    public Profile(String profileName, String uid, int credits, int rank, int levelPoints, int level, int todaysScore, int royalFlushWins, long saveDay)
    {
        this.playerName = profileName;
        this.uid = uid;
        this.credits = credits;
        this.rank = rank;
        this.levelPoints = levelPoints;
        this.level = level;
        this.todaysScore = todaysScore;
        this.royalFlushWins = royalFlushWins;
        this.saveDay = saveDay;
    }

    public int getTodaysScore() {
        return todaysScore;
    }

    // Keeps the score only if saveDay falls on today's GMT date, otherwise resets it
    public void setTodaysScore(int todaysScore, long saveDay)
    {
        this.saveDay = saveDay;

        // Both calendars are read in GMT so that the day, month and year comparison matches
        // addPoints.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

        int d = now.get(Calendar.DATE);
        int m = now.get(Calendar.MONTH);
        int y = now.get(Calendar.YEAR);

        Calendar cal = Calendar.getInstance ();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(saveDay);

        int d1 = cal.get(Calendar.DATE);
        int m1 = cal.get(Calendar.MONTH);
        int y1 = cal.get(Calendar.YEAR);

        if (d1==d && m1==m && y1==y) {
            this.todaysScore = todaysScore;
        }
        else
        {
            this.todaysScore = 0;
        }

        // Stamps the current time, so the next date check compares against now rather than the
        // passed saveDay.
        this.saveDay = now.getTimeInMillis();
    }

    public void setRoyalFlushWins(int royalFlushWins)
    {
        this.royalFlushWins = royalFlushWins;
    }

    public void incrementRoyalFlushWins()
    {
        this.royalFlushWins++;
    }

    public int getRoyalFlushWins()
    {
        return royalFlushWins;
    }

    public int getCredits()
    {
        return credits;
    }

    public void setCredits(int credits){
        this.credits = credits;
    }

    public String getPlayerName()
    {
        return playerName;
    }

    public void setPlayerName(String playerName)
    {

        this.playerName = playerName;
    }

    public int getRank()
    {
        return rank;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public int getLevelPoints()
    {
        return levelPoints;
    }

    /**
     * Points needed to leave the current level; for example, level 3 gives 1000 + 2 * 100 = 1200.
     */
    public int getTotalLevelPoints()
    {
        return TOTAL_LEVEL_CREDITS + (((level-1)* LEVEL_CREDIT_INCREMENT));
    }

    public long getSaveDay()
    {
        return saveDay;
    }

    public void addPoints(int credits)
    {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

        int d = now.get(Calendar.DATE);
        int m = now.get(Calendar.MONTH);
        int y = now.get(Calendar.YEAR);

        Calendar cal = Calendar.getInstance ();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(saveDay);

        int d1 = cal.get(Calendar.DATE);
        int m1 = cal.get(Calendar.MONTH);
        int y1 = cal.get(Calendar.YEAR);

        // Same GMT date as the last save: keep accumulating today's score. A new day starts it
        // with these points.
        if (d1==d && m1==m && y1==y) {
            this.todaysScore += credits;
        }
        else
        {
            this.todaysScore = credits;
        }
        // The save time moves to now, so a later call on the same GMT day keeps accumulating.
        this.saveDay=now.getTimeInMillis();

        // Points carry across level-ups. Example: level 1 with 900 points, adding 350 gives 1250;
        // the level-1 threshold of 1000 leaves 250 at level 2, and 250 is below the level-2
        // threshold of 1100, so the loop stops.
        int points = levelPoints + credits;
        // levelAdd tracks level - 1 so that each threshold matches getTotalLevelPoints for the
        // level being left.
        int levelAdd = level -1;
        int totalLevelPoints = TOTAL_LEVEL_CREDITS + (levelAdd*LEVEL_CREDIT_INCREMENT);

        while (points>= totalLevelPoints) {
            points -= totalLevelPoints;
            levelAdd++;
            level++;
            totalLevelPoints = TOTAL_LEVEL_CREDITS + (levelAdd*LEVEL_CREDIT_INCREMENT);
        }
        levelPoints = points;
    }

    /**
     * Unlike addPoints, this method does not check the save date or change saveDay; today's score
     * is clamped at zero.
     */
    public void removePoints(int credits){
        this.todaysScore -= credits;
        if (this.todaysScore<0)
            todaysScore=0;

        int points = credits * -1;
        this.levelPoints += points;

        // Each pass drops a level and refills levelPoints with that level's threshold plus the
        // remaining deficit. Example: level 2 with 50 points, removing 200 gives -150, then level
        // 1 and 1000 - 150 = 850. At level 1 the reset to level 1 with 0 points ends the loop.
        while(levelPoints<0)
        {
            level--;
            if (level<1) {
                level = 1;
                levelPoints = 0;
            } else {
                int p = this.levelPoints;
                this.levelPoints = TOTAL_LEVEL_CREDITS + (((level-1)*LEVEL_CREDIT_INCREMENT));
                this.levelPoints += p;
            }
        }
    }

    /**
     * Replaces levelPoints directly, without any level-up or level-down handling.
     */
    public void setPoints(int credits) {
        this.levelPoints = credits;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUid() {
        return uid;
    }
}
