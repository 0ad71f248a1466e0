/*
 * Contract for separating a game's wild cards from a hand; the shown implementations remove them
 * from the passed list and return them.
 */
package com.gartatia.videopoker.context.game.wildextractor;

import com.gartatia.videopoker.cards.Card;

import java.util.List;

public interface WildExtractor
{
    public List<Card> extractWilds(List<Card> gameCards);
}
