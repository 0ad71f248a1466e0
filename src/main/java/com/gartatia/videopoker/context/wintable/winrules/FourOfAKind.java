/*
 * Wins when the non-wild cards hold a large enough group of one of the configured types and the
 * wild cards fill it out to four.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class FourOfAKind extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR OF A KIND";

    /**
     * Only these types are counted, which lets other rules narrow four of a kind to ranges such as
     * aces only.
     */
    private CardType[] validTypes;

    public FourOfAKind(int winMultiplier, CardType[] validTypes)
    {
        super(WIN_RULE_NAME, winMultiplier);
        this.validTypes = validTypes;
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        int maxTypeCount = 0;

        for (int i=0; i < validTypes.length; i++)
        {
            int typeCount = 0;
            for (Card card : gameCards)
            {
                if (card.getCardType() == validTypes[i])
                {
                    typeCount++;
                }
            }
            if (typeCount>maxTypeCount)
            {
                maxTypeCount = typeCount;
            }
        }

        // Four natural cards win whatever the wild count; otherwise the group plus the wilds must
        // equal four. For example, two queens with two wilds passes, while three queens with two
        // wilds fails.
        return (maxTypeCount == 4 ||
                (maxTypeCount == 3 && wildCards.size() == 1) ||
                (maxTypeCount == 2 && wildCards.size() == 2) ||
                (maxTypeCount == 1 && wildCards.size() == 3));
    }


}
