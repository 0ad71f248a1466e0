package com.gartatia.videopoker.ui.homepagepager;

import com.gartatia.videopoker.context.profile.Profile;

/**
 * This class represents the interface of all pages.
 */
public interface HomeWindowFragment  {
    /**
     * Notification that the local profile changed.
     * @param profile The local profile.
     */
    public void profileChanged(Profile profile);

    /**
     * Hides the page titles.
     */
    public void hideTitles();

    /**
     * Shows the page titles.
     */
    public void showTitles();

    /**
     * Reloads the page.
     */
    public void reload();

}
