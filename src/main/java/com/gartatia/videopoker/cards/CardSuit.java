/*
 * The four card suits.
 */
package com.gartatia.videopoker.cards;

public enum CardSuit
{
	CLUBS, SPADES, HEARTS, DIAMONDS;
}
