/*
 * Shows the latest wins list. onCreateView builds a LATEST WINS tab bar and a WinsTable over the
 * wins layout. reload, which the pager calls when this page is selected, clears the layout, starts
 * a WinsRequestTask with this fragment as listener and shows a loading state. taskDone then fills
 * the table with the returned wins, or shows a connection error when the list is empty. reload
 * does nothing until a profile has been received, and it needs onCreateView to have run first.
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

/**
 * This class represent the Latest Wins page.
 */
public class LatestWinsFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {
    private Profile profile;
    private TabBar tabBar;
    private WinsTable winsTable;
    private LinearLayout winLayout;

    private Activity activity;
    private ClientLocalInterface clientLocalInterface;

    public LatestWinsFragment() {
        this.profile = null;
    }

    public void setClientLocalInterface(ClientLocalInterface clientLocalInterface) {
        this.clientLocalInterface = clientLocalInterface;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void profileChanged(Profile profile) {
        // Only stores the profile for the next reload; the table is not refreshed here.
        this.profile = profile;
    }

    @Override
    public void hideTitles() {
        if (tabBar != null) {
            tabBar.hideTitles();
        }
    }

    @Override
    public void showTitles() {
        if (tabBar != null) {
            tabBar.showTitles();
        }
    }

    @Override
    public void reload() {
        if (profile != null) {
            // Old rows are removed first so the layout holds only what showLoading and the later
            // taskDone add.
            winLayout.removeAllViews();
            WinsRequestTask winsRequestTask = new WinsRequestTask(activity, profile);
            winsRequestTask.setTaskListener(this);

            winsRequestTask.execute("latest_");
            winsTable.showLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.latest_wins_layout, container, false);

        tabBar = new TabBar(rootView, "LATEST WINS", true, true);
        winLayout = (LinearLayout) rootView.findViewById(R.id.wins_layout);
        // The profile passed here is the one known when the view is created and may still be null.
        winsTable =  new WinsTable(winLayout, activity, profile, clientLocalInterface);

        return rootView;
    }

    /**
     * Notification of task done.
     * @param serverTaskResult The result of the server task.
     */
    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        // Results of other task types are ignored.
        if (serverTaskResult instanceof WinsRequestTaskResult) {
            WinsRequestTaskResult winsRequestTaskResult = (WinsRequestTaskResult)serverTaskResult;
            winsTable.clear();
            // An empty result is treated as a failed connection, so a server reply with no wins
            // also shows the error text.
            if (winsRequestTaskResult.getWinResults().size() > 0) {
                winsTable.showWins(winsRequestTaskResult.getWinResults());
            } else {
                winsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }

        }
    }
}
