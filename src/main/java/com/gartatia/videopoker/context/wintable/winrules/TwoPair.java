/*
 * Reports two pair by counting how many card types appear exactly twice in the hand; the wilds
 * list is not read.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class TwoPair extends WinRule {

  public static String WIN_RULE_NAME = "TWO PAIR";

  public TwoPair(int winMultiplier) {
    super(WIN_RULE_NAME, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {

    boolean result = false;
    int numTwoOfAKind = 0;

    for (CardType cardType : CardType.values()) {
      int typeCount = 0;
      for (Card card : cards) {
        if (card.getCardType() == cardType) {
          typeCount++;
        }
      }
      if (typeCount == 2) {
        numTwoOfAKind++;
      }
    }

    // Needs exactly two such types: 4,4,9,9,K gives two and passes, while 3,3,3,9,9 gives one
    // because a triple is not counted.
    if (numTwoOfAKind == 2) {
      result = true;
    }
    return result;
  }

}
