/*
 * A TwoOfAKind limited to jacks, queens, kings and aces, under its own label.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.CardType;

public class JacksOrBetter extends TwoOfAKind
{
    public static String WIN_RULE_NAME = "JACKS OR BETTER";

    public JacksOrBetter(int winMultiplier)
    {
        super(WIN_RULE_NAME, new CardType[] {CardType.JACK, CardType.QUEEN, CardType.KING, CardType.ACE}, winMultiplier);
    }

}
