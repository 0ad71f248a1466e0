/*
 * Wins when all non-wild cards share one suit; wild cards were already removed, so they never
 * break the flush.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class Flush extends WinRule
{
    public static String WIN_RULE_NAME = "FLUSH";

    public Flush(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        // The first remaining card's suit is the one every other card must match; on an empty
        // list, get(0) throws IndexOutOfBoundsException.
        CardSuit testSuit = gameCards.get(0).getCardSuit();

        for (Card card : gameCards) {
            if (card.getCardSuit() != testSuit) {
                return false;
            }
        }
        return true;
    }
}
