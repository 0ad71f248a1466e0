/*
 * Treats no card as wild: it returns a fresh empty list and leaves the given hand unchanged.
 */
package com.gartatia.videopoker.context.game.wildextractor;

import com.gartatia.videopoker.cards.Card;

import java.util.LinkedList;
import java.util.List;

public class NoWildExtractor implements WildExtractor
{

    @Override
    public List<Card> extractWilds(List<Card> gameCards) { return new LinkedList<>(); }
}
