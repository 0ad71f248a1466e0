/*
 * Placeholder win with empty strings, zero amount and likes, and a null card list.
 */
package com.gartatia.videopoker.tasks.winsrequesttask;

public class EmptyWinResult extends WinResult
{
    public EmptyWinResult()
    {
        super ("","","","",0,null,false,"",0);
    }
}
