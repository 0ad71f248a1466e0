/*
 * Sends a like for one win ID while a progress dialog covers the screen.
 */
package com.gartatia.videopoker.tasks.liketask;

import android.app.Activity;

import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class LikeTask extends ServerTask<String>
{
    public LikeTask(Activity context)
    {
        super(context,"Communicating with server please wait.",true);
    }

    @Override
    protected ServerTaskResult doInBackground(String... winId)
    {
        Server server = new Server();
        // The boolean from server.like becomes the result's success flag, and only the first
        // argument is used.
        return new LikeServerTaskResult(server.like(winId[0]));
    }
}
