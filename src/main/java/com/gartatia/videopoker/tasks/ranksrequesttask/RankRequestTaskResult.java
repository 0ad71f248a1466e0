/*
 * Carries the rank entries from a rank request, together with a message and a success flag.
 */
package com.gartatia.videopoker.tasks.ranksrequesttask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

import java.util.List;

public class RankRequestTaskResult extends ServerTaskResult
{
    private List<RankResult> rankResults;

    public RankRequestTaskResult(String message, boolean success, List<RankResult> rankResults)
    {
        super(message,success);
        // The list is stored as given, so later changes made through the caller's reference show
        // in getRankResults.
        this.rankResults = rankResults;
    }

    public List<RankResult> getRankResults()
    {
        return rankResults;
    }
}
