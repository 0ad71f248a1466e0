/*
 * Checks each game's win table against hand-built hands. Every rule, in table order, must be
 * matched by a sample hand that pays the expected amount at bet 1, and a final hand must pay
 * nothing. Hands are comma-separated card names parsed by AppDriver.card. Wild-card games have
 * their own test, which includes ace-low straights made with a joker. A last test checks that a
 * royal flush becomes a jackpot only at bet 5.
 */
package com.gartatia.videopoker;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.Win;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.games.AcesAndFaces;
import com.gartatia.videopoker.games.BonusDeluxe;
import com.gartatia.videopoker.games.DeucesWild;
import com.gartatia.videopoker.games.DoubleBonus;
import com.gartatia.videopoker.games.DoubleDoubleBonus;
import com.gartatia.videopoker.games.JacksOrBetter;
import com.gartatia.videopoker.games.JokerPoker;
import com.gartatia.videopoker.games.TensOrBetter;

import org.junit.Test;

import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameWinTablesTest
{
    /**
     * Sample hands shared across games. Each is named for the rule it should hit when no card is
     * wild.
     */
    private static final String ROYAL = "A S,K S,Q S,J S,10 S";
    private static final String STRAIGHT_FLUSH = "9 H,8 H,7 H,6 H,5 H";
    private static final String FULL_HOUSE = "Q C,Q D,Q H,5 S,5 D";
    private static final String FLUSH = "2 D,7 D,9 D,J D,K D";
    /**
     * Ace-low straight, so the table must count the ace as low as well as high.
     */
    private static final String ACE_LOW_STRAIGHT = "A C,2 D,3 H,4 S,5 C";
    private static final String THREE = "7 C,7 D,7 H,K S,2 C";
    private static final String TWO_PAIR = "9 C,9 D,5 H,5 S,K C";
    private static final String JACKS = "J C,J D,5 H,8 S,K C";
    private static final String FOUR_ACES = "A C,A D,A H,A S,K D";
    private static final String FOUR_THREES = "3 C,3 D,3 H,3 S,K D";
    private static final String FOUR_EIGHTS = "8 C,8 D,8 H,8 S,K D";

    /**
     * Cards keep the order of the string, and evaluateWin receives them as given.
     */
    private static List<Card> hand(String cards)
    {
        List<Card> hand = new LinkedList<Card>();
        for (String card : cards.split(","))
        {
            hand.add(AppDriver.card(card));
        }
        return hand;
    }

    /**
     * Each hand, given in the order of the game's rules, pays that rule at bet 1 the amount given;
     * the last hand pays nothing.
     */
    private static void assertPays(Game game, int[] amounts, String... hands)
    {
        List<WinRule> rules = game.getWinTable().getWinRules();
        // The hand count must equal the rule count plus one, so a game that gains a rule fails
        // here until a hand is added for it.
        assertEquals(rules.size() + 1, hands.length);
        for (int i = 0; i < rules.size(); i++)
        {
            Win win = game.getWinTable().evaluateWin(hand(hands[i]));
            // Descriptions are compared rather than rule objects. A null win fails here with the
            // hand in the message, before the amount check would dereference it.
            assertEquals(hands[i], rules.get(i).getDescription(), win == null ? null : win.getWinRule().getDescription());
            assertEquals(hands[i], amounts[i], win.getWinAmount());
        }
        assertNull(game.getWinTable().evaluateWin(hand(hands[rules.size()])));
    }

    @Test
    public void eachGamePaysEachOfItsRules()
    {
        // For Jacks or Better, a pair of tens is below the minimum pair and must pay nothing.
        assertPays(new JacksOrBetter(null, null), new int[] {250, 50, 25, 9, 6, 4, 3, 2, 1},
                ROYAL, STRAIGHT_FLUSH, "4 C,4 D,4 H,4 S,K D", FULL_HOUSE, FLUSH, ACE_LOW_STRAIGHT, THREE, TWO_PAIR, JACKS,
                "10 C,10 D,5 H,8 S,K C");
        // Tens or Better lowers the minimum pair to tens, so the last hand is a pair of nines. Its
        // straight sample is ace-high.
        assertPays(new TensOrBetter(null, null), new int[] {250, 50, 25, 6, 5, 4, 3, 2, 1},
                ROYAL, STRAIGHT_FLUSH, FOUR_EIGHTS, FULL_HOUSE, FLUSH, "10 C,J D,Q H,K S,A C", THREE, TWO_PAIR,
                "10 C,10 D,5 H,8 S,K C", "9 C,9 D,5 H,8 S,K C");
        // Four of a kind pays by rank here: 160 for four aces, 80 for four threes and 50 for four
        // eights. Two pair and jacks both pay 1, while ace-high pays nothing.
        assertPays(new DoubleBonus(null, null), new int[] {250, 50, 160, 80, 50, 10, 7, 5, 3, 1, 1},
                ROYAL, STRAIGHT_FLUSH, FOUR_ACES, FOUR_THREES, FOUR_EIGHTS, FULL_HOUSE, FLUSH, "6 C,7 D,8 H,9 S,10 C",
                THREE, TWO_PAIR, JACKS, "A C,K D,5 H,8 S,2 C");
        // Double Double Bonus adds kicker rules. Four aces with a three pays 400 and four fours
        // with an ace pays 160; plain four aces also pays 160, and four threes 80.
        assertPays(new DoubleDoubleBonus(null, null), new int[] {250, 50, 400, 160, 160, 80, 50, 9, 5, 4, 3, 1, 1},
                ROYAL, STRAIGHT_FLUSH, "A C,A D,A H,A S,3 D", "4 C,4 D,4 H,4 S,A D", FOUR_ACES, FOUR_THREES, FOUR_EIGHTS,
                FULL_HOUSE, FLUSH, ACE_LOW_STRAIGHT, THREE, TWO_PAIR, JACKS, "7 C,K D,5 H,8 S,2 C");
        // Aces and Faces pays 80 for four aces, 40 for four queens and 25 for four eights. A pair
        // of aces pays 1, while ace-high pays nothing.
        assertPays(new AcesAndFaces(null, null), new int[] {250, 50, 80, 40, 25, 8, 5, 4, 3, 2, 1},
                ROYAL, STRAIGHT_FLUSH, FOUR_ACES, "Q C,Q D,Q H,Q S,2 D", FOUR_EIGHTS, FULL_HOUSE, FLUSH, ACE_LOW_STRAIGHT,
                THREE, TWO_PAIR, "A C,A D,5 H,8 S,K C", "A C,K D,5 H,8 S,2 C");
        // Bonus Deluxe has a single four-of-a-kind amount, 80, sampled with four threes. Two pair
        // pays the same 1 as jacks.
        assertPays(new BonusDeluxe(null, null), new int[] {250, 50, 80, 8, 6, 4, 3, 1, 1},
                ROYAL, STRAIGHT_FLUSH, FOUR_THREES, FULL_HOUSE, FLUSH, ACE_LOW_STRAIGHT, THREE, TWO_PAIR, JACKS,
                "2 C,3 D,4 H,5 S,7 C");
    }

    @Test
    public void wildCardsFillTheHands()
    {
        // Deuces Wild pays 250 for a natural royal but only 25 for one made with a deuce. Three of
        // a kind is the lowest win, so the last hand, with no deuce and no pair, pays nothing.
        assertPays(new DeucesWild(null, null), new int[] {250, 200, 25, 15, 9, 5, 3, 2, 2, 1},
                ROYAL, "2 C,2 D,2 H,2 S,9 D", "2 C,K S,Q S,J S,10 S", "2 C,2 D,7 H,7 S,7 D", "2 C,9 H,8 H,6 H,5 H",
                "2 C,9 H,9 D,9 S,5 C", "2 C,9 H,9 D,5 S,5 C", "2 C,3 D,7 D,9 D,K D", "2 C,A D,3 H,4 S,5 C",
                "2 C,7 H,7 D,K S,4 C", "3 C,7 H,9 D,K S,4 D");
        // In Joker Poker, kings or better is the minimum: the joker with a king pays 1, while a
        // natural pair of queens pays nothing.
        assertPays(new JokerPoker(null, null), new int[] {250, 200, 100, 50, 20, 7, 5, 3, 2, 1, 1},
                ROYAL, "JOKER,A C,A D,A H,A S", "JOKER,K S,Q S,J S,10 S", "JOKER,9 H,8 H,7 H,5 H", "JOKER,9 H,9 D,9 S,5 C",
                "JOKER,9 H,9 D,5 S,5 C", "JOKER,3 D,7 D,9 D,K D", "JOKER,6 D,7 H,9 S,10 C", "JOKER,7 H,7 D,K S,4 C",
                TWO_PAIR, "JOKER,K D,5 H,8 S,3 C", "Q C,Q D,5 H,8 S,3 C");
        JokerPoker jokerPoker = new JokerPoker(null, null);
        // In each hand the joker fills the one gap in an ace-low run; in A 2 3 _ 5 it stands for
        // the four.
        for (String aceLow : new String[] {"JOKER,A D,2 H,3 S,5 C", "JOKER,A D,3 H,4 S,5 C", "JOKER,A D,2 H,4 S,5 C"})
        {
            assertEquals(aceLow, "STRAIGHT", jokerPoker.getWinTable().evaluateWin(hand(aceLow)).getWinRule().getDescription());
        }
        // No straight is possible here, so the joker joins the threes for three of a kind, which
        // ranks above the two pair it would make with the ace.
        assertEquals("THREE OF A KIND", jokerPoker.getWinTable().evaluateWin(hand("JOKER,A D,3 H,3 S,6 C")).getWinRule().getDescription());
    }

    @Test
    public void aRoyalFlushIsAJackpotOnlyAtBetFive()
    {
        JacksOrBetter game = new JacksOrBetter(null, null);
        // At bet 4 the 250 base scales to 1000, and the royal is not a jackpot.
        game.setBetAmount(4);
        assertFalse(game.getWinTable().evaluateWin(hand(ROYAL)).isJackpot());
        assertEquals(1000, game.getWinTable().evaluateWin(hand(ROYAL)).getWinAmount());
        game.setBetAmount(5);
        Win win = game.getWinTable().evaluateWin(hand(ROYAL));
        assertTrue(win.isJackpot());
        // At bet 5 the royal pays the Jackpot rule's 4000 rather than 5 × 250 = 1250.
        assertEquals(4000, ((com.gartatia.videopoker.context.wintable.Jackpot) win.getWinRule()).getJackpotAmount());
        // A royal made with a deuce in Deuces Wild is never a jackpot.
        assertFalse(new DeucesWild(null, null).getWinTable().evaluateWin(hand("2 C,K S,Q S,J S,10 S")).isJackpot());
    }
}
