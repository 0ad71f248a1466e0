/*
 * Pays a pair of any type from TEN to ACE, or one such card with exactly one wild, using
 * TwoOfAKind's counting.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.CardType;

public class TensOrBetter extends TwoOfAKind {

  public static String WIN_RULE_NAME = "TENS OR BETTER";

  public TensOrBetter(int winMultiplier) {
    super(WIN_RULE_NAME, new CardType[] { CardType.TEN, CardType.JACK, CardType.QUEEN, CardType.KING, CardType.ACE }, winMultiplier);
  }

}
