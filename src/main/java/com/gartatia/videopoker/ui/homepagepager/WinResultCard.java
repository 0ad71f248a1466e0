/*
 * Immutable value pairing an integer card id with a held flag. Both are fixed at construction and
 * only read afterwards.
 */
package com.gartatia.videopoker.ui.homepagepager;

public class WinResultCard {
    private int cardID;
    private boolean held;

    public WinResultCard(int cardID, boolean held) {
        this.cardID = cardID;
        this.held = held;
    }

    public int getCardID() {
        return cardID;
    }

    public boolean isHeld() {
        return held;
    }
}
