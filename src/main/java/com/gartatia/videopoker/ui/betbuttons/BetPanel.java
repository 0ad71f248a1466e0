/*
 * Drives the bet controls of a video poker screen: the BET 1 and BET 5 buttons, the bet amount
 * label and the DOUBLE button, all looked up from the activity's layout. The constructor sizes
 * them through SizeUtil, registers with the Game and runs update() once. initActions() must be
 * called separately to attach the click handlers. Clicks play a press sound and change the Game
 * (bet amount or doubleUp), while update() reads the Game's bet, state and latest win to set each
 * button's enabled flag and colours. Enabled buttons get the #ecff00 background with black text,
 * and disabled ones dark grey with light grey text.
 */
package com.gartatia.videopoker.ui.betbuttons;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;
import com.gartatia.videopoker.ui.soundmanager.SoundName;

public class BetPanel extends UIElement {

	private Button betOneButton;
	private Button betMaxButton;
	private TextView betAmountTextView;
	private Button doubleUpButton;
	private Game game;
	private ClientInterface clientInterface;
	
	public BetPanel(Activity activity, Game game, ClientInterface clientInterface) {
		super(activity);
		this.clientInterface = clientInterface;
		this.game = game;
		this.game.addContextListener(this);
		betOneButton = ((Button)activity.
				findViewById(R.id.bet_one_button));
		betOneButton.setText("BET 1");
		betOneButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getPlayButtonsTextSize());
		// Height is half the width from SizeUtil, so a width of 200 px gives a 200×100 button; BET
		// 5 and DOUBLE are sized the same way.
		betOneButton.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getPlayButtonsWidth(), SizeUtil.getInstance(activity).getPlayButtonsWidth() / 2));
		betMaxButton = ((Button)activity.
				findViewById(R.id.bet_max_button));
		betMaxButton.setText("BET 5");
		betMaxButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getPlayButtonsTextSize());
		betMaxButton.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getPlayButtonsWidth(), SizeUtil.getInstance(activity).getPlayButtonsWidth() / 2));
		betAmountTextView = ((TextView)activity.findViewById(R.id.bet_amount));
		betAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getBetAmountTextSize());
		((TextView)activity.findViewById(R.id.bet_label)).setText("BET");
		((TextView)activity.findViewById(R.id.bet_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getBetAmountTextSize());
		doubleUpButton = ((Button)activity.
				findViewById(R.id.double_up_button));
		doubleUpButton.setText("DOUBLE");
		// The update() call at the end of the constructor resets this from the game state, so this
		// setting only survives when the state reaches the default branch.
		doubleUpButton.setEnabled(false);
		doubleUpButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getPlayButtonsTextSize());
		doubleUpButton.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getPlayButtonsWidth(), SizeUtil.getInstance(activity).getPlayButtonsWidth() / 2));
		// Brings the amount label and the button states in line with the game as it stands when
		// the panel is built.
		this.update();
	}

	/**
	 * The constructor does not call this, so the buttons do nothing until it runs.
	 */
	@Override
	public void initActions() {
		doubleUpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each handler plays the press sound first, passing the negation of
				// clientInterface.isSoundOn() as the second argument.
				SoundManager.getInstance(activity).playSound(SoundName.BUTTON_PRESS, !clientInterface.isSoundOn());
				// Disabling before game.doubleUp() means a second tap cannot start another
				// double-up; update() turns it back on only in the DRAWN, READY, DOUBLE_UP_WIN and
				// DOUBLE_UP_DRAW cases.
				doubleUpButton.setEnabled(false);
				doubleUpButton.setBackgroundColor(Color.DKGRAY);
				doubleUpButton.setTextColor(Color.LTGRAY);
				game.doubleUp();
			}
			
		});
		
		betOneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance(activity).playSound(SoundName.BUTTON_PRESS, !clientInterface.isSoundOn());
				// Steps the bet up by one, wrapping from 5 back to 1
				if (game.getBet().getBetAmount() == 5) {
					game.setBetAmount(1);
				} else {
					game.setBetAmount(game.getBet().getBetAmount() + 1);
				}
			}
		});
		betMaxButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				SoundManager.getInstance(activity).playSound(SoundName.BUTTON_PRESS, !clientInterface.isSoundOn());
				// BET 5 is greyed out at once; in READY, update() keeps it disabled while the bet
				// equals 5, so it comes back only after BET 1 changes the amount.
				betMaxButton.setEnabled(false);
				betMaxButton.setBackgroundColor(Color.DKGRAY);
				betMaxButton.setTextColor(Color.LTGRAY);
				game.setBetAmount(5);
			}
		});	
	}

	/**
	 * Sets the bet label, then the buttons by game state; a case that does not touch a button
	 * leaves it as the previous call set it.
	 */
	@Override
	public void update() {
		betAmountTextView.setText(String.valueOf(game.getBet().getBetAmount()));
		
		switch (game.getGameState()) {
		// DEAL, DOUBLE_UP and NO_CREDITS lock all three buttons.
		case DEAL:
			doubleUpButton.setEnabled(false);
			doubleUpButton.setBackgroundColor(Color.DKGRAY);
			doubleUpButton.setTextColor(Color.LTGRAY);
			betMaxButton.setEnabled(false);
			betMaxButton.setBackgroundColor(Color.DKGRAY);
			betMaxButton.setTextColor(Color.LTGRAY);
			betOneButton.setEnabled(false);
			betOneButton.setBackgroundColor(Color.DKGRAY);
			betOneButton.setTextColor(Color.LTGRAY);
			break;
		// After the draw only DOUBLE changes: it is offered when there is a latest win that is not
		// a jackpot, and the bet buttons keep their earlier state.
		case DRAWN:
			if (game.getLatestWin() == null) {
				doubleUpButton.setEnabled(false);
				doubleUpButton.setBackgroundColor(Color.DKGRAY);
				doubleUpButton.setTextColor(Color.LTGRAY);
			} else {
				if (!game.getLatestWin().isJackpot()) {
					doubleUpButton.setEnabled(true);
					doubleUpButton.setBackgroundColor(Color.parseColor("#ecff00"));
					doubleUpButton.setTextColor(Color.BLACK);
				} else {
					doubleUpButton.setEnabled(false);
					doubleUpButton.setBackgroundColor(Color.DKGRAY);
					doubleUpButton.setTextColor(Color.LTGRAY);
				}
			}
			break;
		// READY applies the same DOUBLE rule and unlocks betting; BET 5 stays off when the bet is
		// already 5, so bet 3 enables it and bet 5 disables it.
		case READY:
			if (game.getLatestWin() == null) {
				doubleUpButton.setEnabled(false);
				doubleUpButton.setBackgroundColor(Color.DKGRAY);
				doubleUpButton.setTextColor(Color.LTGRAY);
			} else if (!game.getLatestWin().isJackpot()) {
				doubleUpButton.setEnabled(true);
				doubleUpButton.setBackgroundColor(Color.parseColor("#ecff00"));
				doubleUpButton.setTextColor(Color.BLACK);
			} else {
				doubleUpButton.setEnabled(false);
				doubleUpButton.setBackgroundColor(Color.DKGRAY);
				doubleUpButton.setTextColor(Color.LTGRAY);
			}		
			if (game.getBet().getBetAmount() != 5) {
				betMaxButton.setEnabled(true);
				betMaxButton.setBackgroundColor(Color.parseColor("#ecff00"));
				betMaxButton.setTextColor(Color.BLACK);
			} else {
				betMaxButton.setEnabled(false);
				betMaxButton.setBackgroundColor(Color.DKGRAY);
				betMaxButton.setTextColor(Color.LTGRAY);
			}			
			betOneButton.setEnabled(true);
			betOneButton.setBackgroundColor(Color.parseColor("#ecff00"));
			betOneButton.setTextColor(Color.BLACK);			
			break;
		case DOUBLE_UP:
			doubleUpButton.setEnabled(false);
			doubleUpButton.setBackgroundColor(Color.DKGRAY);
			doubleUpButton.setTextColor(Color.LTGRAY);
			betMaxButton.setEnabled(false);
			betMaxButton.setBackgroundColor(Color.DKGRAY);
			betMaxButton.setTextColor(Color.LTGRAY);
			betOneButton.setEnabled(false);
			betOneButton.setBackgroundColor(Color.DKGRAY);
			betOneButton.setTextColor(Color.LTGRAY);
			break;
		// Losing a double-up removes DOUBLE, while a win or a draw in the next cases offers it
		// again so the player can keep doubling.
		case DOUBLE_UP_LOST:
			doubleUpButton.setEnabled(false);
			doubleUpButton.setBackgroundColor(Color.DKGRAY);
			doubleUpButton.setTextColor(Color.LTGRAY);
			break;
		case DOUBLE_UP_WIN:
			doubleUpButton.setEnabled(true);
			doubleUpButton.setBackgroundColor(Color.parseColor("#ecff00"));
			doubleUpButton.setTextColor(Color.BLACK);
			break;
		case DOUBLE_UP_DRAW:
			doubleUpButton.setEnabled(true);
			doubleUpButton.setBackgroundColor(Color.parseColor("#ecff00"));
			doubleUpButton.setTextColor(Color.BLACK);
			break;
		case NO_CREDITS:
			doubleUpButton.setEnabled(false);
			doubleUpButton.setBackgroundColor(Color.DKGRAY);
			doubleUpButton.setTextColor(Color.LTGRAY);
			betMaxButton.setEnabled(false);
			betMaxButton.setBackgroundColor(Color.DKGRAY);
			betMaxButton.setTextColor(Color.LTGRAY);
			betOneButton.setEnabled(false);
			betOneButton.setBackgroundColor(Color.DKGRAY);
			betOneButton.setTextColor(Color.LTGRAY);
			break;
		// Any other state leaves every button unchanged.
		default:
			break;
		
		}
	}

}
