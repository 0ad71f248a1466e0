/*
 * Result of a like request, carrying the server's success flag and an empty message.
 */
package com.gartatia.videopoker.tasks.liketask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

public class LikeServerTaskResult extends ServerTaskResult
{
    public LikeServerTaskResult(boolean success)
    {
        super("",success);
    }
}
