/*
 * Result of the rank polling loop; PlayerRankTask always builds it with success true.
 */
package com.gartatia.videopoker.tasks.playerranktask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

public class PlayerRankServerTaskResult extends ServerTaskResult
{
    public PlayerRankServerTaskResult(boolean success)
    {
        super("",success);
    }
}
