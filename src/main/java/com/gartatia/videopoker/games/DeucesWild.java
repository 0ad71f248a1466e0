/*
 * Sets up the Deuces Wild variant. It is the only game here whose Game gets a DeucesExtractor
 * rather than NoWildExtractor. It uses a StandardDealer and this name, and its freshly built
 * WinTable holds ten rules. There is no two pair or jacks-or-better rule, so three of a kind, at
 * 1, is the lowest listed hand.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.DeucesExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.DeucesRoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.FiveOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.FourDeuces;
import com.gartatia.videopoker.context.wintable.winrules.FourOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class DeucesWild extends Game
{
    public final static String GAME_NAME = "DEUCES WILD";

    public DeucesWild(Activity activity, ClientInterface clientInterface)
    {
        super(activity, new DeucesExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    @Override
    public WinTable initializeWinTable()
    {
        WinTable winTable = new WinTable(this);

        // Two royal-flush rules are added: this one at 250, and DeucesRoyalFlush at 25, far lower.
        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new FourDeuces(200));
        winTable.addWinRule(new DeucesRoyalFlush(25));
        // Five of a kind appears only in this game's table, with the value 15.
        winTable.addWinRule(new FiveOfAKind(15));
        winTable.addWinRule(new StraightFlush(9));
        // Every CardType is passed, so one rule covers four of a kind in all ranks, at 5.
        winTable.addWinRule(new FourOfAKind(5, CardType.values()));
        winTable.addWinRule(new FullHouse(3));
        winTable.addWinRule(new Flush(2));
        winTable.addWinRule(new Straight(2));
        winTable.addWinRule(new ThreeOfAKind(1));

        return winTable;
    }
}
