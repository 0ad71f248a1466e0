/*
 * Wins on four twos, threes or fours, counting wilds, by delegating to FourOfAKind restricted to
 * those types.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class Four2s3sOr4s extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR 2s, 3s, 4s";


    public Four2s3sOr4s(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        CardType[] validTypes = {CardType.TWO, CardType.THREE, CardType.FOUR};

        // The zero multiplier is unused, because only the win test of this helper is called.
        FourOfAKind fourOfAKind = new FourOfAKind(0, validTypes);

        return fourOfAKind.win(gameCards, wildCards);
    }


}
