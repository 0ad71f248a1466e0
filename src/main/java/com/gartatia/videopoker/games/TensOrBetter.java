/*
 * Sets up the Tens or Better variant of Game, which has no wild cards. It pairs a NoWildExtractor
 * with a StandardDealer and builds a WinTable of nine hands, from RoyalFlush at 250 down to a
 * tens-or-better hand at 1.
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

public class TensOrBetter extends Game
{
    public static final String GAME_NAME = "TENS OR BETTER";

    public TensOrBetter(Activity context, ClientInterface clientInterface)
    {
        // The extractor and dealer are created per instance, so this game shares neither with
        // other games.
        super(context, new NoWildExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    public WinTable initializeWinTable()
    {
        // A new table is returned on each call, bound to this game.
        WinTable winTable = new WinTable(this);
        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new StraightFlush(50));
        // Every CardType is passed, so four of any type pays the same 25.
        winTable.addWinRule(new FourOfAKind(25, CardType.values()));
        winTable.addWinRule(new FullHouse(6));
        winTable.addWinRule(new Flush(5));
        winTable.addWinRule(new Straight(4));
        winTable.addWinRule(new ThreeOfAKind(3));
        winTable.addWinRule(new TwoPair(2));
        // The win rule is written with its full package name because the simple name TensOrBetter
        // here means this game class, and the rule would otherwise be shadowed.
        winTable.addWinRule(new com.gartatia.videopoker.context.wintable.winrules.TensOrBetter(1));
        return winTable;
    }
}
