/*
 * Sends a win string to the server on a worker thread, without a progress dialog.
 */
package com.gartatia.videopoker.tasks.addwintask;

import android.app.Activity;

import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class AddWinTask extends ServerTask<String>
{
    public AddWinTask(Activity context)
    {
        super(context,"",false);
    }

    @Override
    protected ServerTaskResult doInBackground(String... otaString)
    {
        // Only the first argument is sent, and the result is a success whatever sendWinData does.
        Server server = new Server();
        server.sendWinData(otaString[0]);
        return new AddWinServerTaskResult();
    }
}
