/*
 * Ties one of five on-screen card positions to an index in the game's card list, sizes its image
 * and held label from the display width, and shows either the card face or the back. The
 * constructor registers the slot with the game as a context listener, and update() clears the held
 * flag on DEAL, NO_CREDITS and DOUBLE_UP. A tap toggles holding while cards are dealt; in
 * double-up it picks a still-empty slot through doubleUpDraw. The held flag is later read by the
 * redraw step and by the deal animation to decide which slots to skip.
 */
package com.gartatia.videopoker.ui.cardslots;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.games.DeucesWild;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.cardmatrix.CardMatrix;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

public class CardSlot extends UIElement 
{
	private Game game;
	
	private ImageView cardSlotImageView;
	private TextView cardSlotHeldLabel;
	
	private int cardSlotNumber;
	private boolean held;
	
	public CardSlot(Activity activity, Game game, int cardSlotNumber) 
	{
		super(activity);
		
		this.game = game;
		this.cardSlotNumber = cardSlotNumber;
		this.game.addContextListener(this);
		
		// Only numbers 0 to 4 map to a view pair; any other number leaves both views null, and the
		// sizing below then throws a NullPointerException.
		if (cardSlotNumber == 0)
		{
			cardSlotImageView = (ImageView) activity.findViewById(R.id.card_slot_1);
			cardSlotHeldLabel = (TextView) activity.findViewById(R.id.card_slot_1_held_label);
		}
		else if (cardSlotNumber == 1)
		{
			cardSlotImageView = (ImageView) activity.findViewById(R.id.card_slot_2);
			cardSlotHeldLabel = (TextView) activity.findViewById(R.id.card_slot_2_held_label);
		}
		else if (cardSlotNumber == 2)
		{
			cardSlotImageView = (ImageView) activity.findViewById(R.id.card_slot_3);
			cardSlotHeldLabel = (TextView) activity.findViewById(R.id.card_slot_3_held_label);
		}
		else if (cardSlotNumber == 3)
		{
			cardSlotImageView = (ImageView) activity.findViewById(R.id.card_slot_4);
			cardSlotHeldLabel = (TextView) activity.findViewById(R.id.card_slot_4_held_label);
		}
		else if (cardSlotNumber == 4)
		{
			cardSlotImageView = (ImageView) activity.findViewById(R.id.card_slot_5);
			cardSlotHeldLabel = (TextView) activity.findViewById(R.id.card_slot_5_held_label);
		}
		
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		
		// Five slots share the screen width less 16 pixels, with a height 1.25 times the width; a
		// 1080-pixel display gives (1080-16)/5 = 212 wide and (int)(212*1.25) = 265 high.
		int width = (metrics.widthPixels - 16) / 5;
		int height = (int) (width * 1.25f);
		cardSlotImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// The label takes the card's width so it sits centred under it, and its text size is given
		// in dip from SizeUtil.
		cardSlotHeldLabel.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		cardSlotHeldLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
		
		// The slot starts face down, and update() then sets the held label to match the game's
		// current state.
		showBackface();
		update();
	}
	
	/**
	 * True when the game's card list has a non-null entry at this slot's index; during double-up
	 * an empty entry marks a slot the player may still choose.
	 */
	public boolean hasCard()
	{
		return game.getGameCards().get(cardSlotNumber) != null;
	}
	
	public int getCardSlotNumber()
	{
		return cardSlotNumber;
	}
	
	@Override
	public void initActions() 
	{
		cardSlotImageView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// In DELT a tap toggles the hold; in DOUBLE_UP only a slot without a card reacts,
				// labelling itself and asking the game to draw into that index; taps in any other
				// state are ignored.
				if (game.getGameState() == GameState.DELT)
				{
					setHeld(!held);
				}
				else if (game.getGameState() == GameState.DOUBLE_UP)
				{
					if (game.getGameCards().get(cardSlotNumber) == null)
					{
						cardSlotHeldLabel.setText("CHOSE");
						game.doubleUpDraw(cardSlotNumber);
					}
				}
			}
		});
	}
	
	@Override
	public void update() 
	{
		// Among the in-hand states only DOUBLE_UP clears the hold, so held labels stay visible
		// from DELT through DRAWN; DEAL and NO_CREDITS also clear it, and any other state leaves
		// it unchanged.
		if (game.getGameState() == GameState.DELT ||
			game.getGameState() == GameState.DRAWN ||
			game.getGameState() == GameState.DOUBLE_UP || 
			game.getGameState() == GameState.DOUBLE_UP_WIN || 
			game.getGameState() == GameState.DOUBLE_UP_LOST || 
			game.getGameState() == GameState.DOUBLE_UP_DRAW)
		{
			if (game.getGameState() == GameState.DOUBLE_UP)
			{
				setHeld(false);
			}
		}
		else if (game.getGameState() == GameState.DEAL ||
				 game.getGameState() == GameState.NO_CREDITS)
		{
			setHeld(false);
		}
	}
	
	public void showCard()
	{
		if (hasCard())
		{
			// For DeucesWild outside the four double-up states, the image lookup passes true as
			// its second argument; during double-up, or for any other game, it passes false.
			if (game instanceof DeucesWild && 
				game.getGameState() != GameState.DOUBLE_UP &&
				game.getGameState() != GameState.DOUBLE_UP_DRAW && 
				game.getGameState() != GameState.DOUBLE_UP_WIN && 
				game.getGameState() != GameState.DOUBLE_UP_LOST)
			{
				cardSlotImageView.setImageResource(CardMatrix.getInstance().getCardID(game.getGameCards().get(cardSlotNumber), true));
			}
			else
			{
				cardSlotImageView.setImageResource(CardMatrix.getInstance().getCardID(game.getGameCards().get(cardSlotNumber), false));
			}
		}
		else
		{
			showBackface();
		}
	}
	
	public void showBackface()
	{
		cardSlotImageView.setImageResource(R.drawable.card_backface);
	}
	
	/**
	 * The label always mirrors the flag, so this also overwrites a "CHOSE" label set during
	 * double-up.
	 */
	public void setHeld(boolean held)
	{
		this.held = held;
		if (held)
		{
			cardSlotHeldLabel.setText("HELD");
		}
		else
		{
			cardSlotHeldLabel.setText("");
		}
	}
	
	public boolean isHeld()
	{
		return held;
	}
}
