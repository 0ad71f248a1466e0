/*
 * Backs ClientInterface with a local SQLite database through the profile, stats and likes tables,
 * plus an in-memory sound flag. signIn loads or creates a profile row, then loadStats fills in or
 * creates that player's stats row. saveProfile later writes both rows back. Every query matches
 * rows by player name or win id and reads result columns by position, so the code depends on each
 * table's column order.
 */
package com.gartatia.videopoker.serverinterface;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.database.Database;

import java.util.Calendar;
import java.util.TimeZone;

public class ClientLocalInterface implements ClientInterface
{
    /**
     * Kept so the helper stays referenced; every query in this class goes through writableDatabase
     * instead.
     */
    private Database database;
    private SQLiteDatabase writableDatabase;
    /**
     * Held only in memory; nothing in this class writes it to the database.
     */
    private boolean soundOn;

    public ClientLocalInterface(Activity activity, boolean soundOn)
    {
        super();
        database = new Database(activity);
        // The writable handle is opened once here and reused by every method, so all reads and
        // writes share one connection.
        writableDatabase = database.getWritableDatabase();
        this.soundOn = soundOn;
    }

    @Override
    public boolean isSoundOn()
    {
        return soundOn;
    }

    @Override
    public void setSoundOn(boolean soundOn)
    {
        this.soundOn = soundOn;
    }

    /**
     * Returns true when at least one likes row has this win id, and false when none does.
     */
    public boolean winLiked(String winID)
    {
        boolean returnValue = false;
        String query = "SELECT * from likes where win_id=?";
        Cursor cursor = writableDatabase.rawQuery(query, new String[] { String.valueOf(winID) });
        boolean tuplesExist = cursor.moveToFirst();
        if (tuplesExist)
        {
            returnValue = true;
        }
        cursor.close();
        return returnValue;
    }

    /**
     * Adds a likes row holding the id; winLiked will then report true for it.
     */
    public void likeWin(String winID)
    {
        String query = "INSERT INTO likes VALUES (?);";
        writableDatabase.execSQL(query, new Object[] { String.valueOf(winID) });
    }

    /**
     * Fills the profile's stats from the stats row, using column 1 as today's score, 2 as royal
     * flush wins and 3 as the day; column 0 is the player name matched in the WHERE clause.
     */
    private void loadStats(Profile profile)
    {
        String query = "SELECT * from stats where playerName=?";
        Cursor cursor = writableDatabase.rawQuery(query, new String[] { String.valueOf(profile.getPlayerName()) });
        boolean tuplesExist = cursor.moveToFirst();
        if (tuplesExist)
        {
            int todaysScore = cursor.getInt(1);
            int royalFlushWins = cursor.getInt(2);
            long day = cursor.getLong(3);

            profile.setRoyalFlushWins(royalFlushWins);
            profile.setTodaysScore(todaysScore, day);
        }
        else
        {
            // If no stats entry exists for this Profile, create one
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long today = calendar.getTimeInMillis();
            // When no row exists, a zero row is inserted with the current GMT time in
            // milliseconds, and the profile is given the same zeros and time so memory and storage
            // agree.
            query = "INSERT INTO stats VALUES (?, 0, 0, " + today + ");";
            writableDatabase.execSQL(query, new Object[] { String.valueOf(profile.getPlayerName()) });
            profile.setRoyalFlushWins(0);
            profile.setTodaysScore(0, today);
        }
        cursor.close();
    }

    /**
     * The numeric values are concatenated into the SQL text and only the player name is bound.
     * Updating a name with no stats row changes nothing, which is why signIn creates the row
     * first.
     */
    private void saveStats(Profile profile)
    {
        String query = "UPDATE stats SET todays_score=" + profile.getTodaysScore() + ", royalflush_wins=" + profile.getRoyalFlushWins() + ",day=" + profile.getSaveDay() + " WHERE playerName=?;";
        writableDatabase.execSQL(query, new Object[] { String.valueOf(profile.getPlayerName()) });
    }

    /**
     * Always returns a profile, creating a default one for an unknown name. Both paths then call
     * loadStats, which overwrites the stats fields passed to the constructor.
     */
    @Override
    public Profile signIn(String playerName)
    {
        // Retrieve profile data from database
        Profile profile;
        String query = "SELECT * from profile where playerName=?";
        Cursor cursor = writableDatabase.rawQuery(query, new String[] { String.valueOf(playerName) });
        boolean tuplesExist = cursor.moveToFirst();
        if (tuplesExist)
        {
            String name = cursor.getString(0);
            String uid = cursor.getString(1);
            int credits = cursor.getInt(2);
            int level = cursor.getInt(3);
            int levelPoints = cursor.getInt(4);

            // Columns 3 and 4 are level and levelPoints, but the constructor takes levelPoints
            // before level, so the two are swapped here on purpose to match that order.
            profile = new Profile(name, uid, credits, -1, levelPoints, level, 0, 0, -1L);
        }
        else
        {
            // Insert default profile data into database
            long currentTimeInMillis = System.currentTimeMillis();
            // The uid joins the name and the current millisecond count, so a new player "Guest"
            // gets an id like "Guest_123".
            String uid = playerName + "_" + String.valueOf(currentTimeInMillis);
            // A new player starts with 500 credits, level 1 and 0 level points; the Profile built
            // below repeats those values in constructor order.
            query = "INSERT INTO profile VALUES (?, ?, 500, 1, 0);";
            writableDatabase.execSQL(query, new Object[] { String.valueOf(playerName), uid });
            profile = new Profile(playerName, uid, 500, -1, 0, 1, 0, 0, -1L);
        }
        cursor.close();
        loadStats(profile);
        return profile;
    }

    /**
     * Updates credits, level and level points for the named row, then the stats row. It returns
     * true whenever the method finishes, since a failing execSQL throws rather than returning a
     * status.
     */
    @Override
    public boolean saveProfile(Profile profile)
    {
        String query = "UPDATE profile SET credits=" + profile.getCredits() + ", level=" + profile.getLevel() + ", levelPoints=" + profile.getLevelPoints() + " WHERE playerName=?;";
        writableDatabase.execSQL(query, new Object[] { String.valueOf(profile.getPlayerName()) });
        saveStats(profile);
        return true;
    }

    /**
     * Returns the first stored player name other than 'Guest', or null when only Guest or no rows
     * exist. There is no ORDER BY, so with several names the one returned follows the database's
     * row order.
     */
    public String getPlayerName()
    {
        String playerName = null;
        String query = "SELECT playerName from profile where NOT(playerName = 'Guest')";
        Cursor cursor = writableDatabase.rawQuery(query, new String[] {});
        boolean tuplesExist = cursor.moveToFirst();
        if (tuplesExist)
        {
            playerName  = cursor.getString(0);
        }
        cursor.close();
        return playerName;
    }
}
