/*
 * Checks that ClientLocalInterface persists across new instances on the same activity: the last
 * signed-in name, each player's profile and stats, and liked wins. Each second instance stands for
 * a restart, so whatever it reads back must have been stored, not just held in memory.
 */
package com.gartatia.videopoker;

import android.app.Activity;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClientLocalInterfaceTest
{
    @Test
    public void aProfileAndItsStatsSurviveANewSignIn()
    {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ClientLocalInterface clientLocalInterface = new ClientLocalInterface(activity, true);
        assertNull(clientLocalInterface.getPlayerName());
        // Guest signs in first so the test can show that the stored name is the last one signed
        // in, and that saving Alice leaves Guest unchanged.
        clientLocalInterface.signIn("Guest");
        Profile profile = clientLocalInterface.signIn("Alice");
        profile.setCredits(777);
        // The asserts below expect these 1200 points to read back as level 2 with 200 level
        // points, and as 1200 for today's score.
        profile.addPoints(1200);
        profile.setRoyalFlushWins(2);
        clientLocalInterface.saveProfile(profile);

        ClientLocalInterface restarted = new ClientLocalInterface(activity, true);
        assertEquals("Alice", restarted.getPlayerName());
        Profile signedIn = restarted.signIn("Alice");
        assertEquals(profile.getUid(), signedIn.getUid());
        // Only the prefix, the name followed by an underscore, is checked.
        assertTrue(signedIn.getUid().startsWith("Alice_"));
        assertEquals(777, signedIn.getCredits());
        assertEquals(2, signedIn.getLevel());
        assertEquals(200, signedIn.getLevelPoints());
        assertEquals(1200, signedIn.getTodaysScore());
        assertEquals(2, signedIn.getRoyalFlushWins());

        // Saving Alice leaves the other player's row as it was.
        Profile guest = restarted.signIn("Guest");
        // Guest never played, so these are a new profile's values: 500 credits and level 1.
        assertEquals(500, guest.getCredits());
        assertEquals(1, guest.getLevel());
        assertEquals(0, guest.getTodaysScore());
        assertEquals(0, guest.getRoyalFlushWins());
    }

    @Test
    public void aLikedWinIsRemembered()
    {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Wins are keyed by string id; an id one digit off is not liked.
        new ClientLocalInterface(activity, true).likeWin("1700000000000");
        ClientLocalInterface restarted = new ClientLocalInterface(activity, true);
        assertTrue(restarted.winLiked("1700000000000"));
        assertFalse(restarted.winLiked("1700000000001"));
    }
}
