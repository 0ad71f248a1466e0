/*
 * Animates a deal on a background thread: after a short pause it walks the given slots in order,
 * and for each unheld slot that has a card it publishes the slot so onProgressUpdate turns it face
 * up on the UI thread, plays the card sound and waits DEAL_SPEED. When the task finishes,
 * onPostExecute moves the game from DEAL to DELT or from DRAW to DRAWN. The shouldStop flag is
 * checked before and after each card and ends the loop early.
 */
package com.gartatia.videopoker.ui.cardslots;

import android.app.Activity;
import android.os.AsyncTask;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.game.GameState;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;
import com.gartatia.videopoker.ui.soundmanager.SoundName;

public class DealTask extends AsyncTask<CardSlot, CardSlot, Void>
{
	/**
	 * Milliseconds between cards; five unheld cards take about 125 + 5*200 = 1125 ms in all.
	 */
	private static final long DEAL_SPEED = 200;
	private Game game;
	private Activity activity;
	private boolean shouldStop;
	private boolean mute;
	
	public DealTask(Activity activity, Game game, boolean soundOn)
	{
		this.game = game;
		this.activity = activity;
		shouldStop = false;
		mute = !soundOn;
	}
	
	public void setShouldStop(boolean shouldStop)
	{
		this.shouldStop = shouldStop;
	}

	@Override
	protected Void doInBackground(CardSlot... cardSlots) 
	{
		if (shouldStop == false)
		{
			// short pause before the first card is shown
			try 
			{
				Thread.sleep(125);
			} 
			catch (InterruptedException e) 
			{
				// An interrupt from cancel(true) ends up here; the loop then carries on to its
				// next shouldStop check.
				e.printStackTrace();
			}
			
			for (int i = 0; i < cardSlots.length; i++)
			{
				// Held slots and empty slots are skipped without any pause or sound.
				if (!cardSlots[i].isHeld())
				{
					if (cardSlots[i].hasCard())
					{
						if (shouldStop == true)
						{
							return null;
						}
						publishProgress(cardSlots[i]);
						
						SoundManager.getInstance(activity).playSound(SoundName.DRAW_CARD, mute);
						
						try 
						{
							Thread.sleep(DEAL_SPEED);
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
						}
						
						if (shouldStop == true)
						{
							return null;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	@Override
	protected void onProgressUpdate(CardSlot... cardSlots) 
	{
		// This runs on the UI thread, and each publishProgress call passes exactly one slot.
		cardSlots[0].showCard();
	}
	
	@Override
    protected void onPostExecute(Void result) 
	{
		// AsyncTask skips this callback for a cancelled task, but an early return through
		// shouldStop alone still reaches it.
		if (game.getGameState() == GameState.DEAL)
		{
			game.setGameState(GameState.DELT);
		}
		if (game.getGameState() == GameState.DRAW)
		{
			game.setGameState(GameState.DRAWN);
		}
	}
}
