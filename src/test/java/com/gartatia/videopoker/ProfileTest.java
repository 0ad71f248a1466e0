/*
 * Unit tests of Profile's level and daily-score arithmetic, needing no device or server.
 */
package com.gartatia.videopoker;

import com.gartatia.videopoker.context.profile.Profile;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProfileTest
{
    /**
     * Exactly 24 hours back, which always falls on the previous GMT day.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 24L * 60 * 60 * 1000;

    @Test
    public void pointsRollLevelsOverBothWays()
    {
        Profile profile = new Profile("Alice", "Alice_1", 500, -1, 900, 1, 0, 0, System.currentTimeMillis());
        // From level 1 with 900 points, 1300 more fill level 1's 1000 and level 2's 1100, leaving
        // 100 at level 3.
        profile.addPoints(1300);
        assertEquals(3, profile.getLevel());
        assertEquals(100, profile.getLevelPoints());
        assertEquals(1300, profile.getTodaysScore());

        // Taking 300 from 100 drops back to level 2 with 1100 - 200 = 900.
        profile.removePoints(300);
        assertEquals(2, profile.getLevel());
        assertEquals(900, profile.getLevelPoints());
        assertEquals(1000, profile.getTodaysScore());

        // Removing more than the profile holds floors at level 1, 0 points and a score of 0 today.
        profile.removePoints(3000);
        assertEquals(1, profile.getLevel());
        assertEquals(0, profile.getLevelPoints());
        assertEquals(0, profile.getTodaysScore());
    }

    @Test
    public void todaysScoreRestartsOnANewGmtDay()
    {
        Profile profile = new Profile("Alice", "Alice_1", 500, -1, 0, 1, 0, 0, 0L);
        profile.setTodaysScore(700, YESTERDAY);
        assertEquals(0, profile.getTodaysScore());
        profile.setTodaysScore(700, System.currentTimeMillis());
        assertEquals(700, profile.getTodaysScore());

        Profile playingPastMidnight = new Profile("Alice", "Alice_1", 500, -1, 0, 1, 700, 0, YESTERDAY);
        // Today's 700 is stamped yesterday, so adding points starts the day over at 50.
        playingPastMidnight.addPoints(50);
        assertEquals(50, playingPastMidnight.getTodaysScore());
        playingPastMidnight.addPoints(20);
        assertEquals(70, playingPastMidnight.getTodaysScore());
    }
}
