/*
 * Pager page for today's leaderboard, shown through a ResultsTable. setActivity must run before
 * onCreateView, and reload acts only once a profile is set and the view exists. reload clears the
 * table, starts a RankRequestTask for "top_today" with this fragment as listener, and shows a
 * spinner. When taskDone receives a rank result, it clears the table and draws either the rows or
 * a connection error. After drawing rows, it records in PageLoadHistory that the today ranks page
 * has loaded.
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

public class Top25TodayFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {

    private Activity activity;
    private TableLayout tableLayout;
    private TabBar tabBar;
    private ResultsTable resultsTable;

    /**
     * Null until profileChanged runs, and reload is skipped while it is null.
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
                R.layout.top_25_today_layout, container, false);

        // The header shows both the left and right arrows.
        this.tabBar = new TabBar(rootView, "TOP TODAY", true, true);
        this.tableLayout = (TableLayout) rootView.findViewById(R.id.results_table_layout);
        // The table receives the activity and whatever profile is held when the view is created.
        this.resultsTable = new ResultsTable(tableLayout, activity, profile);

        return rootView;
    }

    @Override
    public void profileChanged(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void showTitles() {
        if (tabBar != null) {
            tabBar.showTitles();
        }
    }

    @Override
    public void hideTitles() {
        if (tabBar != null) {
            tabBar.hideTitles();
        }
    }

    /**
     * Requires onCreateView to have assigned tableLayout and resultsTable. The spinner added after
     * the task starts is removed by clear() when taskDone runs.
     */
    @Override
    public void reload() {
        if (profile != null) {
            tableLayout.removeAllViews();
            RankRequestTask rankRequestTask = new RankRequestTask(activity, profile);
            rankRequestTask.setTaskListener(this);
            rankRequestTask.execute("top_today");
            resultsTable.showLoading();
        }
    }

    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        // Results of other types are ignored.
        if (serverTaskResult instanceof RankRequestTaskResult) {
            RankRequestTaskResult rankRequestTaskResult = (RankRequestTaskResult)serverTaskResult;
            resultsTable.clear();
            // An empty list shows the connection error. A single EmptyRankResult still counts as a
            // success: it draws nothing but sets the flag.
            if (rankRequestTaskResult.getRankResults().size() > 0) {
                resultsTable.showResults(rankRequestTaskResult.getRankResults());
                // Only reached on the success branch, so an error does not mark the page as
                // loaded.
                PageLoadHistory.getInstance().setTopRanksTodayPage(true);
            } else {
                resultsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }
    }
}
