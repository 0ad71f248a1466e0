/*
 * Runs one poker game. onCreate signs in the player named in the intent, then picks the game class
 * and its logo from the SELECTED_GAME name. It wires the profile bar, the win table, the message
 * label, the card slots, the bet panel, the play button and the menu to that one Game object
 * before setting it READY. The game is the shared state: every panel is built on it, and the
 * profile bar listens to it. Menu actions are the home window's shared ones, plus one extra step:
 * a deposit restarts a game stopped for lack of credits.
 */
package com.gartatia.videopoker;

import android.app.Activity;
import android.os.Bundle;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.gamedescriptor.GameDescriptor;
import com.gartatia.videopoker.gamedescriptor.GameView;
import com.gartatia.videopoker.games.AcesAndFaces;
import com.gartatia.videopoker.games.BonusDeluxe;
import com.gartatia.videopoker.games.DeucesWild;
import com.gartatia.videopoker.games.DoubleBonus;
import com.gartatia.videopoker.games.DoubleDoubleBonus;
import com.gartatia.videopoker.games.JacksOrBetter;
import com.gartatia.videopoker.games.JokerPoker;
import com.gartatia.videopoker.games.TensOrBetter;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.ui.betbuttons.BetPanel;
import com.gartatia.videopoker.ui.cardslots.CardSlots;
import com.gartatia.videopoker.ui.menu.MenuItem;
import com.gartatia.videopoker.ui.menu.MenuListener;
import com.gartatia.videopoker.ui.playbutton.PlayButton;
import com.gartatia.videopoker.ui.profile.ProfileBar;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;
import com.gartatia.videopoker.ui.wintable.MessageLabel;
import com.gartatia.videopoker.ui.wintable.WinTable;
import com.google.android.gms.ads.AdView;

/**
 * Plays the game named by the SELECTED_GAME extra for the player named by PLAYER_NAME.
 */
public class VideoPokerActivity extends Activity implements MenuListener
{
    private ClientLocalInterface clientLocalInterface;
    private Profile profile;
    private Game game;
    private ProfileBar profileBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_poker_layout);

        // The flag arrives as a string. Anything but "true", including a missing extra, turns
        // sound off.
        boolean soundOn = "true".equals(getIntent().getStringExtra("SOUND_ON"));
        clientLocalInterface = new ClientLocalInterface(this, soundOn);
        profile = clientLocalInterface.signIn(getIntent().getStringExtra("PLAYER_NAME"));

        int gameLogoID;
        // The extra must be present, because a switch on a null string throws
        // NullPointerException. Any name not matched here plays Jacks or Better.
        switch (getIntent().getStringExtra("SELECTED_GAME"))
        {
            case TensOrBetter.GAME_NAME:
                game = new TensOrBetter(this, clientLocalInterface);
                gameLogoID = R.drawable.tens_or_better_logo;
                break;
            case DoubleBonus.GAME_NAME:
                game = new DoubleBonus(this, clientLocalInterface);
                gameLogoID = R.drawable.double_bonus_logo;
                break;
            case DoubleDoubleBonus.GAME_NAME:
                game = new DoubleDoubleBonus(this, clientLocalInterface);
                gameLogoID = R.drawable.double_double_bonus_logo;
                break;
            case AcesAndFaces.GAME_NAME:
                game = new AcesAndFaces(this, clientLocalInterface);
                gameLogoID = R.drawable.aces_and_faces_logo;
                break;
            case BonusDeluxe.GAME_NAME:
                game = new BonusDeluxe(this, clientLocalInterface);
                gameLogoID = R.drawable.bonus_deluxe_logo;
                break;
            case DeucesWild.GAME_NAME:
                game = new DeucesWild(this, clientLocalInterface);
                gameLogoID = R.drawable.deuces_wild_logo;
                break;
            case JokerPoker.GAME_NAME:
                game = new JokerPoker(this, clientLocalInterface);
                gameLogoID = R.drawable.joker_wild_logo;
                break;
            default:
                game = new JacksOrBetter(this, clientLocalInterface);
                gameLogoID = R.drawable.jacks_or_better_logo;
                break;
        }
        game.setProfile(profile);

        // Sounds are loaded before the panels are built and before the game is set READY.
        SoundManager.getInstance(this).load();

        profileBar = new ProfileBar(this);
        profileBar.setProfile(profile);
        // Registered as a context listener, so profile changes made by the game reach the bar.
        game.addContextListener(profileBar);

        // These objects are not kept in fields; each is built from this activity and the game.
        // Only the card slots, the bet panel and the play button need initActions.
        new GameView(this, new GameDescriptor(game, gameLogoID, R.id.game_logo_image_view));
        new WinTable(game, this);
        new MessageLabel(this, game);
        new CardSlots(this, game, clientLocalInterface).initActions();
        new BetPanel(this, game, clientLocalInterface).initActions();
        new PlayButton(this, game, clientLocalInterface).initActions();

        // soundOn here comes from the intent, while the home window reads its setting from the
        // store.
        HomeWindowActivity.initMenu(this, soundOn, game, profile, this);

        game.setAdView((AdView) findViewById(R.id.ad_view));
        // READY is set last, after the ad view and every panel are in place.
        game.setGameState(GameState.READY);
    }

    @Override
    public void menuItemClicked(MenuItem menuItem)
    {
        HomeWindowActivity.menuItemClicked(this, menuItem, clientLocalInterface, profile);
        // A deposit restarts play only from NO_CREDITS, and any other state is left as it was. The
        // bar is refreshed either way.
        if (menuItem == MenuItem.DEPOSIT && game.getGameState() == GameState.NO_CREDITS)
        {
            game.setGameState(GameState.READY);
        }
        profileBar.update();
    }
}
