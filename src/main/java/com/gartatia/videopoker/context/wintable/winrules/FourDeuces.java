/*
 * Wins when exactly four cards were pulled out as wild, whatever the fifth card is; which cards
 * count as wild depends on the game's extractor.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class FourDeuces extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR DEUCES";

    public FourDeuces(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        return wildCards.size() == 4;
    }
}
