/*
 * Wires the game-selection page. The constructor finds nine image views in the inflated layout and
 * gives them one shared square size. initActions attaches a click listener to each: eight call
 * gameSelected with a fixed game key, and the ninth opens a store listing through an ACTION_VIEW
 * intent. gameSelected starts VideoPokerActivity with the game, the player name and the sound
 * setting, then stops any running rank task, clears four PageLoadHistory flags and finishes the
 * hosting activity. setProfile must run before any game is tapped, because gameSelected reads the
 * player name from the stored profile.
 */
package com.gartatia.videopoker.ui.gamesview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gartatia.videopoker.HomeWindowActivity;
import com.gartatia.videopoker.R;
import com.gartatia.videopoker.VideoPokerActivity;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.homepagepager.PageLoadHistory;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

/**
 * This class represents the games view.
 */
public class GamesView extends UIElement {
    /**
     * Set only through setProfile and read by gameSelected for the player name.
     */
    private Profile profile;
    /**
     * Queried at tap time, so the sound setting passed on is the one current when the game is
     * chosen.
     */
    private ClientInterface clientInterface;

    private ImageView jacksOrBetterImageButton;
    private ImageView tensOrBetterImageButton;
    private ImageView doubleBonusImageButton;
    private ImageView doubleDoubleBonusImageButton;
    private ImageView acesAndFacesImageButton;
    private ImageView bonusDeluxeImageButton;
    private ImageView jokerPokerImageButton;
    private ImageView deucesWildImageButton;
    private ImageView moreGamesImageView;


    public GamesView(Activity activity, ViewGroup rootView, ClientInterface clientInterface) {
        super(activity);
        this.clientInterface = clientInterface;
        // One square LayoutParams object sized from SizeUtil is shared by all nine views, so a
        // later change to it would resize every logo together.
        LinearLayout.LayoutParams imageButtonLayoutParams = new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getGameButtonsSize(),SizeUtil.getInstance(activity).getGameButtonsSize());
        // Each margin is one sixth of the button size with integer division. A size of 120 gives
        // 20 on every side and 100 gives 16, so neighbouring logos sit two margins apart.
        imageButtonLayoutParams.setMargins(SizeUtil.getInstance(activity).getGameButtonsSize()/6,SizeUtil.getInstance(activity).getGameButtonsSize()/6,SizeUtil.getInstance(activity).getGameButtonsSize()/6,SizeUtil.getInstance(activity).getGameButtonsSize()/6);

        // The layout must contain each of the nine ids; findViewById returns null for a missing
        // one, and the following setLayoutParams call then throws.
        jacksOrBetterImageButton = (ImageView)rootView.findViewById(R.id.jack_or_better_logo_image_view);
        jacksOrBetterImageButton.setLayoutParams(imageButtonLayoutParams);

        tensOrBetterImageButton = (ImageView)rootView.findViewById(R.id.tens_or_better_logo_image_view);
        tensOrBetterImageButton.setLayoutParams(imageButtonLayoutParams);

        doubleBonusImageButton = (ImageView)rootView.findViewById(R.id.double_bonus_logo_image_view);
        doubleBonusImageButton.setLayoutParams(imageButtonLayoutParams);
        
        doubleDoubleBonusImageButton = (ImageView)rootView.findViewById(R.id.double_double_bonus_logo_image_view);
        doubleDoubleBonusImageButton.setLayoutParams(imageButtonLayoutParams);
        
        acesAndFacesImageButton = (ImageView)rootView.findViewById(R.id.aces_and_faces_logo_image_view);
        acesAndFacesImageButton.setLayoutParams(imageButtonLayoutParams);
        
        bonusDeluxeImageButton = (ImageView)rootView.findViewById(R.id.bonus_deluxe_logo_image_view);
        bonusDeluxeImageButton.setLayoutParams(imageButtonLayoutParams);
        
        jokerPokerImageButton = (ImageView)rootView.findViewById(R.id.joker_poker_logo_image_view);
        jokerPokerImageButton.setLayoutParams(imageButtonLayoutParams);
        
        deucesWildImageButton = (ImageView)rootView.findViewById(R.id.deuces_wild_logo_image_view);
        deucesWildImageButton.setLayoutParams(imageButtonLayoutParams);
        
        moreGamesImageView = (ImageView)rootView.findViewById(R.id.more_games_logo_image_view);
        moreGamesImageView.setLayoutParams(imageButtonLayoutParams);
    }

    /**
     * Sets the local profile.
     * @param profile The local profile.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;

        update();
    }

    /**
     * Initializes all actions.
     */
    @Override
    public void initActions() {
        // Each listener passes a fixed upper-case key that VideoPokerActivity receives as the
        // SELECTED_GAME extra; the joker logo sends JOKER WILD.
        jacksOrBetterImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("JACKS OR BETTER");
            }
        });

        tensOrBetterImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("TENS OR BETTER");
            }
        });
        
        doubleBonusImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("DOUBLE BONUS");
            }
        });
        
        doubleDoubleBonusImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("DOUBLE DOUBLE BONUS");
            }
        });
        
        acesAndFacesImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("ACES AND FACES");
            }
        });
        
        bonusDeluxeImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("BONUS DELUXE");
            }
        });
        
        jokerPokerImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("JOKER WILD");
            }
        });
        
        deucesWildImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gameSelected("DEUCES WILD");
            }
        });
        
        moreGamesImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This uses ACTION_VIEW on a market URI. If no installed app handles that scheme,
                // the tap does nothing.
                Intent moreGamesIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.gartatia.videopokerpro"));
                // The exception is printed and swallowed, so the home activity keeps running
                // instead of crashing.
                try {
                    activity.startActivity(moreGamesIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Start a new video poker.
     */
    private void gameSelected(String selectedGame) {
        // All extras are strings: the game key, the player name from the stored profile and the
        // sound flag.
        Intent i = new Intent(activity, VideoPokerActivity.class);
        i.putExtra("SELECTED_GAME", selectedGame);
        i.putExtra("PLAYER_NAME", profile.getPlayerName());
        // Sound is sent as the text "true" or "false" rather than as a boolean extra, so the
        // receiver must read it with a string getter.
        String soundOn = "false";
        if (clientInterface.isSoundOn()) {
            soundOn = "true";
        }
        i.putExtra("SOUND_ON", soundOn);
        activity.startActivity(i);

        // The host activity must be a HomeWindowActivity for this cast. A running rank task is
        // told to stop through its own flag and is also cancelled.
        if (((HomeWindowActivity)activity).getPlayerRankTask() != null) {
            ((HomeWindowActivity)activity).getPlayerRankTask().setShouldStop(true);
            ((HomeWindowActivity)activity).getPlayerRankTask().cancel(true);

        }
        // All four page flags are cleared before leaving, so each ranking page counts as not
        // loaded afterwards; MyRankFragment sets its flag back to true only after a successful
        // load.
        PageLoadHistory.getInstance().setMyRankPage(false);
        PageLoadHistory.getInstance().setTopRanksPage(false);
        PageLoadHistory.getInstance().setTopRanksTodayPage(false);
        PageLoadHistory.getInstance().setRoyalFlushPage(false);
        // Finishing the home activity after starting the game means this instance is gone when the
        // poker screen closes.
        activity.finish();

    }

    /**
     * Nothing to refresh here; setProfile still calls it after storing the profile.
     */
    @Override
    public void update() {
    }
}
