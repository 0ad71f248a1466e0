/*
 * Reports three of a kind by counting how often each card type appears in the hand and weighing
 * that against the number of wilds.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class ThreeOfAKind extends WinRule {

  public static String WIN_RULE_NAME = "THREE OF A KIND";

  public ThreeOfAKind(int winMultiplier) {
    super(WIN_RULE_NAME, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {

    boolean result = true;
    boolean twoOfAKind = false;
    boolean threeOfAKind = false;

    for (int i = 0; i < CardType.values().length; i++) {
      int typeCount = 0;
      for (Card card : cards) {
        if (card.getCardType() == CardType.values()[i]) {
          typeCount++;
        }
      }
      // Only exact counts set a flag; a type held four times sets neither.
      if (typeCount == 2) {
        twoOfAKind = true;
      } else if (typeCount == 3) {
        threeOfAKind = true;
      }
    }

    // Passes on an exact triple, on a pair plus exactly one wild, or on exactly two wilds whatever
    // the cards; for example K,K,5,8 with one wild gives true.
    if (threeOfAKind || (twoOfAKind && wilds.size() == 1) || wilds.size() == 2) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

}
