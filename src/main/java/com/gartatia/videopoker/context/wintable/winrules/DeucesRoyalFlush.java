/*
 * WildRoyalFlush under its own deuces label; all matching logic is inherited.
 */
package com.gartatia.videopoker.context.wintable.winrules;

public class DeucesRoyalFlush extends WildRoyalFlush
{
    public static String WIN_RULE_NAME = "ROYAL FLUSH WITH DEUCES";

    public DeucesRoyalFlush(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }
}
