package com.gartatia.videopoker.tasks;

/**
 * What a finished ServerTask hands its listener: a message for the player and whether it worked.
 */
public class ServerTaskResult
{
    private String message;
    private boolean success;

    public ServerTaskResult(String message, boolean success)
    {
        this.message = message;
        this.success = success;
    }

    public String getMessage()
    {
        return message;
    }

    public boolean isSuccess()
    {
        return success;
    }
}
