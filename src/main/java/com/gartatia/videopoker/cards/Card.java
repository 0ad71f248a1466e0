/*
 * A playing card with a suit and a type. equals and hashCode use both fields, but compareTo uses
 * only the type's index from WinRuleUtil. So the jack of hearts and the jack of spades compare as
 * 0 yet are not equal, and the order is not consistent with equals.
 */
package com.gartatia.videopoker.cards;

import com.gartatia.videopoker.context.wintable.WinRuleUtil;

import java.util.Objects;

/**
 * Equal by suit and type, so a card drawn twice is recognised; cards sort by type alone.
 */
public class Card implements Comparable<Card>
{
	private CardSuit cardSuit;
	private CardType cardType;
	
	public Card(CardSuit cardSuit, CardType cardType)
	{
		this.cardSuit = cardSuit;
		this.cardType = cardType;
	}
	
	public CardSuit getCardSuit()
	{
		return cardSuit;
	}
	
	public CardType getCardType()
	{
		return cardType;
	}
	
	@Override
	public boolean equals(Object other)
	{
		return other instanceof Card && ((Card) other).cardSuit == cardSuit && ((Card) other).cardType == cardType;
	}
	
	@Override
	public int hashCode()
	{
		return Objects.hash(cardSuit, cardType);
	}
	
	@Override
	public int compareTo(Card other)
	{
		return WinRuleUtil.indexOfType(cardType) - WinRuleUtil.indexOfType(other.cardType);
	}
}
