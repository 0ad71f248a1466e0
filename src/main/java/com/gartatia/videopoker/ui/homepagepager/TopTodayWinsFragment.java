/*
 * Pager page for today's top wins, drawn through a WinsTable into a LinearLayout rather than a
 * TableLayout. Before onCreateView, the host must call setActivity and setClientLocalInterface,
 * because both are handed to the WinsTable there. reload needs a non-null profile and the created
 * view. It empties the layout, starts a WinsRequestTask for "top_today_" with this fragment as
 * listener, and asks the table to show a spinner. taskDone clears the table and shows the wins, or
 * a connection error when the list is empty. Unlike the ranking pages, it records nothing in
 * PageLoadHistory.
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

public class TopTodayWinsFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {
    private Activity activity;
    /**
     * Only passed on to the WinsTable when the view is created.
     */
    private ClientLocalInterface clientLocalInterface;

    private LinearLayout winLayout;
    private TabBar tabBar;
    private WinsTable winsTable;

    /**
     * Null until profileChanged is called, and reload does nothing while it is null.
     */
    private Profile profile = null;

    public void setClientLocalInterface(ClientLocalInterface clientLocalInterface) {
        this.clientLocalInterface = clientLocalInterface;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void profileChanged(Profile profile) {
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

    /**
     * Requires onCreateView to have assigned winLayout and winsTable. winLayout is emptied
     * directly, and then the spinner is added after the task starts.
     */
    @Override
    public void reload() {
        if (profile != null) {
            winLayout.removeAllViews();
            WinsRequestTask winsRequestTask = new WinsRequestTask(activity, profile);
            winsRequestTask.setTaskListener(this);
            winsRequestTask.execute("top_today_");
            winsTable.showLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.top_today_wins_layout, container, false);

        // The header shows both the left and right arrows.
        this.tabBar = new TabBar(rootView, "TOP WINS TODAY", true, true);
        this.winLayout = (LinearLayout) rootView.findViewById(R.id.wins_layout);

        // The table is built with the activity, the profile and the interface held at this moment,
        // so their setters must run first to take effect here.
        this.winsTable = new WinsTable(winLayout, activity, profile, clientLocalInterface);

        return rootView;
    }

    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        // Results of other types are ignored.
        if (serverTaskResult instanceof WinsRequestTaskResult) {
            WinsRequestTaskResult winsRequestTaskResult = (WinsRequestTaskResult)serverTaskResult;
            winsTable.clear();
            // An empty list of wins is shown as a failure to reach the server.
            if (winsRequestTaskResult.getWinResults().size() > 0) {
                winsTable.showWins(winsRequestTaskResult.getWinResults());
            } else {
                winsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }
    }
}
