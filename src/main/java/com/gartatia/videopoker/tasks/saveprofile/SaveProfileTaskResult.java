/*
 * Result of a profile save; it passes the message and success flag straight to ServerTaskResult.
 */
package com.gartatia.videopoker.tasks.saveprofile;

import com.gartatia.videopoker.tasks.ServerTaskResult;

public class SaveProfileTaskResult extends ServerTaskResult
{
    public SaveProfileTaskResult (String message, boolean success)
    {
        super (message,success);
    }
}
