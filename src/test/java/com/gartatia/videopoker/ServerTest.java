/*
 * Each step sets up a one-shot listener with answerOnce, makes one Server call that connects to
 * it, and, where the request matters, reads the line the listener received from request. The
 * replies "empty", "error", "ok" and rows separated by ";" with fields separated by "," show what
 * each Server method turns them into.
 */
package com.gartatia.videopoker;

import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.Server;
import com.gartatia.videopoker.tasks.ranksrequesttask.EmptyRankResult;
import com.gartatia.videopoker.tasks.ranksrequesttask.RankResult;
import com.gartatia.videopoker.tasks.winsrequesttask.EmptyWinResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinResult;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How Server reads the game server's replies, each given by a server on this machine that answers
 * one request.
 */
public class ServerTest
{
    /**
     * The player-rank request is built from this profile's id and numbers, as the expected
     * "1:Alice_1,2,300,300,1" shows.
     */
    private static final Profile ALICE = new Profile("Alice", "Alice_1", 500, -1, 300, 2, 300, 1, System.currentTimeMillis());

    /**
     * Completes with the single request line the latest listener read, or fails if it could not
     * serve the connection.
     */
    private CompletableFuture<String> request;

    private void answerOnce(String reply) throws Exception
    {
        ServerSocket serverSocket = new ServerSocket();
        // SO_REUSEADDR must be set before bind to take effect; it lets each call rebind
        // Server.PORT while the previous connection is still closing.
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), Server.PORT));
        // The listener runs on the common pool, so the Server call on the test thread can connect
        // while accept waits.
        request = CompletableFuture.supplyAsync(() ->
        {
            try (Socket socket = serverSocket.accept())
            {
                // Closed before the reply, so the next request can listen on the port at once.
                serverSocket.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String line = reader.readLine();
                // The PrintWriter flushes on println, so the reply is sent before the wait for the
                // client to close.
                new PrintWriter(socket.getOutputStream(), true).println(reply);
                // The request is only done once the client has closed its end.
                socket.setSoTimeout(5000);
                reader.readLine();
                return line;
            }
            catch (Exception e)
            {
                // Any failure, including the five-second timeout, fails request, so request.get()
                // in the test throws ExecutionException.
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void emptyAndErrorReplies() throws Exception
    {
        // "empty" still gives a one-item list holding an Empty result, whereas "error" below gives
        // an empty list.
        answerOnce("empty");
        List<RankResult> ranks = new Server().requestRank(ALICE, "top_25");
        assertEquals("2:top_25", request.get());
        assertEquals(1, ranks.size());
        assertTrue(ranks.get(0) instanceof EmptyRankResult);
        answerOnce("empty");
        List<WinResult> wins = new Server().requestWins(ALICE, "latest_");
        assertEquals("3:latest_", request.get());
        assertTrue(wins.get(0) instanceof EmptyWinResult);

        answerOnce("error");
        assertTrue(new Server().requestRank(ALICE, "top_today").isEmpty());
        answerOnce("error");
        assertTrue(new Server().requestWins(ALICE, "fame_wins_").isEmpty());
        answerOnce("error");
        // On "error" the player rank is -1.
        assertEquals(-1, new Server().getPlayerRank(ALICE));
        assertEquals("1:Alice_1,2,300,300,1", request.get());
        answerOnce("error");
        // like sends "5:" with the win id and returns true only for "ok".
        assertFalse(new Server().like("1700000000000"));
        assertEquals("5:1700000000000", request.get());
        answerOnce("ok");
        assertTrue(new Server().like("1700000000000"));
        assertEquals("5:1700000000000", request.get());
    }

    @Test
    public void rowsOfRanksAndWins() throws Exception
    {
        // A rank row is rank, player name, then the rest as the stats list, so "2,Alice_1,2,300"
        // gives rank 2 and stats [2, 300].
        answerOnce("1,Bob_1,5,10;2,Alice_1,2,300");
        List<RankResult> ranks = new Server().requestRank(ALICE, "Alice_1,2,300");
        assertEquals(2, ranks.get(1).getRank());
        assertEquals("Alice_1", ranks.get(1).getPlayerName());
        assertEquals(Arrays.asList(2, 300), ranks.get(1).getStats());

        String win = "1700000000000,0,Alice,0,11,125,15,1,16,1,17,1,18,0,23,0";
        // The first row has 16 fields and the second 17; the row without the extra field gets -1
        // likes and the row ending in 4 gets 4.
        answerOnce(win + ";" + "1700000000001,1,Bob,6,9,400,55,0,56,1,57,0,58,0,3,0,4");
        List<WinResult> wins = new Server().requestWins(ALICE, "latest_");
        assertEquals(2, wins.size());
        WinResult withoutLikes = wins.get(0);
        assertEquals(-1, withoutLikes.getLikes());
        assertEquals("1700000000000", withoutLikes.getWinId());
        assertEquals("JACKS OR BETTER", withoutLikes.getGameName());
        assertEquals("FOUR OF A KIND", withoutLikes.getWinName());
        assertEquals(125, withoutLikes.getWinAmount());
        assertFalse(withoutLikes.isDoubleUpWin());
        // The ten fields after the amount pair up as five card id and held flag, so card 4 is 23,
        // card 2 is held (1) and card 3 is not (0); the second field, 0 here and 1 in Bob's row,
        // matches isDoubleUpWin.
        assertEquals(5, withoutLikes.getWinResultCards().size());
        assertEquals(23, withoutLikes.getWinResultCards().get(4).getCardID());
        assertTrue(withoutLikes.getWinResultCards().get(2).isHeld());
        assertFalse(withoutLikes.getWinResultCards().get(3).isHeld());

        WinResult withLikes = wins.get(1);
        assertEquals(4, withLikes.getLikes());
        assertTrue(withLikes.isDoubleUpWin());
        assertEquals("DEUCES WILD", withLikes.getGameName());
        assertEquals("FOUR DEUCES", withLikes.getWinName());
        assertEquals(5, withLikes.getWinResultCards().size());
        // Bob's row likewise ends its cards with id 3, just before its like count.
        assertEquals(3, withLikes.getWinResultCards().get(4).getCardID());
    }
}
