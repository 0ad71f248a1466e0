/*
 * Records a paid hand: the matched rule, whether it is a jackpot, and the amount. The amount is
 * fixed from the bet when the Win is built, so later bet changes leave it as it is. setWinAmount
 * lets a double up change it.
 */
package com.gartatia.videopoker.context.game;

import com.gartatia.videopoker.context.wintable.WinRule;

public class Win
{
    private boolean jackpot;
    private WinRule winRule;
    private int winAmount;

    public Win(Game game, boolean jackpot, WinRule winRule)
    {
        this.jackpot = jackpot;
        this.winRule = winRule;
        // For example, a rule is asked for its amount at a bet of 1.
        this.winAmount = winRule.calculateWinAmount(game.getBet().getBetAmount());
    }
    
    public WinRule getWinRule()
    {
        return this.winRule;
    }
    
    public int getWinAmount()
    {
        return this.winAmount;
    }
    
    public void setWinAmount(int winAmount)
    {
    	this.winAmount = winAmount;
    }
    
    public boolean isJackpot()
    {
        return this.jackpot;
    }
}
