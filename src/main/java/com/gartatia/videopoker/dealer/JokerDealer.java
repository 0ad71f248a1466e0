/*
 * Draws random candidates from a deck that includes a black joker, leaving repeat rejection to
 * Dealer.nextCard.
 */
package com.gartatia.videopoker.dealer;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.cards.Joker;
import com.gartatia.videopoker.cards.JokerType;

public class JokerDealer extends Dealer
{
    @Override
    protected Card getRandomCard()
    {
        Card nextCard = null;

        // The cast yields 0 to 52, and both 0 and 1 pick the joker, so about 2 in 53 candidates
        // are jokers.
        if( ((int)(Math.random()*53)) <= 1)
            nextCard = new Joker(JokerType.BLACK_JOKER);
        else
            nextCard = new Card(CardSuit.values()[(int)(Math.random() * CardSuit.values().length)], CardType.values()[(int)(Math.random() * CardType.values().length)]);

        return nextCard;
    }
}
