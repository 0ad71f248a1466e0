/*
 * Placeholder rank entry with rank -1, an empty player name and no stats.
 */
package com.gartatia.videopoker.tasks.ranksrequesttask;

public class EmptyRankResult extends RankResult
{
    public EmptyRankResult()
    {
        super(-1,"");
    }
}
