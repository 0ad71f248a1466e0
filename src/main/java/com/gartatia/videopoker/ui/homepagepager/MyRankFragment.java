/*
 * Shows the player's own rank. onCreateView builds a MY RANK tab bar and a ResultsTable over the
 * results table layout, and profileChanged forwards new profiles to that table. reload, called by
 * the pager when this page is selected, clears the table and starts a RankRequestTask whose
 * results come back through taskDone. A successful load sets the my-rank flag in PageLoadHistory;
 * an empty result shows a connection error instead.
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

/**
 * This class represents the MyRank page view.
 */
public class MyRankFragment extends Fragment implements HomeWindowFragment, ServerTaskListener {
    private Profile profile;
    private TabBar tabBar;
    private ResultsTable resultsTable;
    private TableLayout tableLayout;

    private Activity activity;

    public MyRankFragment() {
        this.profile = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.my_rank_layout, container, false);

        tabBar = new TabBar(rootView, "MY RANK", true, true);
        tableLayout = (TableLayout)rootView.findViewById(R.id.results_table_layout);
        resultsTable = new ResultsTable(tableLayout, activity, profile);

        return rootView;
    }

    @Override
    public void profileChanged(Profile profile) {
        this.profile = profile;
        // Before onCreateView the table does not exist, so the profile is only stored and is given
        // to the table's constructor when the view is built.
        if (resultsTable != null) {
            resultsTable.setProfile(profile);
        }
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
        // Without a profile there is nothing to send, so no request is made. The view must already
        // exist, because tableLayout and resultsTable are used directly.
        if (profile != null) {
            tableLayout.removeAllViews();
            RankRequestTask rankRequestTask = new RankRequestTask(activity, profile);
            rankRequestTask.setTaskListener(this);
            // Sends one comma-joined string of uid, level and level points; a uid of 42 at level 3
            // with 120 points gives "42,3,120".
            rankRequestTask.execute(profile.getUid() + "," + profile.getLevel() + "," + profile.getLevelPoints());
            resultsTable.showLoading();
        }
    }
    /**
     * Notification of task done.
     * @param serverTaskResult The result of the server task.
     */
    @Override
    public void taskDone(ServerTaskResult serverTaskResult) {
        if (serverTaskResult instanceof RankRequestTaskResult) {
            RankRequestTaskResult rankRequestTaskResult = (RankRequestTaskResult)serverTaskResult;
            resultsTable.clear();
            if (rankRequestTaskResult.getRankResults().size() > 0) {
                resultsTable.showResults(rankRequestTaskResult.getRankResults());

                // Only a non-empty result marks the page as loaded; GamesView clears this flag
                // again when a game is started.
                PageLoadHistory.getInstance().setMyRankPage(true);
            } else {
                resultsTable.showError("UNABLE TO CONNECT TO SERVER, PLEASE TRY AGAIN LATER!");
            }
        }
    }
}
