/*
 * Fragment page that fetches a list of wins from the server and shows them through a WinsTable.
 * The host must call setActivity and setClientLocalInterface before the view is created, because
 * onCreateView hands both to the new WinsTable. profileChanged only stores the profile that reload
 * needs. reload clears the list, starts a WinsRequestTask with this fragment as listener and shows
 * a spinner, and taskDone later clears the spinner and shows either the wins or an error.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.tasks.ServerTaskListener;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinsRequestTask;
import com.gartatia.videopoker.tasks.winsrequesttask.WinsRequestTaskResult;

public class WinsOfFameFragment extends Fragment implements HomeWindowFragment, ServerTaskListener
{
    private Activity activity;
    private Profile profile = null;
    private ClientLocalInterface clientLocalInterface;
    private LinearLayout winLayout;
    private TabBar tabBar;

    private WinsTable winsTable;

    public WinsOfFameFragment()
    {

    }

    public void setClientLocalInterface(ClientLocalInterface clientLocalInterface)
    {
        this.clientLocalInterface = clientLocalInterface;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void profileChanged(Profile profile)
    {
        this.profile = profile;
    }

    @Override
    public void hideTitles()
    {
        if (tabBar != null) tabBar.hideTitles();
    }

    @Override
    public void showTitles()
    {
        if (tabBar != null) tabBar.showTitles();
    }

    @Override
    public void reload()
    {
        // Does nothing until a profile has arrived, and relies on onCreateView having run first,
        // since winLayout and winsTable are set there.
        if (profile != null)
        {
            winLayout.removeAllViews();
            WinsRequestTask winsRequestTask = new WinsRequestTask(activity, profile);
            winsRequestTask.setTaskListener(this);
            // With plain execute, newer platforms run this on the shared serial executor, queued
            // behind any other task started the same way.
            winsRequestTask.execute("fame_wins_");

            winsTable.showLoading();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.top_today_wins_layout, container, false);

        tabBar = new TabBar(rootView, "WINS OF FAME", false, true);


        winLayout = (LinearLayout) rootView.findViewById(R.id.wins_layout);

        winsTable = new WinsTable(winLayout, activity, profile, clientLocalInterface);

        return rootView;
    }

    @Override
    public void taskDone(ServerTaskResult result)
    {
        if (result instanceof WinsRequestTaskResult)
        {
            WinsRequestTaskResult winsRequestTaskResult = (WinsRequestTaskResult)result;
            // Clearing first removes the spinner that reload added. An empty list is treated as a
            // failed request and shows the connection message.
            winsTable.clear();

            if (winsRequestTaskResult.getWinResults().size() > 0)
            {
                winsTable.showWins(winsRequestTaskResult.getWinResults());
            }
            else
            {
                winsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }

    }
}
