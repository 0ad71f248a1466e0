/*
 * Drives the deal/draw button from the game's state. The constructor registers with the game,
 * sizes the button and applies the current state through update, and initActions wires the click
 * handler. A click in READY deals and a click in DELT draws, in each case after greying the button
 * and playing a press sound. update maps each GameState to the enabled flag and colours, and sets
 * a label only for READY and DELT.
 */
package com.gartatia.videopoker.ui.playbutton;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;
import com.gartatia.videopoker.ui.soundmanager.SoundName;

public class PlayButton extends UIElement{

	private Game game;
	private Button playButton;
	private ClientInterface clientInterface;

	public PlayButton(Activity activity, Game game, ClientInterface clientInterface)
	{
		super(activity);

		this.clientInterface = clientInterface;

		this.game = game;
		// Registers this element among the game's context listeners.
		game.addContextListener(this);

		playButton = (Button)activity.findViewById(R.id.play_button);
		// Text size and width come from the shared SizeUtil; the height is half the width, so a
		// width of 200 gives a 200 by 100 button.
		playButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getPlayButtonsTextSize());
		playButton.setLayoutParams(new LinearLayout.LayoutParams(
				SizeUtil.getInstance(activity).getPlayButtonsWidth(),
				SizeUtil.getInstance(activity).getPlayButtonsWidth() / 2
			));

		// Applies the initial state; initActions is not called here, so the button has no click
		// handler until it is.
		update();
	}

	@Override
	public void initActions() {
		playButton.setOnClickListener(
			new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only READY and DELT act; in any other state a tap does nothing.
					switch (game.getGameState())
					{
						case READY :
							// set button state
							playButton.setEnabled(false);
							// The button is disabled and greyed before the game is called, and the
							// press sound receives the negation of the client's sound-on flag.
							playButton.setBackgroundColor(Color.DKGRAY);
							playButton.setTextColor(Color.LTGRAY);

							// play sound
							SoundManager.getInstance(activity).playSound(
									SoundName.BUTTON_PRESS,
									!clientInterface.isSoundOn());

							// call model
							game.deal();
							break;
						case DELT :
							// set button state
							playButton.setEnabled(false);
							playButton.setBackgroundColor(Color.DKGRAY);
							playButton.setTextColor(Color.LTGRAY);

							// play sound
							SoundManager.getInstance(activity).playSound(
									SoundName.BUTTON_PRESS,
									!clientInterface.isSoundOn());

							// call model
							game.draw();
							break;
					}
				}
			}
		);
	}
	
	@Override
	public void update() {
		
		// Only READY and DELT set the label; every other state keeps whichever label was last set
		// and changes only the enabled flag and colours.
		switch (game.getGameState())
		{
			case READY :
				playButton.setEnabled(true);
				playButton.setBackgroundColor(Color.parseColor("#741111"));
				playButton.setTextColor(Color.LTGRAY);
				playButton.setText("DEAL");
				break;
			case DEAL :
				playButton.setEnabled(false);
				playButton.setBackgroundColor(Color.DKGRAY);
				playButton.setTextColor(Color.LTGRAY);
				break;
			case DELT :
				playButton.setEnabled(true);
				playButton.setText("DRAW");
				playButton.setBackgroundColor(Color.parseColor("#741111"));
				playButton.setTextColor(Color.LTGRAY);
				break;
			case DRAW :
				playButton.setEnabled(false);
				playButton.setBackgroundColor(Color.DKGRAY);
				playButton.setTextColor(Color.LTGRAY);
				break;
			// DRAWN enables the button but leaves its label unchanged; the click handler has no
			// case for this state.
			case DRAWN :
				playButton.setEnabled(true);
				playButton.setBackgroundColor(Color.parseColor("#741111"));
				playButton.setTextColor(Color.LTGRAY);
				break;
			case NO_CREDITS :
				playButton.setEnabled(false);
				playButton.setBackgroundColor(Color.DKGRAY);
				playButton.setTextColor(Color.LTGRAY);
				break;
			case DOUBLE_UP :
				// no buttons needed on this state
				playButton.setEnabled(false);
				playButton.setBackgroundColor(Color.DKGRAY);
				playButton.setTextColor(Color.LTGRAY);
				break;
			// Any state not listed leaves the button as it is.
			default :

		}
	}
}
