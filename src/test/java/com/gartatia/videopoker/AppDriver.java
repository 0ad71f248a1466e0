/*
 * Test helpers that drive the app under Robolectric. They fill in and confirm the name prompt,
 * start a game activity for a fixed player, and reach into the activity and the game by
 * reflection. They can also replace a dealer with one that deals a fixed list of cards. waitFor
 * alternates idling the main looper with short real sleeps until a condition holds. card parses
 * names such as "A S" or "JOKER", and both StackedDealer and the win table tests rely on it.
 */
package com.gartatia.videopoker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.cards.Joker;
import com.gartatia.videopoker.cards.JokerType;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.dealer.StandardDealer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a player does: answers its dialogs and lets its background tasks finish.
 */
public class AppDriver
{
    /**
     * Lets time pass on the main looper, as on a device, until the condition holds; the app's
     * tasks post their results there.
     */
    public static void waitFor(BooleanSupplier condition)
    {
        // The wait gives up after 15 seconds of wall-clock time, failing the assertion below.
        long end = System.currentTimeMillis() + 15000;
        while (true)
        {
            // Each round first runs 20 ms of looper time and then checks, so a condition that is
            // already true returns after one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
            {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try
            {
                // The real sleep lets background threads make progress between looper rounds.
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    public static void enterPlayerName(String playerName)
    {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(playerName);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static VideoPokerActivity startGame(String gameName)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("SELECTED_GAME", gameName)
                .putExtra("PLAYER_NAME", "Alice")
                .putExtra("SOUND_ON", "true");
        // setup takes the activity through create, start and resume, so the game is built and
        // READY before this returns.
        return Robolectric.buildActivity(VideoPokerActivity.class, intent).setup().get();
    }

    public static Game game(VideoPokerActivity activity)
    {
        // Reads the private field named "game"; renaming that field breaks these helpers.
        return ReflectionHelpers.getField(activity, "game");
    }

    /**
     * Stacks the deck: the game's dealer (or its double-up dealer) deals these cards in order.
     */
    public static void stack(Game game, String dealerField, String... cards)
    {
        // dealerField must name a dealer field on the game. The card names are parsed now, so a
        // bad name fails here rather than at deal time.
        ReflectionHelpers.setField(game, dealerField, new StackedDealer(cards));
    }

    public static void click(Activity activity, int viewID)
    {
        activity.findViewById(viewID).performClick();
    }

    public static String text(Activity activity, int viewID)
    {
        return ((TextView) activity.findViewById(viewID)).getText().toString();
    }

    public static void waitForState(Game game, GameState gameState)
    {
        waitFor(() -> game.getGameState() == gameState);
    }

    /**
     * "A S" is the ace of spades, "10 H" the ten of hearts, "JOKER" a joker.
     */
    public static Card card(String name)
    {
        if (name.equals("JOKER"))
        {
            return new Joker(JokerType.BLACK_JOKER);
        }
        String[] parts = name.split(" ");
        // Ranks are listed in CardType order, ace first, so "10" gives index 9, which is TEN.
        int rank = Arrays.asList("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K").indexOf(parts[0]);
        // The letter's position in "CSHD" indexes CardSuit.values(), so each letter picks the suit
        // declared at that position. An unknown letter gives -1 and throws.
        return new Card(CardSuit.values()["CSHD".indexOf(parts[1])], CardType.values()[rank]);
    }

    public static class StackedDealer extends StandardDealer
    {
        private LinkedList<Card> cards = new LinkedList<Card>();

        public StackedDealer(String... cards)
        {
            for (String name : cards)
            {
                this.cards.add(card(name));
            }
        }

        @Override
        protected Card getRandomCard()
        {
            // Deals the stacked cards in order; once they run out, poll returns null.
            return cards.poll();
        }
    }

    /**
     * Every text that a view and the views inside it show, in order.
     */
    public static List<String> texts(View view)
    {
        // Walks the views depth-first, so texts come out in layout order. A view that is neither a
        // TextView nor a ViewGroup adds nothing.
        List<String> texts = new LinkedList<String>();
        if (view instanceof TextView)
        {
            texts.add(((TextView) view).getText().toString());
        }
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
