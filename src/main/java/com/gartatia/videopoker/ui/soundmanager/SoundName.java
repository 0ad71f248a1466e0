package com.gartatia.videopoker.ui.soundmanager;

/**
 * Enumeration of sound names.
 *
 */
public enum SoundName {
    /**
     * Each constant needs a case in SoundManager.playSound, or it plays nothing.
     */
    DRAW_CARD,
    BUTTON_PRESS,
    SMALL_WIN,
    LARGE_WIN,
    JACKPOT_WIN,
    LOST
}
