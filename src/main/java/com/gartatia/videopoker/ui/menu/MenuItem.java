/*
 * Identifies which menu entry was chosen when listeners are notified.
 */
package com.gartatia.videopoker.ui.menu;

public enum MenuItem {
	DEPOSIT,
	RATE,
	SHARE,
	SOUND_ON,
	SOUND_OFF
}
