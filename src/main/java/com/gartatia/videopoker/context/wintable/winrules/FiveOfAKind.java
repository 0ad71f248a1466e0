/*
 * Wins when the largest group of one type among the non-wild cards, plus the wild cards, makes
 * exactly five.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class FiveOfAKind extends WinRule
{
    public static String WIN_RULE_NAME = "FIVE OF A KIND";

    public FiveOfAKind(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        // The outer loop tries every CardType and keeps the biggest count found among the non-wild
        // cards.
        int maxTypeCount = 0;

        for (int i=0; i < CardType.values().length; i++)
        {
            int typeCount = 0;
            for (Card card : gameCards)
            {
                if (card.getCardType() == CardType.values()[i])
                {
                    typeCount++;
                }
            }
            if (typeCount>maxTypeCount)
            {
                maxTypeCount = typeCount;
            }
        }

        // In each accepted pair the group size plus the wild count is five; for example, three
        // kings with two wilds passes, while four kings with no wild fails.
        return ((maxTypeCount == 4 && wildCards.size() == 1) ||
                (maxTypeCount == 3 && wildCards.size() == 2) ||
                (maxTypeCount == 2 && wildCards.size() == 3) ||
                (maxTypeCount == 1 && wildCards.size() == 4));
    }

}
