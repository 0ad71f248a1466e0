/*
 * WildRoyalFlush under its own label; all matching logic is inherited from it.
 */
package com.gartatia.videopoker.context.wintable.winrules;

public class JokerRoyalFlush extends WildRoyalFlush
{
    public static String WIN_RULE_NAME = "WILD ROYAL FLUSH";

    public JokerRoyalFlush(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }
}
