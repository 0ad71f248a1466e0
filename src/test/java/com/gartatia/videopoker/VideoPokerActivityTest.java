/*
 * Robolectric tests that play the game screen with decks stacked through AppDriver, so every dealt
 * and double-up card is known in advance. A test clicks the screen's buttons and card slots, waits
 * on the game's state between deal and draw, and reads back credits, messages, the drawable each
 * slot shows and the win table's cell colors. Helpers hold and draw whole hands, run a double-up,
 * and open the popup menu after closing any menu left showing. Running out of credits, muting,
 * sharing and uploading a win screenshot are covered too.
 */
package com.gartatia.videopoker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.games.JacksOrBetter;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.ui.cardmatrix.CardMatrix;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.gartatia.videopoker.AppDriver.card;
import static com.gartatia.videopoker.AppDriver.click;
import static com.gartatia.videopoker.AppDriver.stack;
import static com.gartatia.videopoker.AppDriver.text;
import static com.gartatia.videopoker.AppDriver.waitFor;
import static com.gartatia.videopoker.AppDriver.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPokerActivityTest
{
    /**
     * Slot ids in screen order, indexed 0 to 4 by shownCard and clicked in this order by
     * holdAllAndDraw.
     */
    private static final int[] CARD_SLOTS = {R.id.card_slot_1, R.id.card_slot_2, R.id.card_slot_3, R.id.card_slot_4, R.id.card_slot_5};

    private static int shownCard(VideoPokerActivity activity, int slot)
    {
        // Reads the resource id Robolectric recorded for the slot's drawable, comparable with
        // CardMatrix ids and with R.drawable.card_backface.
        return shadowOf(((ImageView) activity.findViewById(CARD_SLOTS[slot])).getDrawable()).getCreatedFromResId();
    }

    private static int background(View view)
    {
        // Only ColorDrawable backgrounds can be read; any other background throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * The row of the win table for a rule: its description, then the five bet columns.
     */
    private static LinearLayout winTableRow(VideoPokerActivity activity, int rule)
    {
        // Child 0 of the table is not a rule row, so rule n sits at child n + 1;
        // eachGameDealsAndDraws shows the table has two children besides the rule rows.
        return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.win_table_layout)).getChildAt(rule + 1);
    }

    @Test
    public void playsAHand()
    {
        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        Game game = AppDriver.game(activity);
        assertEquals("PLAY 1 CREDITS", text(activity, R.id.message_label));

        // BET 1 steps the bet up and wraps after 5; the win table's bet column follows.
        for (int bet : new int[] {2, 3, 4, 5, 1})
        {
            click(activity, R.id.bet_one_button);
            assertEquals(String.valueOf(bet), text(activity, R.id.bet_amount));
        }
        click(activity, R.id.bet_max_button);
        assertEquals("5", text(activity, R.id.bet_amount));
        // With the bet at 5 the cell at 3 + 2 * (5 - 1) = 11 is lit, while the bet-1 cell at 3
        // stays black.
        assertEquals(0xff505050, background(winTableRow(activity, 6).getChildAt(3 + 2 * 4)));
        assertEquals(0xff000000, background(winTableRow(activity, 6).getChildAt(3)));
        // Pressing BET 1 at the maximum also wraps to 1.
        click(activity, R.id.bet_one_button);
        assertEquals("1", text(activity, R.id.bet_amount));

        // The first five are dealt; the last three replace, in order, the three cards not held.
        stack(game, "dealer", "J S", "J H", "3 C", "7 D", "9 S", "J D", "2 H", "4 C");
        click(activity, R.id.play_button);
        // The 1-credit bet is taken when PLAY is pressed, before the deal finishes.
        assertEquals("499", text(activity, R.id.profile_credits));
        waitForState(game, GameState.DELT);
        // Slot index 3 shows the fourth dealt card, 7 D.
        assertEquals(CardMatrix.getInstance().getCardID(card("7 D"), false), shownCard(activity, 3));
        assertEquals("DRAW", text(activity, R.id.play_button));

        click(activity, R.id.card_slot_1);
        click(activity, R.id.card_slot_2);
        assertEquals("HELD", text(activity, R.id.card_slot_2_held_label));
        click(activity, R.id.play_button);
        // With J S and J H held, the draw brings J D, 2 H and 4 C into slots 2 to 4, making three
        // jacks.
        waitForState(game, GameState.READY);

        assertEquals(CardMatrix.getInstance().getCardID(card("J S"), false), shownCard(activity, 0));
        assertEquals(CardMatrix.getInstance().getCardID(card("J D"), false), shownCard(activity, 2));
        assertEquals(CardMatrix.getInstance().getCardID(card("4 C"), false), shownCard(activity, 4));
        // Three jacks pay 3 at a bet of 1, so credits go 500 - 1 + 3 = 502; rule row 6's
        // description cell is lit in the win color and row 7's stays black.
        assertEquals("WON 3 CREDITS", text(activity, R.id.message_label));
        assertEquals(0xff741111, background(winTableRow(activity, 6).getChildAt(1)));
        assertEquals(0xff000000, background(winTableRow(activity, 7).getChildAt(1)));
        assertEquals("502", text(activity, R.id.profile_credits));
        assertEquals("0.3%", text(activity, R.id.profile_points_value));
        // The saved profile, read back through a new ClientLocalInterface, reaches the same 502
        // credits.
        waitFor(() -> new ClientLocalInterface(activity, true).signIn("Alice").getCredits() == 502);
    }

    @Test
    public void eachGameDealsAndDraws()
    {
        String[] games = {"JACKS OR BETTER", "TENS OR BETTER", "DOUBLE BONUS", "DOUBLE DOUBLE BONUS", "ACES AND FACES",
                "BONUS DELUXE", "DEUCES WILD", "JOKER WILD"};
        for (String gameName : games)
        {
            VideoPokerActivity activity = AppDriver.startGame(gameName);
            Game game = AppDriver.game(activity);
            assertEquals(gameName, game.getGameName());
            assertEquals(game.getWinTable().getWinRules().size() + 2, ((LinearLayout) activity.findViewById(R.id.win_table_layout)).getChildCount());
            int credits = game.getProfile().getCredits();
            click(activity, R.id.play_button);
            waitForState(game, GameState.DELT);
            click(activity, R.id.play_button);
            waitForState(game, GameState.READY);
            // The hand is neither stacked nor held, so the win is read from the game instead of
            // predicted; credits must be the start less the 1-credit bet plus that win, or plus 0
            // when there is none.
            int won = game.getLatestWin() == null ? 0 : game.getLatestWin().getWinAmount();
            // The game name is the assertion's message, so a failure names the game.
            assertEquals(gameName, String.valueOf(credits - 1 + won), text(activity, R.id.profile_credits));
        }
    }

    private static void holdAllAndDraw(VideoPokerActivity activity)
    {
        Game game = AppDriver.game(activity);
        click(activity, R.id.play_button);
        waitForState(game, GameState.DELT);
        // Holding all five keeps the dealt hand, so the stacked cards alone decide the result.
        for (int slot : CARD_SLOTS)
        {
            click(activity, slot);
        }
        click(activity, R.id.play_button);
        waitForState(game, GameState.READY);
    }

    private static void doubleUp(VideoPokerActivity activity, String... cards)
    {
        Game game = AppDriver.game(activity);
        stack(game, "doubleUpDealer", cards);
        click(activity, R.id.double_up_button);
        assertEquals(GameState.DOUBLE_UP, game.getGameState());
        // The first double-up card is the dealer's, face up in slot 0, while slot 4 stays face
        // down until a choice is made.
        assertEquals(CardMatrix.getInstance().getCardID(card(cards[0]), false), shownCard(activity, 0));
        assertEquals(R.drawable.card_backface, shownCard(activity, 4));
        // Clicking the dealer's own card is no choice, so the state stays DOUBLE_UP.
        click(activity, R.id.card_slot_1);
        assertEquals(GameState.DOUBLE_UP, game.getGameState());
        click(activity, R.id.card_slot_2);
        assertEquals("CHOSE", text(activity, R.id.card_slot_2_held_label));
        // Choosing slot 2 reveals the fifth stacked card in slot 4.
        assertEquals(CardMatrix.getInstance().getCardID(card(cards[4]), false), shownCard(activity, 4));
    }

    @Test
    public void doublesUpAWin()
    {
        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        Game game = AppDriver.game(activity);
        assertFalse(activity.findViewById(R.id.double_up_button).isEnabled());
        stack(game, "dealer", "J S", "J H", "3 C", "3 D", "9 S");
        holdAllAndDraw(activity);
        // Two pair at a bet of 1 pays 2, 500 - 1 + 2 = 501, and only then is DOUBLE UP enabled.
        assertEquals("501", text(activity, R.id.profile_credits));
        assertTrue(activity.findViewById(R.id.double_up_button).isEnabled());

        // 9 D beats the dealer's 7 C, doubling 2 to 4: 501 - 2 + 4 = 503.
        doubleUp(activity, "7 C", "9 D", "2 S", "7 H", "K C");
        assertEquals("WON 4 CREDITS", text(activity, R.id.message_label));
        assertEquals("503", text(activity, R.id.profile_credits));

        // A tie, 9 against 9, keeps the 4 credits and leaves the total at 503.
        doubleUp(activity, "9 C", "9 H", "3 S", "4 S", "5 S");
        assertEquals("WON 4 CREDITS", text(activity, R.id.message_label));
        assertEquals("503", text(activity, R.id.profile_credits));

        // K D loses to A C: the 4 credits go, 503 - 4 = 499, and the screen returns to PLAY with
        // DOUBLE UP disabled.
        doubleUp(activity, "A C", "K D", "4 D", "5 D", "6 D");
        assertEquals("PLAY 1 CREDITS", text(activity, R.id.message_label));
        assertEquals("499", text(activity, R.id.profile_credits));
        assertFalse(activity.findViewById(R.id.double_up_button).isEnabled());

        click(activity, R.id.bet_max_button);
        stack(game, "dealer", "A S", "K S", "Q S", "J S", "10 S");
        holdAllAndDraw(activity);
        assertEquals("JACKPOT", text(activity, R.id.message_label));
        // A royal flush at the maximum bet shows JACKPOT and pays 4000, 499 - 5 + 4000 = 4494, yet
        // DOUBLE UP stays disabled.
        assertEquals("4494", text(activity, R.id.profile_credits));
        assertFalse(activity.findViewById(R.id.double_up_button).isEnabled());
    }

    @Test
    public void dealsFiveCardsAfterLeavingADoubleUp()
    {
        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        Game game = AppDriver.game(activity);
        // Ten cards: the first five make two pair, and the next five are what the later deal must
        // return.
        stack(game, "dealer", "J S", "J H", "3 C", "3 D", "9 S", "2 C", "5 D", "7 H", "9 C", "K S");
        holdAllAndDraw(activity);
        click(activity, R.id.double_up_button);
        // removeDouble and deal are called on the game directly, with no draw in between, and the
        // new hand must be exactly the next five stacked cards.
        game.removeDouble();
        game.deal();
        waitForState(game, GameState.DELT);
        assertEquals(Arrays.asList(card("2 C"), card("5 D"), card("7 H"), card("9 C"), card("K S")), game.getGameCards());
    }

    /**
     * Opens the menu, first closing one left open, as a touch outside it does.
     */
    private static View menuItem(VideoPokerActivity activity, int viewID)
    {
        // Null before any menu has been opened in the test, which the check allows.
        PopupWindow openMenu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (openMenu != null && openMenu.isShowing())
        {
            // The window manager hands the popup a touch outside it only when its window asks.
            View window = openMenu.getContentView().getRootView();
            assertTrue((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0);
            // Sent to the popup's root view; the next line requires this event alone to dismiss
            // the popup.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            assertFalse(openMenu.isShowing());
        }
        click(activity, R.id.menu_button);
        // The newest popup is the one just opened, so the item is looked up in its content.
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(viewID);
    }

    @Test
    public void depositsCreditsWhenTheyRunOut()
    {
        ClientLocalInterface clientLocalInterface = new ClientLocalInterface(Robolectric.setupActivity(Activity.class), true);
        Profile profile = clientLocalInterface.signIn("Alice");
        // Three credits, fewer than the maximum bet of 5 set below.
        profile.setCredits(3);
        clientLocalInterface.saveProfile(profile);

        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        click(activity, R.id.bet_max_button);
        click(activity, R.id.play_button);
        // PLAY with a bet of 5 and 3 credits takes nothing, asks for a deposit and disables all
        // four betting and play buttons.
        assertEquals("DEPOSIT CREDITS", text(activity, R.id.message_label));
        assertEquals("3", text(activity, R.id.profile_credits));
        for (int button : new int[] {R.id.play_button, R.id.bet_max_button, R.id.bet_one_button, R.id.double_up_button})
        {
            assertFalse(activity.findViewById(button).isEnabled());
        }

        View deposit = menuItem(activity, R.id.deposit_text_view);
        assertTrue(deposit.isEnabled());
        deposit.performClick();
        // The deposit adds 500, 3 + 500 = 503, and returns the game to READY.
        assertEquals("503", text(activity, R.id.profile_credits));
        assertEquals(GameState.READY, AppDriver.game(activity).getGameState());
        // Reopening the menu shows deposit disabled once credits are back.
        assertFalse(menuItem(activity, R.id.deposit_text_view).isEnabled());
        click(activity, R.id.play_button);
        // The bet stays at 5 through the deposit: 503 - 5 = 498.
        assertEquals("498", text(activity, R.id.profile_credits));
    }

    @Test
    public void menuMutesSharesAndRates()
    {
        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        // The SoundManager's private soundPool is read by reflection so its Robolectric shadow can
        // list each playback with its volume.
        ShadowSoundPool soundPool = shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(activity), "soundPool"));

        TextView soundToggle = (TextView) menuItem(activity, R.id.sound_toggle_text_view);
        assertEquals("Mute Sound", soundToggle.getText().toString());
        soundToggle.performClick();
        click(activity, R.id.bet_one_button);
        // Muted, the button sound still plays, at left volume 0; playbacks are listed in order, so
        // the next one is index 1.
        assertEquals(0f, soundPool.getResourcePlaybacks(R.raw.button).get(0).leftVolume, 0);
        soundToggle = (TextView) menuItem(activity, R.id.sound_toggle_text_view);
        assertEquals("Unmute Sound", soundToggle.getText().toString());
        soundToggle.performClick();
        click(activity, R.id.bet_one_button);
        // After unmuting the next button sound plays at full volume 1.
        assertEquals(1f, soundPool.getResourcePlaybacks(R.raw.button).get(1).leftVolume, 0);

        menuItem(activity, R.id.share_text_view).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app's market link, the same one the rate item opens.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.gartatia.videopoker"));
        menuItem(activity, R.id.rate_text_view).performClick();
        assertEquals("market://details?id=com.gartatia.videopoker", shadowOf(activity).getNextStartedActivity().getDataString());
        menuItem(activity, R.id.facebook_page_text_view).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("http://www.facebook.com/"));
    }

    @Test
    public void sharesABigWinOnFacebook()
    {
        VideoPokerActivity activity = AppDriver.startGame(JacksOrBetter.GAME_NAME);
        // Share win is disabled before any hand is played; four jacks at the maximum bet then
        // enable it.
        assertFalse(menuItem(activity, R.id.share_win_text_view).isEnabled());
        click(activity, R.id.bet_max_button);
        stack(AppDriver.game(activity), "dealer", "J S", "J H", "J D", "J C", "9 S");
        holdAllAndDraw(activity);

        View shareWin = menuItem(activity, R.id.share_win_text_view);
        assertTrue(shareWin.isEnabled());
        shareWin.performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadWinningToFacebookActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("Alice", upload.getStringExtra("player_name"));
        // The message names the hand, its 125 credits and the game.
        assertEquals("I just won FOUR OF A KIND (125 credits) in JACKS OR BETTER", upload.getStringExtra("message"));

        // The upload screen is built from the same intent, so it receives the message and image
        // bytes the share put in it.
        UploadWinningToFacebookActivity uploadActivity = Robolectric.buildActivity(UploadWinningToFacebookActivity.class, upload).setup().get();
        assertEquals(upload.getStringExtra("message"), text(uploadActivity, R.id.winning_message_text_view));
        // The upload button is waited for rather than read at once, as it may not exist right
        // after setup.
        waitFor(() -> uploadActivity.findViewById(R.id.upload_win_button) != null);
        click(uploadActivity, R.id.upload_win_button);
        // Waits until the upload has logged under the tag Request.
        waitFor(() -> !ShadowLog.getLogsForTag("Request").isEmpty());
        // The screenshot bytes from the intent are decoded for their size, which the logged
        // request must state along with the fixed text "Check it out!".
        Bitmap screenshot = BitmapFactory.decodeByteArray(upload.getByteArrayExtra("image_data"), 0, upload.getByteArrayExtra("image_data").length);
        assertEquals("photo upload " + screenshot.getWidth() + "x" + screenshot.getHeight() + ", message: Check it out!",
                ShadowLog.getLogsForTag("Request").get(0).msg);
    }
}
