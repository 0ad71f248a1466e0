/*
 * Carries the win list from a wins request, plus a message and a success flag. The list is stored
 * and returned as given.
 */
package com.gartatia.videopoker.tasks.winsrequesttask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

import java.util.List;

public class WinsRequestTaskResult extends ServerTaskResult
{
    private List<WinResult> winResults;

    public WinsRequestTaskResult(String message, boolean success, List<WinResult> winResults)
    {
        super(message,success);
        this.winResults = winResults;
    }

    public List<WinResult> getWinResults()
    {
        return winResults;
    }
}
