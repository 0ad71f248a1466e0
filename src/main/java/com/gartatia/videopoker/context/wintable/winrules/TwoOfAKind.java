/*
 * Checks for a pair restricted to the types in validTypes, which subclasses such as TensOrBetter
 * supply.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class TwoOfAKind extends WinRule {

  /**
   * Only these types are counted; cards of any other type never help the hand.
   */
  private CardType[] validTypes;

  public TwoOfAKind(String description, CardType[] validTypes, int winMultiplier) {
    super(description, winMultiplier);
    this.validTypes = validTypes;
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {

    boolean result = true;
    boolean twoOfAKind = false;
    boolean oneOfAKind = false;

    for (int i = 0; i < validTypes.length; i++) {
      int typeCount = 0;
      for (Card card : cards) {
        if (card.getCardType() == validTypes[i]) {
          typeCount++;
        }
      }
      if (typeCount == 2) {
        twoOfAKind = true;
      } else if (typeCount == 1) {
        oneOfAKind = true;
      }
    }

    // Fails unless some valid type is held exactly twice, or some valid type once with exactly one
    // wild; with TEN to ACE, J,5,6,8 plus one wild passes, while 9,9 does not.
    if (!twoOfAKind && !(oneOfAKind && (wilds.size() == 1))) {
      result = false;
    }

    return result;
  }

}
