/*
 * Wins on four aces, wilds included, when a two, three or four appears exactly once among the
 * non-wild cards.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.context.wintable.WinRuleUtil;

import java.util.List;

public class FourAcesWithAny234 extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR ACES WITH ANY 2,3,4";

    public FourAcesWithAny234(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        FourAces fourAces = new FourAces(0);

        // Example: A,A,A,A,3 passes; A,A,A,A,K fails; A,A,A plus one wild plus a 2 passes, because
        // the wild completes the aces and the two counts one.
        return (fourAces.win(gameCards, wildCards)) && (
                    WinRuleUtil.countType(gameCards, CardType.TWO) == 1 ||
                    WinRuleUtil.countType(gameCards, CardType.THREE) == 1 ||
                    WinRuleUtil.countType(gameCards, CardType.FOUR) == 1);
    }


}
