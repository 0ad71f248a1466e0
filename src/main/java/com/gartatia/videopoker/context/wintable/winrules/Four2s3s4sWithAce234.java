/*
 * Wins on four twos, threes or fours, wilds included, when at least one of ace, two, three or four
 * appears exactly once among the non-wild cards.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.context.wintable.WinRuleUtil;

import java.util.List;

public class Four2s3s4sWithAce234 extends WinRule
{
    public static String WIN_RULE_NAME = "FOUR 2s, 3s, 4s WITH ACE,2,3,4";

    public Four2s3s4sWithAce234(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        // Zero multiplier because this helper rule is used only for its win test.
        Four2s3sOr4s four2s3sOr4s = new Four2s3sOr4s(0);

        // Example: 3,3,3,3,A passes through the ace count of one, while 3,3,3,3,K fails because
        // ace, two and four each count zero and threes count four.
        return (four2s3sOr4s.win(gameCards, wildCards)) && (
                WinRuleUtil.countType(gameCards, CardType.ACE) == 1 ||
                        WinRuleUtil.countType(gameCards, CardType.TWO) == 1 ||
                        WinRuleUtil.countType(gameCards, CardType.THREE) == 1 ||
                        WinRuleUtil.countType(gameCards, CardType.FOUR) == 1);
    }


}
