package com.gartatia.videopoker.context.wintable;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.Win;

import java.util.LinkedList;
import java.util.List;

public class WinTable
{
    private Game game;
    private List<WinRule> winRules = new LinkedList<>();

    public WinTable(Game game)
    {
        this.game = game;
    }

    /**
     * Rules are tried in the order added and the first match wins, so a hand that fits several
     * rules pays the earliest one.
     */
    public void addWinRule(WinRule winRule)
    {
        winRules.add(winRule);
    }

    public List<WinRule> getWinRules()
    {
        return winRules;
    }

    /**
     * Returns null when no rule matches.
     */
    public Win evaluateWin(List<Card> gameCards)
    {
        Win win = null;

        // test each winRule in the order they were added; the first match wins
        for (WinRule winRule : winRules)
        {
            // make a copy of the gameCards so each winRule can start with a fresh copy of cards
            List<Card> gameCardsCopy = new LinkedList<>();
            // The copy is needed because extractWilds removes cards in place; without it the
            // caller's list and every later rule would lose the wilds.
            gameCardsCopy.addAll(gameCards);

            // remove wild cards from card testing collection
            List<Card> wilds = game.getWildExtractor().extractWilds(gameCardsCopy);

            if (winRule.win(gameCardsCopy, wilds))
            {
                // A Jackpot rule counts as a jackpot only at a bet amount of exactly 5.
                if (winRule instanceof Jackpot && game.getBet().getBetAmount()==5) {
                    win = new Win(game, true, winRule);
                } else {
                    win = new Win(game, false, winRule);
                }
                break;
            }
        }
        return win;
    }
}
