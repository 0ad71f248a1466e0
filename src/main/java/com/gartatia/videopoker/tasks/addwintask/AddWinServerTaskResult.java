/*
 * Fixed result for AddWinTask, with an empty message and success always true.
 */
package com.gartatia.videopoker.tasks.addwintask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

public class AddWinServerTaskResult extends ServerTaskResult
{
    public AddWinServerTaskResult()
    {
        super("",true);
    }
}
