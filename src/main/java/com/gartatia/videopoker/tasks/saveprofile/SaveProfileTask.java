/*
 * Saves a profile through the supplied ClientInterface on a worker thread.
 */
package com.gartatia.videopoker.tasks.saveprofile;

import android.app.Activity;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class SaveProfileTask extends ServerTask<Void>
{
    private Profile profile;
    private ClientInterface clientInterface;

    public SaveProfileTask(Activity context, String dialogMessage, Profile profile, ClientInterface clientInterface)
    {
        // dialogMessage is stored, but showDialog is false, so this task never shows a dialog.
        super (context,dialogMessage,false);
        this.profile = profile;
        this.clientInterface = clientInterface;
    }

    @Override
    protected ServerTaskResult doInBackground(Void... params)
    {
        clientInterface.saveProfile(profile);
        // The result is always a success with an empty message, whatever saveProfile does.
        return new SaveProfileTaskResult("", true);
    }
}
