/*
 * Starts the app. onCreate reads the stored player name and either signs that player in at once or
 * shows a name prompt. The prompt's answer goes to a VerifyPlayerNameTask, whose result comes back
 * through taskDone: on success the player is signed in, otherwise the prompt is shown again with
 * the task's message. Signing in builds the profile bar, the home page pager and the menu around
 * one profile, then starts the rank task. initMenu and menuItemClicked are static so that
 * VideoPokerActivity can reuse the same menu setup and menu actions with its own game and client
 * interface.
 */
package com.gartatia.videopoker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.tasks.ServerTaskListener;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.tasks.playerranktask.PlayerRankTask;
import com.gartatia.videopoker.tasks.verifyplayernametask.VerifyPlayerNameTask;
import com.gartatia.videopoker.tasks.verifyplayernametask.VerifyPlayerNameTaskResult;
import com.gartatia.videopoker.ui.homepagepager.HomePagePager;
import com.gartatia.videopoker.ui.menu.Menu;
import com.gartatia.videopoker.ui.menu.MenuItem;
import com.gartatia.videopoker.ui.menu.MenuListener;
import com.gartatia.videopoker.ui.profile.ProfileBar;

/**
 * The launcher: signs the player in, asking for a name the first time, then shows the profile bar
 * and the home pages and polls the player's rank.
 */
public class HomeWindowActivity extends FragmentActivity implements ServerTaskListener, MenuListener
{
    /**
     * Local store that supplies the saved player name, signs players in and holds the sound
     * setting; it is created once in onCreate.
     */
    private ClientLocalInterface clientLocalInterface;
    /**
     * profile, profileBar and playerRankTask are set only by signIn. The menu listener is
     * registered there too, so menuItemClicked cannot run before they exist.
     */
    private Profile profile;
    private ProfileBar profileBar;
    private PlayerRankTask playerRankTask;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_window_layout);

        clientLocalInterface = new ClientLocalInterface(this, true);

        // A null name means no player has signed in here yet; ClientLocalInterfaceTest expects a
        // fresh store to return null. The first prompt therefore carries an empty message.
        String playerName = clientLocalInterface.getPlayerName();
        if (playerName != null)
        {
            signIn(playerName);
        }
        else
        {
            askPlayerName("");
        }
    }

    /**
     * The prompt cannot be cancelled, so the player must submit a name to get past it. The message
     * is blank the first time and is the failure text of the last check after that.
     */
    private void askPlayerName(String message)
    {
        final EditText playerNameEditText = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("Enter your player name")
                .setMessage(message)
                .setView(playerNameEditText)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Each OK starts a new task reporting to taskDone, which either signs in
                        // or shows this prompt again, so the prompt repeats until a name passes.
                        VerifyPlayerNameTask verifyPlayerNameTask = new VerifyPlayerNameTask(HomeWindowActivity.this);
                        verifyPlayerNameTask.setTaskListener(HomeWindowActivity.this);
                        verifyPlayerNameTask.execute(playerNameEditText.getText().toString());
                    }
                })
                .show();
    }

    @Override
    public void taskDone(ServerTaskResult result)
    {
        // Results of any other task type are ignored here.
        if (result instanceof VerifyPlayerNameTaskResult)
        {
            if (result.isSuccess())
            {
                // Signs in under the name the result returns, not the raw text that was typed.
                signIn(((VerifyPlayerNameTaskResult) result).getProfileName());
            }
            else
            {
                askPlayerName(result.getMessage());
            }
        }
    }

    /**
     * The profile has to exist before the bar, the pager and the menu are given it. The rank task
     * starts last, once the profile bar it is handed has been built.
     */
    private void signIn(String playerName)
    {
        profile = clientLocalInterface.signIn(playerName);

        profileBar = new ProfileBar(this);
        profileBar.setProfile(profile);

        HomePagePager homePagePager = new HomePagePager(this, clientLocalInterface);
        homePagePager.setProfile(profile);
        homePagePager.initActions();

        initMenu(this, clientLocalInterface.isSoundOn(), null, profile, this);

        playerRankTask = new PlayerRankTask(this, profileBar);
        // Uses the thread pool rather than plain execute, so this polling task does not hold up
        // tasks queued on the default serial executor.
        playerRankTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, profile);
    }

    /**
     * Returns null until signIn has run.
     */
    public PlayerRankTask getPlayerRankTask()
    {
        return playerRankTask;
    }

    @Override
    public void menuItemClicked(MenuItem menuItem)
    {
        menuItemClicked(this, menuItem, clientLocalInterface, profile);
        // Refreshes the bar so that a deposit's new credit total shows at once.
        profileBar.update();
    }

    /**
     * Builds the menu that the menu button shows; the home window has no game.
     */
    static void initMenu(Activity activity, boolean soundOn, Game game, Profile profile, MenuListener menuListener)
    {
        final Menu menu = new Menu(activity, soundOn);
        menu.setGame(game);
        menu.setProfile(profile);
        menu.addMenuListener(menuListener);
        // Actions are initialised only after the game, the profile and the listener are set.
        menu.initActions();
        // The click listener keeps the final menu built above, so one Menu serves every press of
        // the button.
        activity.findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                menu.show(view);
            }
        });
    }

    /**
     * The menu actions both activities share: a deposit is saved at once, and the sound setting is
     * the one every sound follows.
     */
    static void menuItemClicked(Activity activity, MenuItem menuItem, ClientInterface clientInterface, Profile profile)
    {
        // Any menu item not listed here does nothing in this method.
        switch (menuItem)
        {
            case DEPOSIT:
                // Adds a flat 500, so 20 credits become 520.
                profile.setCredits(profile.getCredits() + 500);
                clientInterface.saveProfile(profile);
                break;
            case SOUND_ON:
                clientInterface.setSoundOn(true);
                break;
            case SOUND_OFF:
                clientInterface.setSoundOn(false);
                break;
            case SHARE:
                // Sends a text containing this package's store link through whichever app the
                // player picks.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Play video poker with me: market://details?id=" + activity.getPackageName());
                activity.startActivity(shareIntent);
                break;
            case RATE:
                // With no app store installed, nothing handles the market link.
                try
                {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                }
                catch (ActivityNotFoundException e)
                {
                    // The failure is only logged, and the player sees nothing.
                    e.printStackTrace();
                }
                break;
        }
    }
}
