/*
 * Polls the server for the player's rank every 30 seconds and stores it in the profile. After each
 * poll it refreshes the profile bar on the UI thread. The loop ends only when it sees shouldStop
 * set to true, so the worker thread stays busy until then.
 */
package com.gartatia.videopoker.tasks.playerranktask;

import android.app.Activity;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.ui.profile.ProfileBar;

public class PlayerRankTask extends ServerTask<Profile>
{
    private ProfileBar profileBar;
    /**
     * Volatile so that a stop requested from the UI thread is seen by the worker loop.
     */
    private volatile boolean shouldStop;
    private String deviceID;

    public PlayerRankTask(Activity activity, ProfileBar profileBar)
    {
        super (activity,"",false);
        this.profileBar = profileBar;
        shouldStop = false;
    }

    public void setShouldStop(boolean shouldStop)
    {
        this.shouldStop = shouldStop;
    }

    @Override
    protected ServerTaskResult doInBackground(Profile... args)
    {
        // A stop requested before the task starts skips the first poll entirely.
        if (shouldStop) return new PlayerRankServerTaskResult(true);
        Profile profile = args[0];

        while (true) {

            Server server = new Server();
            int rank = server.getPlayerRank(profile);
            profile.setRank(rank);
            // publishProgress with no values makes profileBar.update run on the UI thread after
            // the new rank is stored.
            publishProgress();

            try {
                // 1000 * 30 ms is 30 seconds. An interrupt only prints a stack trace and does not
                // end the loop, so stopping depends on shouldStop alone.
                Thread.sleep(1000 * 30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (shouldStop) break;
        }

        return new PlayerRankServerTaskResult(true);
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
        profileBar.update();
    }
}
