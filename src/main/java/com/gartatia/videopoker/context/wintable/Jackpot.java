/*
 * Marks a win rule as a jackpot rule; WinTable flags such a win only when the bet amount is five.
 */
package com.gartatia.videopoker.context.wintable;

public interface Jackpot
{
    public int getJackpotAmount();
}
