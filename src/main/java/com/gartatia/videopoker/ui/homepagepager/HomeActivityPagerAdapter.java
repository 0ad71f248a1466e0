/*
 * Supplies the eight pages of the home pager from fragments built once in the constructor, each
 * given the activity and, where it needs one, the client interface. The page index fixes the
 * fragment: 0 wins of fame, 1 today's top wins, 2 latest wins, 3 game selection, 4 my rank, 5 top
 * 25, 6 top 25 today and 7 top 25 royal flush. getItem, reload and getCount all rely on this
 * order. getItem also pushes the last known profile into the fragment it returns and records it as
 * active, while setProfile forwards a new profile to every page.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;

/**
 * This class represents the home page adapter.
 */
public class HomeActivityPagerAdapter extends FragmentStatePagerAdapter {
    private Activity activity;
    /**
     * Stays null until setProfile is called; while it is null, getItem skips the profileChanged
     * call and the page receives a profile later.
     */
    private Profile profile;
    private ClientInterface clientInterface;
    private HomeViewFragment homeViewFragment;
    private Top25ViewFragment top25ViewFragment;
    private Top25TodayFragment top25TodayFragment;
    private Top25RoyalFlushFragment top25RoyalFlushFragment;
    private MyRankFragment myRankFragment;
    private LatestWinsFragment latestWinsFragment;
    private TopTodayWinsFragment topTodayWinsFragment;
    private WinsOfFameFragment winsOfFameFragment;
    /**
     * Holds whichever fragment getItem last returned, starting with the game-selection page. The
     * pager may ask for a neighbouring page before showing it, so this need not be the visible
     * page.
     */
    private HomeWindowFragment activeHomeWindowFragment = null;

    /**
     * Constructor.
     * @param fragmentManager The fragment manager.
     * @param activity The activity.
     * @param clientInterface The client interface.
     */
    public HomeActivityPagerAdapter(FragmentManager fragmentManager, Activity activity, ClientInterface clientInterface) {
        super(fragmentManager);
        this.activity = activity;
        this.clientInterface = clientInterface;
        profile = null;

        // Every fragment is created here, before the pager asks for any, so getItem hands back
        // these same instances and never builds new ones.
        homeViewFragment = new HomeViewFragment();
        homeViewFragment.setClientInterface(clientInterface);
        homeViewFragment.setActivity(activity);

        myRankFragment = new MyRankFragment();
        myRankFragment.setActivity(activity);

        top25ViewFragment = new Top25ViewFragment();
        top25ViewFragment.setActivity(activity);

        top25TodayFragment = new Top25TodayFragment();
        top25TodayFragment.setActivity(activity);

        top25RoyalFlushFragment = new Top25RoyalFlushFragment();
        top25RoyalFlushFragment.setActivity(activity);

        latestWinsFragment = new LatestWinsFragment();
        latestWinsFragment.setActivity(activity);
        // The three wins pages take the client as a ClientLocalInterface, so the object passed in
        // must also implement that type or this cast throws.
        latestWinsFragment.setClientLocalInterface((ClientLocalInterface)clientInterface);

        topTodayWinsFragment = new TopTodayWinsFragment();
        topTodayWinsFragment.setActivity(activity);
        topTodayWinsFragment.setClientLocalInterface((ClientLocalInterface)clientInterface);

        winsOfFameFragment = new WinsOfFameFragment();
        winsOfFameFragment.setActivity(activity);
        winsOfFameFragment.setClientLocalInterface((ClientLocalInterface)clientInterface);

        activeHomeWindowFragment = homeViewFragment;

    }

    /**
     * Reloads the page for the given page index.
     * @param pageIndex The page index.
     */
    public void reload(int pageIndex) {
        // Indexes match getItem: selecting page 2, for example, reloads the latest wins list. An
        // index outside 0 to 7 matches no case and does nothing.
        switch (pageIndex){

            case 0:
                winsOfFameFragment.reload();
                break;

             case 1:
                topTodayWinsFragment.reload();
                break;

            case 2:
                latestWinsFragment.reload();
                break;

            case 3:
                homeViewFragment.reload();
                 break;

            case 4:
                myRankFragment.reload();
                break;

            case 5:
                top25ViewFragment.reload();
                break;

            case 6:
                top25TodayFragment.reload();
                break;

            case 7:
                top25RoyalFlushFragment.reload();
                break;

        }
    }

    @Override
    public Fragment getItem(int index) {
        // Each branch first hands over the stored profile, so a page created after setProfile
        // still starts with the current profile.
        if (index == 0) {
            if (profile != null) {
                winsOfFameFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = winsOfFameFragment;
            return winsOfFameFragment;
        }

        if (index == 1) {
            if (profile != null) {
                topTodayWinsFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = topTodayWinsFragment;
            return topTodayWinsFragment;
        }

        if (index == 2) {
            if (profile != null) {
                latestWinsFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = latestWinsFragment;
            return latestWinsFragment;
        }

        if (index == 3) {
            if (profile != null) {
                homeViewFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = homeViewFragment;
            return homeViewFragment;
        }

        if (index == 4) {
            if (profile != null) {
                myRankFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = myRankFragment;
            return myRankFragment;
        }

        if (index == 5) {
            if (profile != null) {
                top25ViewFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = top25ViewFragment;
            return top25ViewFragment;
        }

        if (index == 6) {
            if (profile != null) {
                top25TodayFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = top25TodayFragment;
            return top25TodayFragment;
        }

        if (index == 7) {
            if (profile != null) {
                top25RoyalFlushFragment.profileChanged(profile);
            }
            activeHomeWindowFragment = top25RoyalFlushFragment;
            return top25RoyalFlushFragment;
        }
        // Reached only for an index outside 0 to 7, which getCount keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem and reload.
        return 8;
    }

    /**
     * Sets the local profile.
     * @param profile The local profile.
     */
    public void setProfile(Profile profile) {
        // Storing the profile first lets later getItem calls pass it to newly requested pages.
        this.profile = profile;

        if (activeHomeWindowFragment != null) {
            activeHomeWindowFragment.profileChanged(profile);
        }

        // Every page is told, not only the active one, so off-screen pages already hold the
        // profile when they are later reloaded.
        if (myRankFragment != null) {
            myRankFragment.profileChanged(profile);
        }

        if (top25ViewFragment != null) {
            top25ViewFragment.profileChanged(profile);
        }

        if (homeViewFragment != null) {
            homeViewFragment.profileChanged(profile);
        }

        if (top25TodayFragment != null) {
            top25TodayFragment.profileChanged(profile);
        }

        if (top25RoyalFlushFragment != null) {
            top25RoyalFlushFragment.profileChanged(profile);
        }


        if (latestWinsFragment != null) {
            latestWinsFragment.profileChanged(profile);
        }

        if (topTodayWinsFragment != null) {
            topTodayWinsFragment.profileChanged(profile);
        }

        if (winsOfFameFragment != null) {
            winsOfFameFragment.profileChanged(profile);
        }
    }

    /**
     * Hides the page titles.
     */
    public void hideTitles() {
        // Called on all eight pages at once; the pages guard against a missing tab bar, so the
        // call has no effect on a page whose view has not been created.
        homeViewFragment.hideTitles();
        myRankFragment.hideTitles();
        top25ViewFragment.hideTitles();
        top25TodayFragment.hideTitles();
        top25RoyalFlushFragment.hideTitles();
        latestWinsFragment.hideTitles();
        topTodayWinsFragment.hideTitles();
        winsOfFameFragment.hideTitles();
    }

    /**
     * Shows the page titles.
     */
    public void showTitles() {
        homeViewFragment.showTitles();
        myRankFragment.showTitles();
        top25ViewFragment.showTitles();
        top25TodayFragment.showTitles();
        top25RoyalFlushFragment.showTitles();
        latestWinsFragment.showTitles();
        topTodayWinsFragment.showTitles();
        winsOfFameFragment.showTitles();
    }

    /**
     * @return The active window fragment.
     */
    public HomeWindowFragment getActiveHomeWindowFragment() {
        // May return a page other than the one on screen; see the field for why.
        return activeHomeWindowFragment;
    }

}
