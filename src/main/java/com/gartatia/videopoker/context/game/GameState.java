/*
 * The stages a game round and its double up pass through.
 */
package com.gartatia.videopoker.context.game;

public enum GameState
{
    UNSET, READY, DEAL, DELT, DRAW, DRAWN, NO_CREDITS, DOUBLE_UP, DOUBLE_UP_WIN, DOUBLE_UP_LOST, DOUBLE_UP_DRAW, PLAYING_SOUND;
}
