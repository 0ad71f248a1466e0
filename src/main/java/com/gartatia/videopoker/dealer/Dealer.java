/*
 * Deals cards with no repeats between resets. Subclasses supply random candidates through
 * getRandomCard, and nextCard keeps drawing until cardDelt accepts one. Each accepted card is
 * recorded in deltCards until reset clears the list.
 */
package com.gartatia.videopoker.dealer;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.Joker;

import java.util.LinkedList;
import java.util.List;

public abstract class Dealer
{
    protected List<Card> deltCards;

    public Dealer()
    {
        deltCards = new LinkedList<Card>();
    }

    public void reset()
    {
        deltCards.clear();
    }

    protected abstract Card getRandomCard();

    public Card nextCard()
    {
        Card nextCard = null;

        do
        {
            nextCard = getRandomCard();
        }
        while(cardDelt(nextCard));

        deltCards.add(nextCard);

        return nextCard;
    }

    /**
     * A non-joker counts as dealt if any recorded card equals it. A joker counts as dealt once one
     * joker is recorded, so at most one joker comes out between resets.
     */
    protected boolean cardDelt(Card card)
    {
        if(card instanceof Joker)
        {
            int jokersDelt = 0;
            for(Card nextCard : deltCards)
                if(nextCard instanceof Joker)
                    jokersDelt++;

            if(jokersDelt == 1)
                return true;
        }
        else
        {
            for(Card nextCard : deltCards)
                if(card.equals(nextCard))
                    return true;
        }

        return false;
    }

}
