/*
 * Hosts the game-selection page: onCreateView inflates its layout, adds a PLAY tab bar and builds
 * a GamesView with the activity and client interface that the adapter set beforehand. A profile
 * received before the view exists is stored and applied when the view is created; one received
 * later goes straight to the GamesView.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.gamesview.GamesView;

/**
 * This class represents the Game Selection page view.
 */
public class HomeViewFragment extends Fragment implements HomeWindowFragment {
    private Profile profile;
    private TabBar tabBar;
    private GamesView gamesView;

    private Activity activity;
    private ClientInterface clientInterface;

    public HomeViewFragment() {
        this.profile = null;
    }

    /**
     * Sets the client interface.
     * @param clientInterface The client interface.
     */
    public void setClientInterface(ClientInterface clientInterface) {
        this.clientInterface = clientInterface;
    }

    /**
     * Sets the activity.
     * @param activity The activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.home_view_layout, container, false);

        tabBar = new TabBar(rootView, "PLAY", true, true);
        // setActivity and setClientInterface must have run before this, because GamesView is built
        // from these two fields and uses them when a game is tapped.
        gamesView = new GamesView(activity, rootView, clientInterface);
        gamesView.initActions();
        if (profile != null) {
            gamesView.setProfile(profile);
        }

        return rootView;
    }

    /**
     * Notification that the local profile changed.
     * @param profile The local profile.
     */
    @Override
    public void profileChanged(Profile profile) {
        this.profile = profile;
        if (gamesView != null) {
            gamesView.setProfile(profile);
        }
    }

    @Override
    public void hideTitles() {
        // The tab bar exists only after onCreateView, and the adapter may call this before the
        // view is created.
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
     * Nothing to fetch; the game-selection page has no server data to refresh.
     */
    @Override
    public void reload() {
    }

}
