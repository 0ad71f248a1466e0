/*
 * Sets up the Double Bonus variant. It has no wild cards, uses a StandardDealer and this name, and
 * gets a freshly built WinTable of eleven rules. Four of a kind is split into three rank groups,
 * and the full house at 10, flush at 7 and straight at 5 are each set higher than in the
 * JacksOrBetter game.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.NoWildExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.Four2s3sOr4s;
import com.gartatia.videopoker.context.wintable.winrules.Four5sThruKings;
import com.gartatia.videopoker.context.wintable.winrules.FourAces;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class DoubleBonus extends Game
{
    public final static String GAME_NAME = "DOUBLE BONUS";

    public DoubleBonus(Activity activity, ClientInterface clientInterface)
    {
        super(activity, new NoWildExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    @Override
    public WinTable initializeWinTable()
    {
        WinTable winTable = new WinTable(this);

        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new StraightFlush(50));
        // The rank groups for four of a kind get these values: aces 160, twos, threes or fours 80,
        // and fives through kings 50.
        winTable.addWinRule(new FourAces(160));
        winTable.addWinRule(new Four2s3sOr4s(80));
        winTable.addWinRule(new Four5sThruKings(50));
        winTable.addWinRule(new FullHouse(10));
        winTable.addWinRule(new Flush(7));
        winTable.addWinRule(new Straight(5));
        winTable.addWinRule(new ThreeOfAKind(3));
        // Two pair and the lowest rule both get 1.
        winTable.addWinRule(new TwoPair(1));
        winTable.addWinRule(new com.gartatia.videopoker.context.wintable.winrules.JacksOrBetter(1));

        return winTable;
    }
}
