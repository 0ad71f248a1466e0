/*
 * Bundles a game with two Android resource ids, one for the logo drawable and one for the
 * ImageView that shows it, so that a GameView can display the game's logo.
 */
package com.gartatia.videopoker.gamedescriptor;

import com.gartatia.videopoker.context.game.Game;

public class GameDescriptor
{
    private Game game;
    private int gameLogoID;
    private int gameLogoImageViewID;

    public GameDescriptor(Game game, int gameLogoID, int gameLogoImageViewID)
    {
        this.gameLogoID = gameLogoID;
        this.gameLogoImageViewID = gameLogoImageViewID;
        this.game = game;
    }

    public int getGameLogoID()
    {
        return gameLogoID;
    }

    public int getGameLogoImageViewID()
    {
        return gameLogoImageViewID;
    }

    public Game getGame()
    {
        return game;
    }
}
