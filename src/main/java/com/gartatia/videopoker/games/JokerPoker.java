/*
 * Sets up the Joker Wild variant of Game by handing the Game constructor a JokerExtractor, a
 * JokerDealer, the shared ClientInterface and the display name. It also builds the WinTable of
 * eleven winning hands and the integer each hand rule is given.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.JokerExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.FiveOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.FourOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.JokerRoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.KingsOrBetter;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;
import com.gartatia.videopoker.dealer.JokerDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class JokerPoker extends Game
{
    public static final String GAME_NAME = "JOKER WILD";

    public JokerPoker(Activity context, ClientInterface clientInterface)
    {
        // The extractor and dealer are built fresh here, so each JokerPoker owns its own instances
        // rather than sharing them with other games.
        super(context, new JokerExtractor(), clientInterface, GAME_NAME, new JokerDealer());
    }

    public WinTable initializeWinTable()
    {
        // A new table is built on every call and bound to this game, so later changes to one table
        // do not affect another.
        WinTable winTable = new WinTable(this);
        // Rules are added from the highest value (250) down to the lowest (1), and RoyalFlush and
        // JokerRoyalFlush are registered as separate entries.
        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new FiveOfAKind(200));
        winTable.addWinRule(new JokerRoyalFlush(100));
        winTable.addWinRule(new StraightFlush(50));
        // Passing every CardType constant lets four of any card type count, with no type left out.
        winTable.addWinRule(new FourOfAKind(20, CardType.values()));
        winTable.addWinRule(new FullHouse(7));
        winTable.addWinRule(new Flush(5));
        winTable.addWinRule(new Straight(3));
        winTable.addWinRule(new ThreeOfAKind(2));
        // TwoPair and KingsOrBetter are both given 1, so they carry the same value in this table.
        winTable.addWinRule(new TwoPair(1));
        winTable.addWinRule(new KingsOrBetter(1));
        return winTable;
    }
}
