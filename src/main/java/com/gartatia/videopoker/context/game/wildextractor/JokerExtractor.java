/*
 * Pulls every Joker instance out of the given hand into a new list of wild cards, leaving only the
 * non-wild cards in the caller's list.
 */
package com.gartatia.videopoker.context.game.wildextractor;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.Joker;

import java.util.LinkedList;
import java.util.List;

public class JokerExtractor implements WildExtractor
{

    @Override
    public List<Card> extractWilds(List<Card> gameCards)
    {
        List<Card> wilds = new LinkedList<>();
        for (Card card : gameCards)
        {
            if (card instanceof Joker) {
                wilds.add(card);
            }
        }
        // Removal waits until after the loop because changing the list during its for-each would
        // throw ConcurrentModificationException.
        gameCards.removeAll(wilds);
        return wilds;
    }
}
