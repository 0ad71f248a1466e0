/*
 * Holds a mutable bet amount, stored exactly as given with no range check.
 */
package com.gartatia.videopoker.context.bet;

public class Bet
{
    private int betAmount;

    public Bet(int betAmount)
    {
        this.betAmount = betAmount;
    }

    public int getBetAmount()
    {
        return betAmount;
    }

    public void setBetAmount(int betAmount)
    {
        this.betAmount = betAmount;
    }
}
