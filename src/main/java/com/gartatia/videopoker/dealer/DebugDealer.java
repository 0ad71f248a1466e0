/*
 * Deals a fixed sequence instead of random cards. Each call returns the first card not yet dealt
 * from the four twos, in the order shown, and then the ten of spades.
 */
package com.gartatia.videopoker.dealer;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;

public class DebugDealer extends Dealer
{
    @Override
    protected Card getRandomCard()
    {
        Card card = null;
        if(!cardDelt(card = new Card(CardSuit.SPADES, CardType.TWO)))
            return card;
        if(!cardDelt(card = new Card(CardSuit.DIAMONDS, CardType.TWO)))
            return card;
        if(!cardDelt(card = new Card(CardSuit.HEARTS, CardType.TWO)))
            return card;
        if(!cardDelt(card = new Card(CardSuit.CLUBS, CardType.TWO)))
            return card;
        if(!cardDelt(card = new Card(CardSuit.SPADES, CardType.TEN)))
            return card;

        // Reached only after all five of these cards have been dealt since the last reset.
        return null;
    }
}
