/*
 * Maps game names and win rule names to integer IDs and back. Each name's ID is its position in a
 * fixed static array. The name-to-ID lookups scan the array and return -1 when nothing matches.
 * The ID-to-name lookups index straight into the array without a check. The two tables are
 * separate, so a game ID and a win rule ID with the same number refer to unrelated entries.
 */
package com.gartatia.videopoker.tasks.winsrequesttask;

import com.gartatia.videopoker.context.wintable.winrules.DeucesRoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.FiveOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.Flush;
import com.gartatia.videopoker.context.wintable.winrules.Four2s3s4sWithAce234;
import com.gartatia.videopoker.context.wintable.winrules.Four2s3sOr4s;
import com.gartatia.videopoker.context.wintable.winrules.Four2sThru10s;
import com.gartatia.videopoker.context.wintable.winrules.Four5sThruKings;
import com.gartatia.videopoker.context.wintable.winrules.FourAces;
import com.gartatia.videopoker.context.wintable.winrules.FourAcesWithAny234;
import com.gartatia.videopoker.context.wintable.winrules.FourDeuces;
import com.gartatia.videopoker.context.wintable.winrules.FourJsQsKs;
import com.gartatia.videopoker.context.wintable.winrules.FourOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.FullHouse;
import com.gartatia.videopoker.context.wintable.winrules.JacksOrBetter;
import com.gartatia.videopoker.context.wintable.winrules.JokerRoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.KingsOrBetter;
import com.gartatia.videopoker.context.wintable.winrules.RoyalFlush;
import com.gartatia.videopoker.context.wintable.winrules.Straight;
import com.gartatia.videopoker.context.wintable.winrules.StraightFlush;
import com.gartatia.videopoker.context.wintable.winrules.TensOrBetter;
import com.gartatia.videopoker.context.wintable.winrules.ThreeOfAKind;
import com.gartatia.videopoker.context.wintable.winrules.TwoPair;

public class WinsRequestOTAStringConverter
{
    /**
     * A rule's ID is its index in this array. Inserting, removing or reordering entries shifts the
     * ID of every later rule. If two rule classes share a WIN_RULE_NAME, getWinRuleID returns the
     * lower index.
     */
    private static String[] winRuleNames = {
            DeucesRoyalFlush.WIN_RULE_NAME,
            FiveOfAKind.WIN_RULE_NAME,
            Flush.WIN_RULE_NAME,
            Four2s3s4sWithAce234.WIN_RULE_NAME,
            Four2s3sOr4s.WIN_RULE_NAME,
            Four2sThru10s.WIN_RULE_NAME,
            Four5sThruKings.WIN_RULE_NAME,
            FourAces.WIN_RULE_NAME,
            FourAcesWithAny234.WIN_RULE_NAME,
            FourDeuces.WIN_RULE_NAME,
            FourJsQsKs.WIN_RULE_NAME,
            FourOfAKind.WIN_RULE_NAME,
            FullHouse.WIN_RULE_NAME,
            JacksOrBetter.WIN_RULE_NAME,
            JokerRoyalFlush.WIN_RULE_NAME,
            KingsOrBetter.WIN_RULE_NAME,
            RoyalFlush.WIN_RULE_NAME,
            Straight.WIN_RULE_NAME,
            StraightFlush.WIN_RULE_NAME,
            TensOrBetter.WIN_RULE_NAME,
            ThreeOfAKind.WIN_RULE_NAME,
            TwoPair.WIN_RULE_NAME};

    /**
     * A game's ID is its position here, from 0 for JACKS OR BETTER to 7 for JOKER WILD. The order
     * must stay fixed for IDs to keep their meaning.
     */
    private static String[] gameNames = {
            "JACKS OR BETTER",
            "TENS OR BETTER",
            "DOUBLE BONUS",
            "DOUBLE DOUBLE BONUS",
            "ACES AND FACES",
            "BONUS DELUXE",
            "DEUCES WILD",
            "JOKER WILD"};

    public static int getGameID (String gameName)
    {
        // Matching is exact and case-sensitive, so "Deuces Wild" gives -1 while "DEUCES WILD"
        // gives 6. A null name also gives -1, because equals(null) is false.
        for (int i=0; i<gameNames.length; i++)
            if (gameNames[i].equals(gameName))
                return i;
        return -1;
    }

    public static String getGameName (int gameID)
    {
        // Precondition: gameID must be from 0 to 7. Any other value, including the -1 returned by
        // a failed getGameID, throws ArrayIndexOutOfBoundsException.
        return gameNames[gameID];
    }

    public static int getWinRuleID (String winRuleName)
    {
        // Uses the same exact, case-sensitive linear scan as getGameID, and the lowest matching
        // index wins.
        for (int i=0; i<winRuleNames.length; i++)
            if (winRuleNames[i].equals(winRuleName))
                return i;
        return -1;
    }

    public static String getWinRuleName (int winRuleID)
    {
        // Valid IDs run from 0 to 21. Anything else, including -1, throws
        // ArrayIndexOutOfBoundsException.
        return winRuleNames[winRuleID];
    }

}
