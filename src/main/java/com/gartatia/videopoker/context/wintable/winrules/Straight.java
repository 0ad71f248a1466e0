/*
 * Decides whether a hand forms five consecutive card types, letting each wild stand in for one
 * missing type. It sorts the hand and finds the lowest non-ace type. It then picks the single
 * five-type run that starts there, or the ace-low or ace-high run, and checks that every type in
 * that run is either held or covered by a wild. Wilds are only counted, never examined, and
 * StraightFlush calls this after its flush check.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.cards.CardUtil;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.context.wintable.WinRuleUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Straight extends WinRule {

  public static String WIN_RULE_NAME = "STRAIGHT";

  public Straight(int winMultiplier) {
    super(WIN_RULE_NAME, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {

    boolean result = false;

    // Sorts the caller's list in place, so the caller sees the new order afterwards; the hand must
    // hold at least two cards because indices 0 and 1 are read next.
    Collections.sort(cards);
    CardType lowestCardType = cards.get(0).getCardType();
    // An ace sorts first; take the next card as the lowest instead
    if (lowestCardType == CardType.ACE) {
      lowestCardType = cards.get(1).getCardType();
    }

    // With an ace, a lowest type up to five picks the ace-low run; a wild can stand for the two.
    boolean containsAce = CardUtil.getInstance().containsType(cards, CardType.ACE);
    // Example: for A,3,4,5 plus one wild, when the rank check passes the lowest type becomes TWO,
    // so the run A-2-3-4-5 is tested and the wild fills the two.
    if (containsAce && CardUtil.getInstance().getCardRank(lowestCardType) <= 5) {
      lowestCardType = CardType.TWO;
    }

    List<CardType> cardSequence = new LinkedList<CardType>();
    // Each case lists the run beginning at the lowest held type; JACK, QUEEN and KING fall back to
    // TEN through ACE because no five-type run starts above TEN, so the missing lower types must
    // come from wilds. Any other type, such as a second ace, returns false.
    switch (lowestCardType) {
      case TWO:
        if (containsAce) {
          cardSequence.add(CardType.ACE);
          cardSequence.add(CardType.TWO);
          cardSequence.add(CardType.THREE);
          cardSequence.add(CardType.FOUR);
          cardSequence.add(CardType.FIVE);
          break;
        } else {
          cardSequence.add(CardType.TWO);
          cardSequence.add(CardType.THREE);
          cardSequence.add(CardType.FOUR);
          cardSequence.add(CardType.FIVE);
          cardSequence.add(CardType.SIX);
          break;
        }        
      case THREE:
        cardSequence.add(CardType.THREE);
        cardSequence.add(CardType.FOUR);
        cardSequence.add(CardType.FIVE);
        cardSequence.add(CardType.SIX);
        cardSequence.add(CardType.SEVEN);
        break;
      case FOUR:
        cardSequence.add(CardType.FOUR);
        cardSequence.add(CardType.FIVE);
        cardSequence.add(CardType.SIX);
        cardSequence.add(CardType.SEVEN);
        cardSequence.add(CardType.EIGHT);
        break;
      case FIVE:
        cardSequence.add(CardType.FIVE);
        cardSequence.add(CardType.SIX);
        cardSequence.add(CardType.SEVEN);
        cardSequence.add(CardType.EIGHT);
        cardSequence.add(CardType.NINE);
        break;
      case SIX:
        cardSequence.add(CardType.SIX);
        cardSequence.add(CardType.SEVEN);
        cardSequence.add(CardType.EIGHT);
        cardSequence.add(CardType.NINE);
        cardSequence.add(CardType.TEN);
        break;
      case SEVEN:
        cardSequence.add(CardType.SEVEN);
        cardSequence.add(CardType.EIGHT);
        cardSequence.add(CardType.NINE);
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        break;
      case EIGHT:
        cardSequence.add(CardType.EIGHT);
        cardSequence.add(CardType.NINE);
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        break;
      case NINE:
        cardSequence.add(CardType.NINE);
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        cardSequence.add(CardType.KING);
        break;
      case TEN:
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        cardSequence.add(CardType.KING);
        cardSequence.add(CardType.ACE);
        break;
      case JACK:
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        cardSequence.add(CardType.KING);
        cardSequence.add(CardType.ACE);
        break;
      case QUEEN:
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        cardSequence.add(CardType.KING);
        cardSequence.add(CardType.ACE);
        break;
      case KING:
        cardSequence.add(CardType.TEN);
        cardSequence.add(CardType.JACK);
        cardSequence.add(CardType.QUEEN);
        cardSequence.add(CardType.KING);
        cardSequence.add(CardType.ACE);
        break;
      default:
        return result;
    }

    // Each type in the run that the hand lacks uses up one wild, and once wilds run out the run
    // fails. Example: 3,4,6,7 with one wild yields the run 3-7, only FIVE is missing, one wild is
    // used, so the result is true.
    int wildsUsed = 0;
    result = true;

    for (CardType cardType : cardSequence) {
      if (!WinRuleUtil.containsType(cards, cardType)) {
        if (wildsUsed < wilds.size()) {
          wildsUsed++;
        } else {
          result = false;
          break;
        }
      }
    }

    return result;

  }

}
