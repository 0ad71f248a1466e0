/*
 * Validation result that also carries the checked name, so the listener gets it back together with
 * the verdict.
 */
package com.gartatia.videopoker.tasks.verifyplayernametask;

import com.gartatia.videopoker.tasks.ServerTaskResult;

public class VerifyPlayerNameTaskResult extends ServerTaskResult
{
    private String profileName;

    public VerifyPlayerNameTaskResult(String message, boolean success, String profileName)
    {
        super (message,success);
        this.profileName = profileName;
    }

    public String getProfileName()
    {
        return profileName;
    }
}
