/*
 * Holds one win: player, game, hand name, amount, cards, double-up flag, time and like count. The
 * constructor sets every field, and afterwards only winId can change, through setWinId.
 */
package com.gartatia.videopoker.tasks.winsrequesttask;

import com.gartatia.videopoker.ui.homepagepager.WinResultCard;

import java.util.List;

public class WinResult
{
    private String playerName;
    private String gameName;
    private int winAmount;
    private String winTime;
    private List<WinResultCard> winResultCards;
    private boolean doubleUpWin;
    private String winName;
    private String winId;
    private int likes;

    /**
     * The parameter order differs from the field order: winId comes first and winName comes before
     * winAmount. Positional calls such as EmptyWinResult's must follow this signature.
     */
    public WinResult(String winId, String playerName, String gameName, String winName, int winAmount, List<WinResultCard> winResultCards, boolean doubleUpWin, String winTime, int likes)
    {
        this.playerName = playerName;
        this.gameName = gameName;
        this.winAmount = winAmount;
        this.winResultCards = winResultCards;
        this.doubleUpWin = doubleUpWin;
        this.winTime = winTime;
        this.winName = winName;
        this.winId = winId;
        this.likes = likes;
    }

    public int getLikes()
    {
        return likes;
    }

    public String getWinId()
    {
        return winId;
    }

    public void setWinId(String winId)
    {
        this.winId = winId;
    }

    public String getPlayerName()
    {
        return playerName;
    }

    public String getGameName()
    {
        return gameName;
    }

    public int getWinAmount()
    {
        return winAmount;
    }

    public List<WinResultCard> getWinResultCards()
    {
        // Can be null, because EmptyWinResult passes null for the cards. The stored list is
        // returned as is.
        return winResultCards;
    }

    public boolean isDoubleUpWin()
    {
        return doubleUpWin;
    }

    public String getWinTime()
    {
        return winTime;
    }

    public String getWinName()
    {
        return winName;
    }
}
