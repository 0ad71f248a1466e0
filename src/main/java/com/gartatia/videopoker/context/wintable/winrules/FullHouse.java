/*
 * Builds a full house from helper rules run on the non-wild cards only: either a natural pair
 * together with natural trips, or two pairs completed by a single wild card.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.LinkedList;
import java.util.List;

public class FullHouse extends WinRule
{
    public static String WIN_RULE_NAME = "FULL HOUSE";


    public FullHouse(int winMultiplier)
    {
        super(WIN_RULE_NAME, winMultiplier);
    }

    @Override
    public boolean win(List<Card> gameCards, List<Card> wildCards)
    {
        // An empty wild list is passed so the helper rules judge only the natural cards.
        List<Card> noWilds = new LinkedList<>();

        TwoOfAKind twoOfAKind = new TwoOfAKind("", CardType.values(), 0);
        TwoPair twoPair = new TwoPair(0);
        ThreeOfAKind threeOfAKind = new ThreeOfAKind(0);

        boolean hasTwoOfKind = twoOfAKind.win(gameCards, noWilds);
        boolean hasThreeOfKind = threeOfAKind.win(gameCards, noWilds);

        // The first branch needs both the pair and trips tests to pass; the second needs the
        // two-pair test to pass and exactly one wild.
        return (hasTwoOfKind && hasThreeOfKind) || (twoPair.win(gameCards, noWilds) && wildCards.size() == 1);
    }

}
