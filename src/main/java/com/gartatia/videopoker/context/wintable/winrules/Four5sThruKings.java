/*
 * Wins on four of any rank from five through king, counting wilds, by delegating to FourOfAKind
 * restricted to those nine types.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class Four5sThruKings extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR 5s THRU KINGS";


    public Four5sThruKings(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        CardType[] validTypes = {CardType.FIVE, CardType.SIX, CardType.SEVEN, CardType.EIGHT, CardType.NINE, CardType.TEN, CardType.JACK, CardType.QUEEN, CardType.KING};

        // The zero multiplier is unused, because only the win test of this helper is called; this
        // rule's own multiplier sets the payout.
        FourOfAKind fourOfAKind = new FourOfAKind(0, validTypes);

        return fourOfAKind.win(gameCards, wildCards);
    }


}
