/*
 * Keeps one socket open to the game server so several lines can be exchanged over the same
 * connection. connect must succeed before write is used, since write needs the reader and writer
 * it creates.
 */
package com.gartatia.videopoker.serverinterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class ServerClient
{
    public static final String SERVER_NAME = "poker-server.example";
    public static final int SERVER_PORT = 12345;
    private Socket socket;
    private BufferedReader bufferedReader;
    private PrintWriter printWriter;

    /**
     * Closes any earlier socket before opening a new one, so only one connection is held. It
     * returns false when connecting fails, leaving the fields from the failed or earlier attempt
     * in place.
     */
    public boolean connect()
    {
        boolean returnValue = true;
        try
        {
            if (socket != null)
            {
                socket.close();
            }
            socket = new Socket(SERVER_NAME, SERVER_PORT);
            // Sets a 3000 ms read timeout, so a readLine in write gives up instead of blocking
            // indefinitely.
            socket.setSoTimeout(3000);
            bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            printWriter = new PrintWriter(socket.getOutputStream(), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Returns "" when no reply is wanted, the reply line when one is read, and null when reading
     * fails or times out. readLine also returns null if the server has closed the stream.
     */
    public String write(String messageToServer, boolean readResponse)
    {
        printWriter.println(messageToServer);
        if (readResponse)
        {
            String readLine = "";
            try
            {
                readLine = bufferedReader.readLine();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
            return readLine;
        }
        return "";
    }
}
