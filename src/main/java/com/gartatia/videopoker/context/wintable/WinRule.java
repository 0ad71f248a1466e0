/*
 * Base for a pay-table entry holding a label and a multiplier; subclasses decide in win whether a
 * hand, already split into non-wild and wild cards, qualifies.
 */
package com.gartatia.videopoker.context.wintable;

import com.gartatia.videopoker.cards.Card;

import java.util.List;

public abstract class WinRule
{
    private String description;
    private double winMultiplier;

    public WinRule(String description, double winMultiplier)
    {
        this.description = description;
        this.winMultiplier = winMultiplier;
    }

    public abstract boolean win(List<Card> gameCards, List<Card> wildCards);

    public double getWinMultiplier() {
        return winMultiplier;
    }

    /**
     * The cast truncates toward zero; for example, a multiplier of 2.5 on a bet of 3 gives 7.
     */
    public int calculateWinAmount(int betAmount)
    {
        return (int) (winMultiplier * betAmount);
    }

    public String getDescription()
    {
        return description;
    }

}
