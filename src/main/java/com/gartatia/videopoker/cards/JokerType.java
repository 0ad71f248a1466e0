/*
 * The two joker colours a Joker can carry.
 */
package com.gartatia.videopoker.cards;

public enum JokerType
{
	RED_JOKER, BLACK_JOKER;
}
