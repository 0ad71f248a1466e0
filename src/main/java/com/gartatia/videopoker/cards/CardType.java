package com.gartatia.videopoker.cards;

/**
 * The ace comes first: sorting by WinRuleUtil.indexOfType puts an ace before the two.
 */
public enum CardType
{
	ACE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING;
}
