/*
 * Checks a proposed player name locally behind a progress dialog, without calling the server.
 */
package com.gartatia.videopoker.tasks.verifyplayernametask;

import android.app.Activity;

import com.gartatia.videopoker.tasks.ServerTask;
import com.gartatia.videopoker.tasks.ServerTaskResult;

public class VerifyPlayerNameTask extends ServerTask<String>
{

    public VerifyPlayerNameTask(Activity activity)
    {
        super (activity,"Checking player names...",true);
    }

    @Override
    protected ServerTaskResult doInBackground(String... args)
    {
        // The checks run in order and the first failure wins: a length of 2 or less, then a length
        // over 15, then any comma, semicolon or pipe. For example, "ab" fails on length, a
        // 15-character name passes both length checks, and "a|bc" fails only the character check.
        // Every result echoes the name back.
        return args[0].length()<=2?
                new VerifyPlayerNameTaskResult("Player name must be 3 characters or more",false,args[0]):
                args[0].length()>15?
                        new VerifyPlayerNameTaskResult("Player name must be less than 15 characters",false,args[0]):
                        args[0].contains(",") || args[0].contains(";") || args[0].contains("|")?
                                new VerifyPlayerNameTaskResult("Player name cannot contain ; , or |",false,args[0]):
                                new VerifyPlayerNameTaskResult("",true,args[0]);
    }
}
