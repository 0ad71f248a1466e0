/*
 * Sets up the Bonus Deluxe variant. It has no wild cards, uses a StandardDealer and this name, and
 * gets a freshly built WinTable of nine rules. Compared with the JacksOrBetter game, four of a
 * kind is raised from 25 to 80, the flush stays at 6, the full house drops from 9 to 8, and two
 * pair drops from 2 to 1.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.NoWildExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.FourOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class BonusDeluxe extends Game
{
    public final static String GAME_NAME = "BONUS DELUXE";

    public BonusDeluxe(Activity activity, ClientInterface clientInterface)
    {
        super(activity, new NoWildExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    @Override
    public WinTable initializeWinTable()
    {
        WinTable winTable = new WinTable(this);

        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new StraightFlush(50));
        // Passing every CardType makes this single rule cover four of a kind in all ranks alike,
        // so there is no rank-based split.
        winTable.addWinRule(new FourOfAKind(80, CardType.values()));
        winTable.addWinRule(new FullHouse(8));
        winTable.addWinRule(new Flush(6));
        winTable.addWinRule(new Straight(4));
        winTable.addWinRule(new ThreeOfAKind(3));
        // Two pair gets the same value as the lowest rule below it, 1.
        winTable.addWinRule(new TwoPair(1));
        winTable.addWinRule(new com.gartatia.videopoker.context.wintable.winrules.JacksOrBetter(1));

        return winTable;
    }
}
