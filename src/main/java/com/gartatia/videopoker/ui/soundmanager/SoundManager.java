/*
 * Plays the game's six sound effects through one SoundPool held by a lazily created singleton.
 * load() builds the pool and stores the sample id of each raw resource, and playSound() maps a
 * SoundName to its id and plays it once at normal rate. load() has to run before playSound(), and
 * unload() releases the pool, so playing again needs another load().
 */
package com.gartatia.videopoker.ui.soundmanager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.gartatia.videopoker.R;

public class SoundManager {

    private Context context;

    private int id_deal;
    private int id_jackpot_win;
    private int id_large_win;
    private int id_small_win;
    private int id_button_press;
    private int id_lost;

    private SoundPool soundPool;

    private static SoundManager instance;

    /**
     * Keeps only the application context, so the static instance does not hold on to the Activity
     * passed in.
     */
    private SoundManager(Activity context) {
        this.context = context.getApplicationContext();
    }

    public void load() {
        // maximum number of simultaneous streams
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Each returned sample id is kept for playSound(); calling load() again replaces the pool
        // and all six ids.
        id_deal = soundPool.load(context, R.raw.deal_card, 1);
        id_button_press = soundPool.load(context, R.raw.button, 1);
        id_small_win = soundPool.load(context, R.raw.small_win, 1);
        id_large_win = soundPool.load(context, R.raw.large_win, 1);
        id_jackpot_win = soundPool.load(context, R.raw.jackpot, 1);
        id_lost = soundPool.load(context, R.raw.double_up_lost, 1);
    }

    public void unload() {
        soundPool.release();
    }

    /**
     * Only the first caller's application context is kept; the argument is ignored on later calls.
     */
    public static SoundManager getInstance(Activity context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }

        return instance;
    }

    public void playSound(SoundName soundName, boolean mute) {

        float leftVolume = 1f;
        float rightVolume = 1f;
        // Muting still starts the sound, only at zero volume on both channels.
        if( mute ) {
        	leftVolume = 0f;
        	rightVolume = 0f;
        }
        
        switch (soundName) {
            case DRAW_CARD:
                soundPool.play(id_deal, leftVolume, rightVolume, 1, 0, 1f);
                break;
            case BUTTON_PRESS:
                // Priority 2 ranks button presses above the other sounds, which use 1, when the
                // single stream is contested.
                soundPool.play(id_button_press, leftVolume, rightVolume, 2, 0, 1f);
                break;
            case SMALL_WIN:
                soundPool.play(id_small_win, leftVolume, rightVolume, 1, 0, 1f);
                break;
            case LARGE_WIN:
                soundPool.play(id_large_win, leftVolume, rightVolume, 1, 0, 1f);
                break;
            case JACKPOT_WIN:
                soundPool.play(id_jackpot_win, leftVolume, rightVolume, 1, 0, 1f);
                break;
            case LOST:
                soundPool.play(id_lost, leftVolume, rightVolume, 1, 0, 1f);
                break;
            default:
                break;
        }
    }

}
