/*
 * Scores a royal flush only for hands with no wilds, reusing WildRoyalFlush's check for a
 * ten-to-ace run in one suit, and reports a fixed jackpot amount through the Jackpot interface.
 */
package com.gartatia.videopoker.context.wintable.winrules;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.context.wintable.Jackpot;
import com.gartatia.videopoker.context.wintable.WinRule;

import java.util.List;

public class RoyalFlush extends WinRule implements Jackpot {

  public static String WIN_RULE_NAME = "ROYAL FLUSH";
  
  public RoyalFlush(int winMultiplier) {
    super(WIN_RULE_NAME, winMultiplier);
  }

  @Override
  public boolean win(List<Card> cards, List<Card> wilds) {
    boolean result=false;
    
    // Any wild at all leaves the result false without looking at the cards.
    if (wilds.isEmpty()) {
      WildRoyalFlush wildRoyalFlush = new WildRoyalFlush("", 0);
      result=wildRoyalFlush.win(cards, wilds);
    }
    
    return result;
    
  }

  @Override
  public int getJackpotAmount() {
    return 4000;
  }
  

}
