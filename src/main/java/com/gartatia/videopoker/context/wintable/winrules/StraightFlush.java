/*
 * Combines the Flush and Straight rules on the same cards and wilds, so one wild may count toward
 * both; with short-circuit evaluation, Straight sorts the cards only when Flush passes.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class StraightFlush extends WinRule {

  public static String WIN_RULE_NAME = "STRAIGHT FLUSH";

  public StraightFlush(int winMultiplier) {
    super(WIN_RULE_NAME, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {
    Straight straight = new Straight(0);
    Flush flush = new Flush(0);

    return (flush.win(cards, wilds) && straight.win(cards, wilds));
  }

}
