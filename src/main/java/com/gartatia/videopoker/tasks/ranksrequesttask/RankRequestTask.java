/*
 * Requests rank listings for a profile on a worker thread, without a dialog, and wraps the
 * returned list in a RankRequestTaskResult.
 */
package com.gartatia.videopoker.tasks.ranksrequesttask;

import android.app.Activity;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class RankRequestTask extends ServerTask<String>
{
    private Profile profile;

    public RankRequestTask(Activity context, Profile profile)
    {
        super(context,"",false);
        this.profile = profile;
    }

    @Override
    protected ServerTaskResult doInBackground(String... rankRequestCommand)
    {
        Server server = new Server();
        // The first argument is passed through as the request command. Success is always true, so
        // callers must look at the list rather than the flag.
        return new RankRequestTaskResult("",true,server.requestRank(profile,rankRequestCommand[0]));
    }
}
