/*
 * Pager page for the main leaderboard, shown through a ResultsTable under the header title "TOP
 * 100". setActivity must run before onCreateView, and reload acts only once a profile is set and
 * the view exists. reload clears the table, starts a RankRequestTask for "top_25" with this
 * fragment as listener, and shows a spinner. taskDone clears the table and draws either the rows
 * or a connection error. On success it sets the top ranks flag in PageLoadHistory.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.tasks.ServerTaskListener;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.tasks.ranksrequesttask.RankRequestTask;
import com.gartatia.videopoker.tasks.ranksrequesttask.RankRequestTaskResult;

public class Top25ViewFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {
    private Activity activity;
    private TableLayout tableLayout;
    private TabBar tabBar;
    private ResultsTable resultsTable;

    /**
     * Null until profileChanged runs, and reload does nothing while it is null.
     */
    private Profile profile = null;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
            R.layout.top_25_view_layout, container, false);

        // The header shows both the left and right arrows.
        this.tabBar = new TabBar(rootView, "TOP 100", true, true);
        this.tableLayout = (TableLayout) rootView.findViewById(R.id.results_table_layout);
        // The table receives the activity and the profile held when the view is created.
        this.resultsTable = new ResultsTable(tableLayout, activity, profile);

        return rootView;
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
     * Requires onCreateView to have run. The spinner is appended after the request starts and
     * stays until clear() in taskDone.
     */
    @Override
    public void reload() {
        if (profile != null) {
            tableLayout.removeAllViews();
            RankRequestTask rankRequestTask = new RankRequestTask(activity, profile);
            rankRequestTask.setTaskListener(this);
            rankRequestTask.execute("top_25");
            resultsTable.showLoading();
        }
    }

    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        // Results of other types are ignored and leave the spinner in place.
        if (serverTaskResult instanceof RankRequestTaskResult) {
            RankRequestTaskResult rankRequestTaskResult = (RankRequestTaskResult)serverTaskResult;
            resultsTable.clear();
            // An empty list is shown as a connection error. A lone EmptyRankResult draws nothing
            // but still counts as a success.
            if (rankRequestTaskResult.getRankResults().size() > 0) {
                resultsTable.showResults(rankRequestTaskResult.getRankResults());
                // Set only on success, so a failed load leaves the top ranks flag as it was.
                PageLoadHistory.getInstance().setTopRanksPage(true);
            } else {
                resultsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }
    }
}
