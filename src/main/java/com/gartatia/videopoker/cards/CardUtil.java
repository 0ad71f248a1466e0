/*
 * Lazily created singleton helpers for cards: one checks whether a list of cards holds a given
 * card type, and the other maps each card type to a numeric rank with ace high.
 */
package com.gartatia.videopoker.cards;

import java.util.List;

public class CardUtil
{
	private static CardUtil instance;
	
	private CardUtil()
	{}
	
	/**
	 * The single instance is created on the first call and reused for every later call.
	 */
	public static CardUtil getInstance()
	{
		if(instance == null)
		{
			instance = new CardUtil();
		}
		
		return instance;
	}
	
	/**
	 * Compares by enum identity and stops at the first match, so an empty list gives false.
	 */
	public boolean containsType(List<Card> cards, CardType cardType)
	{
		for(Card card : cards)
		{
			if(card.getCardType() == cardType)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Ranks run from 2 for TWO to 14 for ACE, so an ace outranks a king when compared. Any
	 * constant not listed here ranks -1, below every listed card.
	 */
	public int getCardRank(CardType cardType)
	{
		switch(cardType)
		{
			case TWO:
				return 2;
			case THREE:
				return 3;
			case FOUR:
				return 4;
			case FIVE:
				return 5;
			case SIX:
				return 6;
			case SEVEN:
				return 7;
			case EIGHT:
				return 8;
			case NINE:
				return 9;
			case TEN:
				return 10;
			case JACK:
				return 11;
			case QUEEN:
				return 12;
			case KING:
				return 13;				
			case ACE:
				return 14;
			default:
				return -1;
		}
	}
}
