/*
 * Wins on four aces, where wild cards can stand in for missing aces, by delegating to FourOfAKind
 * with ace as the only valid type.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class FourAces extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR ACES";


    public FourAces(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        CardType[] validTypes = {CardType.ACE};

        // The zero multiplier is unused, because only the win test of this helper is called.
        FourOfAKind fourOfAKind = new FourOfAKind(0, validTypes);

        return fourOfAKind.win(gameCards, wildCards);
    }


}
