/*
 * Wins on four jacks, queens or kings, counting wilds, by delegating to FourOfAKind restricted to
 * those three types.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class FourJsQsKs extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR Js, Qs, Ks";


    public FourJsQsKs(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        CardType[] validTypes = {CardType.JACK, CardType.QUEEN, CardType.KING};

        // The zero multiplier is unused, because only the win test of this helper is called.
        FourOfAKind fourOfAKind = new FourOfAKind(0, validTypes);

        return fourOfAKind.win(gameCards, wildCards);
    }


}
