/*
 * Draws a uniformly random suit and card type for each candidate, with no jokers, while
 * Dealer.nextCard retries until it gets a card not already dealt.
 */
package com.gartatia.videopoker.dealer;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;

public class StandardDealer extends Dealer
{
    @Override
    protected Card getRandomCard()
    {
        Card nextCard = null;

        nextCard = new Card(CardSuit.values()[(int)(Math.random() * CardSuit.values().length)], CardType.values()[(int)(Math.random() * CardType.values().length)]);

        return nextCard;
    }
}
