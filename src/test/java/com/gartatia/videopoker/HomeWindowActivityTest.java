/*
 * Robolectric tests of the home screen, each run beside a StandInServer that is started on its
 * default port before the test and closed after it. Helpers either leave the app to prompt for a
 * name or save a profile for Alice first, then start the activity; the ranked variant also waits
 * for the first rank answer. Pages are reached by stepping the pager one page at a time, and a
 * page's content is only read once it holds no ProgressBar. After each test every activity started
 * through startHome has its rank task stopped.
 */
package com.gartatia.videopoker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.games.JacksOrBetter;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pokerserver.StandInServer;

import static com.gartatia.videopoker.AppDriver.click;
import static com.gartatia.videopoker.AppDriver.stack;
import static com.gartatia.videopoker.AppDriver.text;
import static com.gartatia.videopoker.AppDriver.texts;
import static com.gartatia.videopoker.AppDriver.waitFor;
import static com.gartatia.videopoker.AppDriver.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWindowActivityTest
{
    private StandInServer server;
    /**
     * Every home activity a test starts through startHome, kept so stop can end its rank task
     * afterwards.
     */
    private List<HomeWindowActivity> started = new LinkedList<HomeWindowActivity>();

    @Before
    public void startServer() throws Exception
    {
        server = new StandInServer(StandInServer.DEFAULT_PORT);
        server.start();
    }

    @After
    public void stop() throws Exception
    {
        // The server is closed first; each rank task is then both flagged to stop and cancelled
        // with interruption, and is skipped when the activity never created one.
        server.close();
        for (HomeWindowActivity activity : started)
        {
            if (activity.getPlayerRankTask() != null)
            {
                activity.getPlayerRankTask().setShouldStop(true);
                activity.getPlayerRankTask().cancel(true);
            }
        }
    }

    private HomeWindowActivity startHome()
    {
        // setupActivity takes the activity through create, start and resume before returning it.
        HomeWindowActivity activity = Robolectric.setupActivity(HomeWindowActivity.class);
        started.add(activity);
        return activity;
    }

    /**
     * A player who has played before, with today's points and a royal flush.
     */
    private HomeWindowActivity startHomeAsAlice()
    {
        HomeWindowActivity activity = startHomeAsAliceOffline();
        // The rank label reads "-" when the server cannot be reached (see the last test), so a
        // leading "#" means a rank answer has arrived.
        waitFor(() -> text(activity, R.id.profile_rank_value).startsWith("#"));
        return activity;
    }

    private HomeWindowActivity startHomeAsAliceOffline()
    {
        // The profile is saved before the activity starts, so home finds a player and skips the
        // name prompt, as the first test shows for later starts.
        ClientLocalInterface clientLocalInterface = new ClientLocalInterface(Robolectric.setupActivity(Activity.class), true);
        Profile profile = clientLocalInterface.signIn("Alice");
        profile.addPoints(300);
        profile.setRoyalFlushWins(1);
        clientLocalInterface.saveProfile(profile);
        return startHome();
    }

    /**
     * Moves the pager one page at a time, as swipes do, to the page given, and returns its view.
     */
    private static View showPage(HomeWindowActivity activity, int page)
    {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Steps by one in the direction of the target, e.g. from page 3 to page 0 it passes 2 and
        // 1, with a waitFor after each step.
        while (pager.getCurrentItem() != page)
        {
            pager.setCurrentItem(pager.getCurrentItem() + (page > pager.getCurrentItem() ? 1 : -1));
            waitFor(() -> true);
        }
        // The view comes from the adapter's fragment for that page, read only after the pager has
        // arrived on it.
        return ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page)).getView();
    }

    private static View pageContent(HomeWindowActivity activity, int page, int contentID)
    {
        View content = showPage(activity, page).findViewById(contentID);
        // Waits until no ProgressBar remains anywhere under the content, so the texts read
        // afterwards are the loaded rows.
        waitFor(() -> !loading(content));
        return content;
    }

    private static boolean loading(View view)
    {
        // Depth first: a group counts as loading when any child at any depth is a ProgressBar;
        // otherwise it falls through to the final check, which is false for a group.
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                if (loading(((ViewGroup) view).getChildAt(i)))
                {
                    return true;
                }
            }
        }
        return view instanceof ProgressBar;
    }

    @Test
    public void firstStartAsksForANameAndLaterStartsDoNot()
    {
        HomeWindowActivity activity = startHome();
        AppDriver.enterPlayerName("Al");
        // "Al" has two characters, one under the minimum, so an alert with this message is shown
        // instead of accepting it.
        waitFor(() -> "Player name must be 3 characters or more".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AppDriver.enterPlayerName("Alice");
        waitFor(() -> "Alice".equals(text(activity, R.id.profile_name)));
        // A new profile starts with 500 credits, level 1 and no points.
        assertEquals("500", text(activity, R.id.profile_credits));
        assertEquals("1", text(activity, R.id.profile_level_value));
        assertEquals("0.0%", text(activity, R.id.profile_points_value));

        // The second start must not open another dialog, so the latest dialog is still the prompt
        // from the first start.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        HomeWindowActivity second = startHome();
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Alice", text(second, R.id.profile_name));
        assertEquals("500", text(second, R.id.profile_credits));
    }

    @Test
    public void choosingAGameStartsItAndClosesHome()
    {
        HomeWindowActivity activity = startHomeAsAlice();
        click(activity, R.id.more_games_logo_image_view);
        // The more-games logo opens a market link to another app rather than starting a game here.
        assertEquals("market://details?id=com.gartatia.videopokerpro", shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity, R.id.deuces_wild_logo_image_view);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPokerActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("DEUCES WILD", game.getStringExtra("SELECTED_GAME"));
        assertEquals("Alice", game.getStringExtra("PLAYER_NAME"));
        assertEquals("true", game.getStringExtra("SOUND_ON"));
        // Picking a game both finishes home and cancels its rank polling.
        assertTrue(activity.isFinishing());
        assertTrue(activity.getPlayerRankTask().isCancelled());
    }

    @Test
    public void pollsTheRankAndOpensOnPlay()
    {
        HomeWindowActivity activity = startHomeAsAlice();
        assertEquals("#1", text(activity, R.id.profile_rank_value));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Eight pages, opening on index 3, whose first text is PLAY; the later tests read wins on
        // pages 0 to 2 and rankings on 4 to 7.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals("PLAY", texts(showPage(activity, 3)).get(0));
    }

    @Test
    public void rankingsShowThePlayersWithTheirOwnRowHighlighted()
    {
        // Sends a rank request for another player, in the same "1:" form ServerTest shows for a
        // player's rank, so Bob_1 is ranked ahead of Alice.
        server.answer("1:Bob_1,5,10,900,2");
        HomeWindowActivity activity = startHomeAsAlice();
        assertEquals("#2", text(activity, R.id.profile_rank_value));
        String[][] pages = {{"4", "MY RANK"}, {"5", "TOP 100"}, {"6", "TOP TODAY"}, {"7", "TOP ROYAL FLUSH"}};
        for (String[] page : pages)
        {
            // The table is taken after its page has loaded; showPage on the same page then returns
            // at once and gives the page title.
            ViewGroup table = (ViewGroup) pageContent(activity, Integer.parseInt(page[0]), R.id.results_table_layout);
            assertEquals(page[1], texts(showPage(activity, Integer.parseInt(page[0]))).get(0));
            List<String> rows = texts(table);
            assertEquals("#1", rows.get(0));
            assertEquals("Bob", rows.get(1));
            // Each row gives four texts, so Alice's rank and name follow Bob's at indexes 4 and 5;
            // names are shown without the "_1" suffix.
            assertEquals("#2", rows.get(4));
            assertEquals("Alice", rows.get(5));
            // Child 1 is Bob's row, left without a background, and child 2 is Alice's own row,
            // filled with the highlight color.
            assertNull(table.getChildAt(1).getBackground());
            assertEquals(0xff741111, ((ColorDrawable) table.getChildAt(2).getBackground()).getColor());
        }
    }

    @Test
    public void reportedWinsShowOnTheWinsPagesAndCanBeLiked()
    {
        // Plays a hand first so the server has two wins from Alice to report: four jacks at the
        // maximum bet, held, then doubled up.
        VideoPokerActivity poker = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        Game game = AppDriver.game(poker);
        click(poker, R.id.bet_max_button);
        // The four jacks and 9 S are dealt, and 2 H is next in the stack to replace the unheld 9 S
        // on the draw.
        stack(game, "dealer", "J S", "J H", "J D", "J C", "9 S", "2 H");
        click(poker, R.id.play_button);
        waitForState(game, GameState.DELT);
        for (int slot : new int[] {R.id.card_slot_1, R.id.card_slot_2, R.id.card_slot_3, R.id.card_slot_4})
        {
            click(poker, slot);
        }
        click(poker, R.id.play_button);
        waitForState(game, GameState.READY);
        // In the double-up 7 C is the dealer's card and slot 2 takes 9 D, which beats it, doubling
        // 125 to 250.
        stack(game, "doubleUpDealer", "7 C", "9 D", "2 S", "7 H", "K C");
        click(poker, R.id.double_up_button);
        click(poker, R.id.card_slot_2);
        assertEquals("WON 250 CREDITS", text(poker, R.id.message_label));
        // Asks the server for the latest wins directly and waits until its reply holds two rows,
        // one per reported win.
        waitFor(() -> server.answer("3:latest_").split(";").length == 2);

        HomeWindowActivity activity = startHome();
        String win = "Alice won FOUR OF A KIND (125 credits) playing JACKS OR BETTER";
        String doubleUp = "Alice doubled up a FOUR OF A KIND to 250 credits in the game JACKS OR BETTER";
        // The newest win comes first: the double-up text at index 3, its card labels DELT for the
        // dealer's card and CHOSE for the pick, its LIKE button and count at 10 and 11, then the
        // hand win at 12 with its four HELD cards.
        List<String> latest = texts(pageContent(activity, 2, R.id.wins_layout));
        assertEquals(doubleUp, latest.get(3));
        assertEquals(List.of("DELT", "CHOSE", "", "", ""), latest.subList(4, 9));
        assertEquals(win, latest.get(12));
        assertEquals(List.of("HELD", "HELD", "HELD", "HELD", ""), latest.subList(13, 18));
        // With no likes the count reads "- no likes"; after one like it reads "- 1 like".
        assertEquals(List.of("LIKE", "- no likes"), latest.subList(10, 12));
        List<String> today = texts(pageContent(activity, 1, R.id.wins_layout));
        assertEquals(doubleUp, today.get(3));
        assertEquals(win, today.get(12));
        List<String> fame = texts(pageContent(activity, 0, R.id.wins_layout));
        assertEquals(doubleUp, fame.get(3));
        assertEquals(win, fame.get(12));

        View latestPage = pageContent(activity, 2, R.id.wins_layout);
        // Child 7 of the page holds the first entry's LIKE button as its child 1, the same button
        // whose text sits at index 10.
        Button like = (Button) ((ViewGroup) ((ViewGroup) latestPage).getChildAt(7)).getChildAt(1);
        assertEquals("LIKE", like.getText().toString());
        like.performClick();
        // The label turns to LIKED once the like has gone through, and the count is then re-read
        // from the same page view.
        waitFor(() -> "LIKED".equals(like.getText().toString()));
        assertEquals("- 1 like", texts(latestPage).get(11));
        // Moving to page 3 and back shows page 2 again, and its entry must still read LIKED with
        // one like.
        showPage(activity, 3);
        List<String> reloaded = texts(pageContent(activity, 2, R.id.wins_layout));
        assertEquals(List.of("LIKED", "- 1 like"), reloaded.subList(10, 12));
    }

    @Test
    public void showsAnErrorWhenTheServerCannotBeReached() throws Exception
    {
        // With the server closed before home starts every request fails: the rank stays "-" and
        // both a ranking page and a wins page show only the connection error.
        server.close();
        HomeWindowActivity activity = startHomeAsAliceOffline();
        assertEquals("-", text(activity, R.id.profile_rank_value));
        assertEquals(Collections.singletonList("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!"),
                texts(pageContent(activity, 4, R.id.results_table_layout)));
        assertEquals(Collections.singletonList("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!"),
                texts(pageContent(activity, 2, R.id.wins_layout)));
    }
}
