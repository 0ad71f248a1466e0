/*
 * Connects the ViewPager in the activity layout to a HomeActivityPagerAdapter, opens it on the
 * game-selection page and turns pager events into adapter calls. Selecting a page reloads that
 * page, and dragging hides the page titles until the pager comes to rest. setProfile only forwards
 * to the adapter.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.UIElement;

/**
 * This class represents a view pager for the home page.
 */
public class HomePagePager extends UIElement {
    private ViewPager pager;
    private HomeActivityPagerAdapter homeActivityPagerAdapter;


    /**
     * Constructor.
     * @param activity The activity.
     * @param clientInterface The client interface.
     */
    public HomePagePager(FragmentActivity activity, ClientInterface clientInterface) {
        super(activity);

        pager = (ViewPager) activity.findViewById(R.id.pager);
        homeActivityPagerAdapter = new HomeActivityPagerAdapter(activity.getSupportFragmentManager(), this.activity, clientInterface);
        pager.setAdapter(homeActivityPagerAdapter);
        // Index 3 is the game-selection page, with three pages to its left and four to its right.
        // The listener is attached only in initActions, so this first selection does not trigger a
        // reload.
        pager.setCurrentItem(3);

    }

    /**
     * @return The pager.
     */
    public ViewPager getPager(){
        return pager;
    }

    /**
     * Initializes the on page change listener.
     */
    @Override
    public void initActions() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                homeActivityPagerAdapter.reload(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // A settling scroll changes neither state, so titles stay hidden from the start of
                // a drag until the pager is idle.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    homeActivityPagerAdapter.hideTitles();
                } else if (i == ViewPager.SCROLL_STATE_IDLE) {
                    homeActivityPagerAdapter.showTitles();
                }
            }
        });
    }

    @Override
    public void update() {
    }

    /**
     * Sets the local profile.
     * @param profile The local profile.
     */
    public void setProfile(Profile profile) {
        homeActivityPagerAdapter.setProfile(profile);
    }
}
