/*
 * Pager page that fetches the royal flush leaderboard and shows it through a ResultsTable.
 * setActivity must run before onCreateView, because the activity is handed to ResultsTable and to
 * each request task. reload needs both the created view and a non-null profile: it clears the
 * table, starts a RankRequestTask for "top_royal_flush" with this fragment as listener, and shows
 * a spinner. taskDone then replaces the spinner with the results or an error message, and marks
 * the royal flush page as loaded in PageLoadHistory.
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

public class Top25RoyalFlushFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {
    private Activity activity;
    private TableLayout tableLayout;

    private TabBar tabBar;
    private ResultsTable resultsTable;

    /**
     * Stays null until profileChanged is called, and reload does nothing while it is null.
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
                R.layout.top_25_royal_flush, container, false);

        // The header shows only the left arrow.
        this.tabBar = new TabBar(rootView, "TOP ROYAL FLUSH", true, false);
        this.tableLayout = (TableLayout) rootView.findViewById(R.id.results_table_layout);
        // ResultsTable receives the activity and the profile held at this moment.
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
     * Does nothing without a profile. Otherwise it needs onCreateView to have run, since
     * tableLayout and resultsTable are assigned there. The spinner is appended after the task
     * starts and is removed by clear() in taskDone.
     */
    @Override
    public void reload() {
        if (profile != null) {
            tableLayout.removeAllViews();
            RankRequestTask rankRequestTask = new RankRequestTask(activity, profile);
            rankRequestTask.setTaskListener(this);
            rankRequestTask.execute("top_royal_flush");
            resultsTable.showLoading();
        }
    }

    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        // Results of any other type are ignored and leave the table as it was.
        if (serverTaskResult instanceof RankRequestTaskResult) {
            RankRequestTaskResult rankRequestTaskResult = (RankRequestTaskResult)serverTaskResult;
            resultsTable.clear();
            // An empty list is treated as a failed connection. A list holding only an
            // EmptyRankResult counts as a success: it draws nothing but still sets the flag.
            if (rankRequestTaskResult.getRankResults().size() > 0) {
                resultsTable.showResults(rankRequestTaskResult.getRankResults());
                // The flag is set only on the success branch, so an error leaves it unchanged.
                PageLoadHistory.getInstance().setRoyalFlushPage(true);
            } else {
                resultsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }
    }
}
