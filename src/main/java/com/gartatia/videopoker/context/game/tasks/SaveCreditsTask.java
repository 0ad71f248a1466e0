/*
 * Saves the profile of the first Game passed, on AsyncTask's background thread, then returns that
 * same Game as the task result.
 */
package com.gartatia.videopoker.context.game.tasks;

import android.os.AsyncTask;

import com.gartatia.videopoker.context.game.Game;

public class SaveCreditsTask extends AsyncTask<Game, Void, Game>
{
    @Override
    protected Game doInBackground(Game... games)
    {
        games[0].getClientInterface().saveProfile(games[0].getProfile());
        return games[0];
    }

}
