/*
 * A joker card, identified by a JokerType instead of suit and type.
 */
package com.gartatia.videopoker.cards;

public class Joker extends Card
{
	private JokerType jokerType;
	
	public Joker(JokerType jokerType)
	{
		// A joker passes null for both of the values a regular Card is built with.
		super(null, null);
		this.jokerType = jokerType;
	}

	public JokerType getJokerType()
	{
		return jokerType;
	}
}
