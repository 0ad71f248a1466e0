/*
 * Static helpers the win rules use to find a card type's position in the CardType enum and to test
 * for or count the cards of one type in a hand.
 */
package com.gartatia.videopoker.context.wintable;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;

import java.util.List;

public class WinRuleUtil
{
    /**
     * Scans the enum in declared order, so a non-null type gets the same index as its ordinal and
     * null gets -1.
     */
    public static int indexOfType(CardType cardType)
    {
        for (int i=0; i < CardType.values().length; i++) {
            if (CardType.values()[i] == cardType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stops at the first card of the type, so an empty hand gives false.
     */
    public static boolean containsType(List<Card> gameCards, CardType cardType)
    {
        for (Card card : gameCards)
        {
           if (card.getCardType() == cardType)
           {
               return true;
           }
        }
        return false;
    }

    /**
     * Counts only the cards in the list passed; wild cards already removed from it are not
     * included.
     */
    public static int countType(List<Card> gameCards, CardType cardType)
    {
        int count = 0;
        for (Card card : gameCards)
        {
            if (card.getCardType() == cardType)
            {
                count++;
            }
        }
        return count;
    }
}
