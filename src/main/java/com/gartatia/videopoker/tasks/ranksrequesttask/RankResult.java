/*
 * One row of a rank listing: a rank, a player name and an ordered list of integer stats added one
 * at a time.
 */
package com.gartatia.videopoker.tasks.ranksrequesttask;

import java.util.LinkedList;
import java.util.List;

public class RankResult
{
    private int rank;
    private String playerName;
    private List<Integer> stats;

    public RankResult (int rank, String playerName)
    {
        this.rank = rank;
        this.playerName = playerName;
        // Starts empty. addStat appends in call order, and getStats returns this same list, so
        // callers can modify it.
        stats = new LinkedList<>();
    }

    public int getRank()
    {
        return rank;
    }

    public String getPlayerName()
    {
        return playerName;
    }

    public void addStat(int stat)
    {
        stats.add(stat);
    }

    public List<Integer> getStats()
    {
        return stats;
    }
}
