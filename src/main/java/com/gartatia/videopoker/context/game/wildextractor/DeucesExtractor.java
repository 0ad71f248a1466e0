/*
 * Pulls every two out of the given hand into a new list of wild cards, so the caller's list keeps
 * only the non-wild cards for rule testing.
 */
package com.gartatia.videopoker.context.game.wildextractor;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;

import java.util.LinkedList;
import java.util.List;

public class DeucesExtractor implements WildExtractor
{

    @Override
    public List<Card> extractWilds(List<Card> gameCards)
    {
        List<Card> wilds = new LinkedList<>();
        for (Card card : gameCards)
        {
            if (card.getCardType() == CardType.TWO) {
                wilds.add(card);
            }
        }
        // Removal waits until after the loop because changing the list during its for-each would
        // throw ConcurrentModificationException.
        gameCards.removeAll(wilds);
        return wilds;
    }
}
