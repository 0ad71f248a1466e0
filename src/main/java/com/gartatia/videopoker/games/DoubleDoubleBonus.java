/*
 * Sets up the Double Double Bonus variant. It has no wild cards, uses a StandardDealer and this
 * name, and gets a freshly built WinTable of thirteen rules. On top of the three rank groups for
 * four of a kind used in Double Bonus, it adds two rules for four of a kind together with a
 * particular fifth card. It also sets the full house at 9 and the flush at 5.
 */
package com.gartatia.videopoker.games;

import android.app.Activity;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.wildextractor.NoWildExtractor;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.Four2s3s4sWithAce234;
import com.gartatia.videopoker.context.wintable.winrules.Four2s3sOr4s;
import com.gartatia.videopoker.context.wintable.winrules.Four5sThruKings;
import com.gartatia.videopoker.context.wintable.winrules.FourAces;
import com.gartatia.videopoker.context.wintable.winrules.FourAcesWithAny234;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;

public class DoubleDoubleBonus extends Game
{
    public final static String GAME_NAME = "DOUBLE DOUBLE BONUS";

    public DoubleDoubleBonus(Activity activity, ClientInterface clientInterface)
    {
        super(activity, new NoWildExtractor(), clientInterface, GAME_NAME, new StandardDealer());
    }

    @Override
    public WinTable initializeWinTable()
    {
        WinTable winTable = new WinTable(this);

        winTable.addWinRule(new RoyalFlush(250));
        winTable.addWinRule(new StraightFlush(50));
        // The rule for four aces with any two, three or four is added before the plain four-aces
        // rule, with the value 400 against 160.
        winTable.addWinRule(new FourAcesWithAny234(400));
        // The rule for four twos, threes or fours with an ace, two, three or four is also added
        // before its plain group rule, with the value 160 against 80.
        winTable.addWinRule(new Four2s3s4sWithAce234(160));
        winTable.addWinRule(new FourAces(160));
        winTable.addWinRule(new Four2s3sOr4s(80));
        winTable.addWinRule(new Four5sThruKings(50));
        winTable.addWinRule(new FullHouse(9));
        winTable.addWinRule(new Flush(5));
        winTable.addWinRule(new Straight(4));
        winTable.addWinRule(new ThreeOfAKind(3));
        winTable.addWinRule(new TwoPair(1));
        winTable.addWinRule(new com.gartatia.videopoker.context.wintable.winrules.JacksOrBetter(1));

        return winTable;
    }
}
