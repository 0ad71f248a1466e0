// Stand-in for the video poker game server, which can't be had here: keeps in memory what the app
// tells it and answers from that; listens on 127.0.0.1:12345.
// Protocol (see the app's Server.java): one line "<command>:<payload>" per connection, answered
// with one line, except command 4. 1 player rank, 2 rank list, 3 wins list, 4 win upload, 5 like.
package pokerserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StandInServer
{
    public static final int DEFAULT_PORT = 12345;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int MAX_RANK_ROWS = 100;
    private static final int MAX_WIN_ROWS = 50;
    private static final int NEIGHBOURS = 10;
    // time,double_up,player_name,game_id,win_rule_id,win_amount, then five card_id,held pairs.
    private static final Pattern WIN_LINE = Pattern.compile("\\d{1,18},\\d{1,9},[^,;]*(,-?\\d{1,9}){13}");
    // Level desc, then level points desc, then uid so that equal players keep a fixed order.
    private static final Comparator<Player> BY_LEVEL = Comparator.<Player>comparingInt(p -> -p.level)
            .thenComparingInt(p -> -p.levelPoints).thenComparing(p -> p.uid);

    private static class Player
    {
        String uid;
        int level, levelPoints, todaysScore, royalFlushWins;
        long reportedAt;
    }

    private static class Win
    {
        String line, id;
        long time;
        int amount, likes;
    }

    private final ServerSocket serverSocket;
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final List<Win> wins = new ArrayList<Win>();
    private Thread acceptThread;

    public StandInServer(int port) throws IOException
    {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public int getPort()
    {
        return serverSocket.getLocalPort();
    }

    public void start()
    {
        acceptThread = new Thread(() ->
        {
            while (!serverSocket.isClosed())
            {
                try
                {
                    Socket socket = serverSocket.accept();
                    Thread handler = new Thread(() -> handle(socket));
                    handler.setDaemon(true);
                    handler.start();
                }
                catch (IOException e)
                {
                    // Thrown once close() shuts the socket, which ends the loop.
                }
            }
        }, "stand-in-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public void close() throws IOException
    {
        serverSocket.close();
    }

    private void handle(Socket socket)
    {
        try (socket)
        {
            socket.setSoTimeout(10000);
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            String answer = line == null ? null : answer(line);
            if (answer != null)
            {
                new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8).println(answer);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /** Answers one request line; null means no answer is sent, as for command 4. */
    public synchronized String answer(String line)
    {
        int colon = line.indexOf(':');
        String command = colon < 0 ? line : line.substring(0, colon);
        String payload = colon < 0 ? "" : line.substring(colon + 1);
        try
        {
            switch (command)
            {
                case "1": return playerRank(payload.split(",", -1));
                case "2": return rankList(payload);
                case "3": return winsList(payload);
                case "4": addWin(payload); return null;
                case "5": return like(payload);
                default: return "error";
            }
        }
        catch (NumberFormatException e)
        {
            return "error";
        }
    }

    private List<Player> byLevel()
    {
        List<Player> list = new ArrayList<Player>(players.values());
        list.sort(BY_LEVEL);
        return list;
    }

    private String playerRank(String[] tokens)
    {
        if (tokens.length != 5 || tokens[0].isEmpty())
        {
            return "error";
        }
        Player player = new Player();
        player.uid = tokens[0];
        player.level = Integer.parseInt(tokens[1]);
        player.levelPoints = Integer.parseInt(tokens[2]);
        player.todaysScore = Integer.parseInt(tokens[3]);
        player.royalFlushWins = Integer.parseInt(tokens[4]);
        player.reportedAt = System.currentTimeMillis();
        players.put(player.uid, player);
        return String.valueOf(byLevel().indexOf(player) + 1);
    }

    private String rankList(String payload)
    {
        List<Player> list = new ArrayList<Player>(players.values());
        ToIntFunction<Player> stat = p -> p.levelPoints;
        int from = 0;
        int to = MAX_RANK_ROWS;
        if (payload.equals("top_25"))
        {
            list.sort(BY_LEVEL);
        }
        else if (payload.equals("top_today"))
        {
            long today = System.currentTimeMillis() / DAY_MILLIS;
            list.removeIf(p -> p.reportedAt / DAY_MILLIS != today);
            list.sort(Comparator.<Player>comparingInt(p -> -p.todaysScore).thenComparing(BY_LEVEL));
            stat = p -> p.todaysScore;
        }
        else if (payload.equals("top_royal_flush"))
        {
            list.removeIf(p -> p.royalFlushWins < 1);
            list.sort(Comparator.<Player>comparingInt(p -> -p.royalFlushWins).thenComparing(BY_LEVEL));
            stat = p -> p.royalFlushWins;
        }
        else
        {
            String[] tokens = payload.split(",", -1);
            if (tokens.length != 3 || tokens[0].isEmpty())
            {
                return "error";
            }
            int level = Integer.parseInt(tokens[1]);
            int levelPoints = Integer.parseInt(tokens[2]);
            // A player first seen here has reported no today's score, so stays out of top_today.
            Player player = players.computeIfAbsent(tokens[0], uid -> new Player());
            player.uid = tokens[0];
            player.level = level;
            player.levelPoints = levelPoints;
            list = byLevel();
            int index = list.indexOf(player);
            from = Math.max(0, index - NEIGHBOURS);
            to = index + NEIGHBOURS + 1;
        }
        // Rows are "rank,uid,level,stat", the rank being the place in this ordering.
        List<String> rows = new ArrayList<String>();
        for (int i = from; i < list.size() && i < to; i++)
        {
            Player p = list.get(i);
            rows.add((i + 1) + "," + p.uid + "," + p.level + "," + stat.applyAsInt(p));
        }
        return rows.isEmpty() ? "empty" : String.join(";", rows);
    }

    private String winsList(String payload)
    {
        Comparator<Win> order;
        if (payload.equals("latest_"))
        {
            order = Comparator.comparingLong(w -> -w.time);
        }
        else if (payload.equals("top_today_") || payload.equals("fame_wins_"))
        {
            order = Comparator.comparingInt(w -> -w.amount);
        }
        else
        {
            return "error";
        }
        List<Win> list = new ArrayList<Win>(wins);
        if (payload.equals("top_today_"))
        {
            long today = System.currentTimeMillis() / DAY_MILLIS;
            list.removeIf(w -> w.time / DAY_MILLIS != today);
        }
        // Reversed before the stable sort, so among equal keys the later upload comes first.
        Collections.reverse(list);
        list.sort(order);
        String rows = list.stream().limit(MAX_WIN_ROWS).map(w -> w.line + "," + w.likes).collect(Collectors.joining(";"));
        return rows.isEmpty() ? "empty" : rows;
    }

    private void addWin(String payload)
    {
        // A line the app could not read back is dropped; there is no answer either way.
        if (!WIN_LINE.matcher(payload).matches())
        {
            return;
        }
        String[] tokens = payload.split(",", -1);
        Win win = new Win();
        win.line = payload;
        win.id = tokens[0];
        win.time = Long.parseLong(tokens[0]);
        win.amount = Integer.parseInt(tokens[5]);
        wins.add(win);
    }

    private String like(String winID)
    {
        for (Win win : wins)
        {
            if (win.id.equals(winID))
            {
                win.likes++;
                return "ok";
            }
        }
        return "error";
    }

    public static void main(String[] args) throws Exception
    {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Stand-in poker server listening on 127.0.0.1:" + server.getPort());
        server.acceptThread.join();
    }
}
