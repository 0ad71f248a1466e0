/*
 * A TwoOfAKind limited to kings and aces, under its own label.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.CardType;

public class KingsOrBetter extends TwoOfAKind
{
    public static String WIN_RULE_NAME = "KINGS OR BETTER";

    public KingsOrBetter(int winMultiplier)
    {
        super(WIN_RULE_NAME, new CardType[] {CardType.KING, CardType.ACE}, winMultiplier);
    }
}
