/*
 * Remembers, for the running process, which ranking pages have loaded results, with one boolean
 * per page in a single lazily created instance. Every flag starts false. The ranking fragments set
 * their own flag to true after a successful load, and other code can read the flags through the
 * getters.
 */
package com.gartatia.videopoker.ui.homepagepager;

public class PageLoadHistory {

    private static PageLoadHistory instance;

    private boolean myRankPage = false;
    private boolean topRanksPage = false;
    private boolean topRanksTodayPage = false;
    private boolean royalFlushPage = false;

    private PageLoadHistory() {}

    /**
     * Builds the instance on the first call and returns that same object on every later call, so
     * all callers share one set of flags.
     */
    public static PageLoadHistory getInstance() {
        if (instance == null) {
            instance = new PageLoadHistory();
        }

        return instance;
    }

    public boolean isMyRankPage() {
        return myRankPage;
    }

    public void setMyRankPage(boolean myRankPage) {
        this.myRankPage = myRankPage;
    }

    public boolean isTopRanksPage() {
        return topRanksPage;
    }

    public void setTopRanksPage(boolean topRanksPage) {
        this.topRanksPage = topRanksPage;
    }

    public boolean isTopRanksTodayPage() {
        return topRanksTodayPage;
    }

    public void setTopRanksTodayPage(boolean topRanksTodayPage) {
        this.topRanksTodayPage = topRanksTodayPage;
    }

    public boolean isRoyalFlushPage() {
        return royalFlushPage;
    }

    public void setRoyalFlushPage(boolean royalFlushPage) {
        this.royalFlushPage = royalFlushPage;
    }
}
