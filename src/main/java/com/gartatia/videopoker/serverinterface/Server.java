/*
 * Talks to a remote game server over short-lived TCP connections, one per request, for likes, win
 * uploads, the player's rank and the rank and win lists. Each method connects with a timeout,
 * writes one command line, and then either reads a single reply line and parses it or returns at
 * once. The list requests turn a reply of records separated by semicolons, with fields separated
 * by commas, into RankResult or WinResult objects. The methods share no state, so they can be
 * called in any order.
 */
package com.gartatia.videopoker.serverinterface;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.tasks.ranksrequesttask.EmptyRankResult;
import com.gartatia.videopoker.tasks.ranksrequesttask.RankResult;
import com.gartatia.videopoker.tasks.winsrequesttask.EmptyWinResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinsRequestOTAStringConverter;
import com.gartatia.videopoker.ui.homepagepager.WinResultCard;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Each call opens its own socket and sends one line, "<command>:<payload>". Every call except
 * sendWinData then reads one reply line. Codes: 1 player rank, 2 rank list, 3 wins list, 4 win
 * upload, 5 like. All exceptions are swallowed and turned into the default return.
 */
public class Server
{
    public static final String SERVER_ADDRESS = "poker-server.example";
    public static final int PORT = 12345;

    public boolean like(String winID)
    {
        boolean liked = false;
        try
        {
            SocketAddress socketAddress = new InetSocketAddress(SERVER_ADDRESS, PORT);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            // The connect timeout is 3000 ms here and in the other single-value calls; the list
            // requests below allow 30000 ms.
            socket.connect(socketAddress, 3000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream(), true);
            printWriter.println("5:" + winID);
            String response = bufferedReader.readLine();
            // Any reply other than "ok" (in any letter case), a closed stream or an exception
            // leaves the result false.
            if (response != null && response.equalsIgnoreCase("ok"))
            {
                liked = true;
            }
            bufferedReader.close();
            printWriter.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return liked;
    }

    public void sendWinData(String winData)
    {
        try
        {
            SocketAddress socketAddress = new InetSocketAddress(SERVER_ADDRESS, PORT);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.connect(socketAddress, 3000);
            // Autoflush is on, so println pushes the line out before the writer and socket are
            // closed. No reply is awaited.
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream(), true);
            printWriter.println("4:" + winData);
            printWriter.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int getPlayerRank(Profile profile)
    {
        int rank = -1;
        try
        {
            SocketAddress socketAddress = new InetSocketAddress(SERVER_ADDRESS, PORT);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.connect(socketAddress, 3000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream(), true);
            // The payload is the uid, level, level points, today's score and royal flush wins,
            // joined by commas in that order.
            printWriter.println("1:" + profile.getUid() + "," + profile.getLevel() + "," + profile.getLevelPoints() + "," + profile.getTodaysScore() + "," + profile.getRoyalFlushWins());
            String response = bufferedReader.readLine();
            if (response != null && !response.equalsIgnoreCase("error"))
            {
                // A reply that is not a plain integer throws NumberFormatException, which the
                // catch swallows, so the method returns -1 just as for "error" or a closed stream.
                rank = Integer.valueOf(response);
            }
            bufferedReader.close();
            printWriter.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rank;
    }

    /**
     * The profile argument is not used; only the command string is sent. An "error" reply, a
     * closed stream or an exception gives an empty list, while an "empty" reply gives a list
     * holding one EmptyRankResult.
     */
    public List<RankResult> requestRank(Profile profile, String rankRequestCommand)
    {
        List<RankResult> rankResults = new LinkedList<RankResult>();
        try
        {
            SocketAddress socketAddress = new InetSocketAddress(SERVER_ADDRESS, PORT);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.connect(socketAddress, 30000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream(), true);
            printWriter.println("2:" + rankRequestCommand);
            String response = bufferedReader.readLine();
            if (response != null && !response.equalsIgnoreCase("error"))
            {
                if (response.equalsIgnoreCase("empty"))
                {
                    rankResults.add(new EmptyRankResult());
                }
                else
                {
                    String responses[] = response.split(";");
                    for (String r : responses)
                    {
                        // Each record reads "int,text,int...". For example "3,Ann,120,4" gives
                        // RankResult(3, "Ann") with stats 120 and 4 added in order. A record with
                        // fewer than two fields throws, and the entries parsed before it are still
                        // returned.
                        String responseTokens[] = r.split(",");
                        RankResult rankResult = new RankResult(Integer.valueOf(responseTokens[0]), responseTokens[1]);
                        for (int t = 2; t < responseTokens.length; t++)
                        {
                            rankResult.addStat(Integer.valueOf(responseTokens[t]));
                        }
                        rankResults.add(rankResult);
                    }
                }
            }
            bufferedReader.close();
            printWriter.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rankResults;
    }

    /**
     * Uses the same reply handling as requestRank, but each record becomes a WinResult and "empty"
     * becomes one EmptyWinResult. If a record fails to parse, the exception ends the loop and the
     * list holds only the records parsed before it.
     */
    public List<WinResult> requestWins(Profile profile, String winRequestCommand)
    {
        List<WinResult> winResults = new LinkedList<WinResult>();
        try
        {
            SocketAddress socketAddress = new InetSocketAddress(SERVER_ADDRESS, PORT);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.connect(socketAddress, 30000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream(), true);
            printWriter.println("3:" + winRequestCommand);
            String response = bufferedReader.readLine();
            if (response != null && !response.equalsIgnoreCase("error"))
            {
                if (response.equalsIgnoreCase("empty"))
                {
                    winResults.add(new EmptyWinResult());
                }
                else
                {
                    String[] responses = response.split(";");
                    for (String r : responses)
                    {
                        // time,double_up,player_name,game_id,win_rule_id,win_amount,(card_id,held)...,likes
                        String[] responseTokens = r.split(",");
                        long time = Long.valueOf(responseTokens[0]);
                        // The time is milliseconds since the epoch, formatted with the device's
                        // default locale pattern; the raw value is also passed on as a string.
                        SimpleDateFormat dateFormat = new SimpleDateFormat();
                        String dateString = dateFormat.format(new Date(time));
                        boolean doubleUpWin = false;
                        if (responseTokens[1].equals("1"))
                        {
                            doubleUpWin = true;
                        }
                        String playerName = responseTokens[2];
                        String gameName = WinsRequestOTAStringConverter.getGameName(Integer.valueOf(responseTokens[3]));
                        String winRuleName = WinsRequestOTAStringConverter.getWinRuleName(Integer.valueOf(responseTokens[4]));
                        int winAmount = Integer.valueOf(responseTokens[5]);
                        List<WinResultCard> cards = new LinkedList<WinResultCard>();
                        // Cards are read as (id, held) pairs from index 6, stopping before the
                        // last token. A 17-token record (6 header fields, 5 pairs, likes) reads t
                        // = 6 to 14. A 16-token record with no likes stops at the same point, so
                        // both give five cards.
                        for (int t = 6; t < responseTokens.length - 1; t += 2)
                        {
                            int cardID = Integer.valueOf(responseTokens[t]);
                            boolean held = false;
                            if (responseTokens[t+1].equals("1"))
                            {
                                held = true;
                            }
                            cards.add(new WinResultCard(cardID, held));
                        }
                        int numberOfLikes = -1;
                        // Only a 17-token record carries a like count; any other length leaves
                        // numberOfLikes at -1.
                        if (responseTokens.length == 17)
                        {
                            numberOfLikes = Integer.valueOf(responseTokens[16]);
                        }
                        WinResult winResult = new WinResult(String.valueOf(time), playerName, gameName, winRuleName, winAmount, cards, doubleUpWin, dateString, numberOfLikes);
                        winResults.add(winResult);
                    }
                }
            }
            bufferedReader.close();
            printWriter.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return winResults;
    }
}
