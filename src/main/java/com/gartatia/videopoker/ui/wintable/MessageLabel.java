/*
 * Keeps one TextView in step with the game state, showing a bet prompt, a win amount, a jackpot
 * notice or a deposit request, and hiding it otherwise. It registers as a listener of the Game and
 * reads its state, bet and latest win on each update() call. The constructor starts the label
 * hidden and empty, then runs update() once so it matches the state the game is already in.
 */
package com.gartatia.videopoker.ui.wintable;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

/**
 * Shows messages to the player.
 *
 */
public class MessageLabel extends UIElement {

    private Game game;

    private TextView messageLabelTextView;

    public MessageLabel(Activity activity, Game game) {
        super(activity);

        this.game = game;
        this.game.addContextListener(this);
        this.messageLabelTextView = (TextView) activity.findViewById(R.id.message_label);
        this.messageLabelTextView.setBackgroundColor(Color.parseColor("#741111"));
        this.messageLabelTextView.setVisibility(View.INVISIBLE);
        this.messageLabelTextView.setText("");

        this.messageLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getPlayMessageTextSize());

        // Without this call the label would stay hidden until the game's next notification.
        update();
    }

    public void initActions() {
    }

    @Override
    public void update() {
        // States not listed here leave the label's text and visibility as they were.
        switch (game.getGameState()) {
            case READY:
                // With no latest win, the label prompts with the current bet, e.g. "PLAY 5
                // CREDITS". DRAWN moves straight on to READY, so a jackpot is named here too.
                if (this.game.getLatestWin() == null) {
                    this.messageLabelTextView.setVisibility(View.VISIBLE);
                    this.messageLabelTextView.setText("PLAY " + this.game.getBet().getBetAmount() + " CREDITS");
                } else if (this.game.getLatestWin().isJackpot()) {
                    this.messageLabelTextView.setVisibility(View.VISIBLE);
                    this.messageLabelTextView.setText("JACKPOT");
                } else {
                    this.messageLabelTextView.setVisibility(View.VISIBLE);
                    this.messageLabelTextView.setText("WON " + this.game.getLatestWin().getWinAmount() + " CREDITS");
                }
                break;
            case DEAL:
                this.messageLabelTextView.setVisibility(View.INVISIBLE);
                this.messageLabelTextView.setText("");
                break;
            case DRAWN:
                // With no latest win the label is left untouched, so it stays as an earlier state
                // set it.
                if (this.game.getLatestWin() != null) {
                    this.messageLabelTextView.setVisibility(View.VISIBLE);
                    if (this.game.getLatestWin().isJackpot()) {
                        this.messageLabelTextView.setText("JACKPOT");
                    } else {
                        // A win worth 20 credits reads "WON 20 CREDITS".
                        this.messageLabelTextView.setText("WON " + this.game.getLatestWin().getWinAmount() + " CREDITS");
                    }
                }
                break;
            case NO_CREDITS:
                this.messageLabelTextView.setVisibility(View.VISIBLE);
                this.messageLabelTextView.setText("DEPOSIT CREDITS");
                break;
            case DOUBLE_UP:
                this.messageLabelTextView.setVisibility(View.INVISIBLE);
                this.messageLabelTextView.setText("");
                break;
            // This state and DOUBLE_UP_DRAW read the latest win with no null check, so they rely
            // on the game holding a latest win when it enters them.
            case DOUBLE_UP_WIN:
                this.messageLabelTextView.setVisibility(View.VISIBLE);
                this.messageLabelTextView.setText("WON " + this.game.getLatestWin().getWinAmount() + " CREDITS");
                break;
            case DOUBLE_UP_LOST:
                // A lost double-up hides the label, the same as DEAL and DOUBLE_UP.
                this.messageLabelTextView.setVisibility(View.INVISIBLE);
                this.messageLabelTextView.setText("");
                break;
            case DOUBLE_UP_DRAW:
                this.messageLabelTextView.setVisibility(View.VISIBLE);
                this.messageLabelTextView.setText("WON " + this.game.getLatestWin().getWinAmount() + " CREDITS");
                break;
        }
    }

}
