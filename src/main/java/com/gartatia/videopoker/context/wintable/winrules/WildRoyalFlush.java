/*
 * Decides whether the cards make a ten-to-ace run in one suit, with wilds filling the gaps. Flush
 * is checked first, and only if it passes does hasStraight sort the hand, find the lowest non-ace
 * type and require it to be TEN through KING. Every accepted case checks the same
 * TEN-JACK-QUEEN-KING-ACE run, and each missing type uses up one wild. RoyalFlush calls this with
 * an empty wilds list.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.context.wintable.WinRuleUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WildRoyalFlush extends WinRule {

  public WildRoyalFlush(String winRuleName, int winMultiplier) {
    super(winRuleName, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {
    Flush flush = new Flush(0);

    return (flush.win(cards, wilds) && hasStraight(cards, wilds));

  }

  private boolean hasStraight(List<Card> cards, List<Card> wilds) {

    boolean result = false;

    // Sorts the caller's list in place; at least two cards are needed for the index reads below.
    Collections.sort(cards);
    CardType lowestCardType = cards.get(0).getCardType();
    // An ace sorts first; take the next card as the lowest instead
    if (lowestCardType == CardType.ACE) {
      lowestCardType = cards.get(1).getCardType();
    }

    List<CardType> cardSequence = new LinkedList<CardType>();
    // A lowest type below TEN means some card lies outside the run, so the default returns false,
    // as it also does when the second card is an ace too.
    switch (lowestCardType) {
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

    // Example: A,K,Q,J plus one wild; the lowest type after the ace is JACK, TEN is missing, the
    // wild covers it, and the result is true.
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
