/*
 * Sets up the Aces and Faces variant. The base Game gets no wild cards, a StandardDealer and this
 * name. initializeWinTable builds a fresh WinTable bound to this game and adds eleven rules, each
 * constructed with its own value, from 250 for the royal flush down to 1 for the lowest hand.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.NoWildExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.Four2sThru10s;
import com.gartatia.videopoker.context.wintable.winrules.FourAces;
import com.gartatia.videopoker.context.wintable.winrules.FourJsQsKs;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class AcesAndFaces extends Game
{
    public final static String GAME_NAME = "ACES AND FACES";

    public AcesAndFaces(Activity activity, ClientInterface clientInterface)
    {
        super(activity, new NoWildExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    @Override
    public WinTable initializeWinTable()
    {
        WinTable winTable = new WinTable(this);

        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new StraightFlush(50));
        // Four of a kind is split by rank through three rule classes: 80 for aces, 40 for jacks,
        // queens or kings, and 25 for twos through tens. No single FourOfAKind rule is used.
        winTable.addWinRule(new FourAces(80));
        winTable.addWinRule(new FourJsQsKs(40));
        winTable.addWinRule(new Four2sThru10s(25));
        winTable.addWinRule(new FullHouse(8));
        winTable.addWinRule(new Flush(5));
        winTable.addWinRule(new Straight(4));
        winTable.addWinRule(new ThreeOfAKind(3));
        winTable.addWinRule(new TwoPair(2));
        // The rule is written with its full name because the bare name JacksOrBetter in this
        // package refers to the game class of that name.
        winTable.addWinRule(new com.gartatia.videopoker.context.wintable.winrules.JacksOrBetter(1));

        return winTable;
    }
}
