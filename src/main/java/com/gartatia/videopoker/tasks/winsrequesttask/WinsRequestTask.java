/*
 * Fetches a list of wins for a profile on a worker thread, without a dialog, passing the first
 * argument as the request command.
 */
package com.gartatia.videopoker.tasks.winsrequesttask;

import android.app.Activity;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class WinsRequestTask extends ServerTask<String>
{
    private Profile profile;
    public WinsRequestTask(Activity context, Profile profile)
    {
        super(context,"",false);
        this.profile = profile;
    }

    @Override
    protected ServerTaskResult doInBackground(String... winsRequestCommand)
    {
        Server server = new Server();
        // Success is always true, and the list from requestWins is passed along unchanged, so
        // callers must check the list for content.
        return new WinsRequestTaskResult("",true,server.requestWins(profile, winsRequestCommand[0]));
    }
}
