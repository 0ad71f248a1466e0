/*
 * Callback that Menu invokes with the chosen item after dismissing its popup.
 */
package com.gartatia.videopoker.ui.menu;

public interface MenuListener {

	public void menuItemClicked(MenuItem menuItem);
}
