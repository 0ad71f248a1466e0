/*
 * Builds the five CardSlot objects in index order and reacts to game state changes by resetting,
 * redrawing and revealing them. On DEAL and DRAW it starts a DealTask that turns the slots face up
 * one at a time; before that, DRAW asks the game to redraw every slot that is not held. The
 * double-up states just show each slot's current card or back. stopDeal lets a caller interrupt
 * the most recently started animation.
 */
package com.gartatia.videopoker.ui.cardslots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.ui.UIElement;

import java.util.LinkedList;
import java.util.List;

public class CardSlots extends UIElement 
{
	private Game game;
	private List<CardSlot> cardSlots;
	private DealTask dealTask;
	private ClientInterface clientInterface;
	
	public CardSlots(Activity activity, Game game, ClientInterface clientInterface) 
	{
		super(activity);
		this.clientInterface = clientInterface;
		this.game = game;
		dealTask = null;
		this.game.addContextListener(this);
		
		cardSlots = new LinkedList<CardSlot>();
		CardSlot cardSlot;
		// Slot numbers 0 to 4 match the view ids CardSlot looks up and the order in which DealTask
		// receives the slots.
		for (int cardSlotNumber = 0; cardSlotNumber < 5; cardSlotNumber++)
		{
			cardSlot = new CardSlot(activity, game, cardSlotNumber);
			cardSlots.add(cardSlot);
		}
	}
	
	public List<CardSlot> getCardSlots()
	{
		return cardSlots;
	}
	
	@Override
	public void initActions() 
	{
		for (CardSlot cardSlot : cardSlots)
		{
			cardSlot.initActions();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void update() 
	{
		switch (game.getGameState())
		{
			// All slots are turned face down and unheld before the animation; CardSlot.update also
			// clears the hold on DEAL, so the reset does not depend on which listener runs first.
			case DEAL:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showBackface();
					cardSlot.setHeld(false);
				}
				dealTask = new DealTask(activity, game, clientInterface.isSoundOn());
				// From Honeycomb on, the task runs on the thread pool executor, so it does not
				// queue behind other AsyncTasks on the default serial executor; older versions use
				// plain execute.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					dealTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cardSlots.get(0), cardSlots.get(1), cardSlots.get(2), cardSlots.get(3), cardSlots.get(4));
				}
				else
				{
					dealTask.execute(cardSlots.get(0), cardSlots.get(1), cardSlots.get(2), cardSlots.get(3), cardSlots.get(4));
				}
				break;			
			// Held slots keep their card and stay face up; each unheld slot gets a new card from
			// the dealer and turns face down, so DealTask, which skips held slots, reveals only
			// the replacements.
			case DRAW:
				for (CardSlot cardSlot : cardSlots)
				{
					if (!cardSlot.isHeld())
					{
						game.redrawCard(cardSlot.getCardSlotNumber(), game.getDealer());
						cardSlot.showBackface();
					}
				}				
				
				dealTask = new DealTask(activity, game, clientInterface.isSoundOn());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					dealTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cardSlots.get(0), cardSlots.get(1), cardSlots.get(2), cardSlots.get(3), cardSlots.get(4));
				}
				else
				{
					dealTask.execute(cardSlots.get(0), cardSlots.get(1), cardSlots.get(2), cardSlots.get(3), cardSlots.get(4));
				}
				break;
			case NO_CREDITS:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showBackface();
				}	
				break;
			// All four double-up states reveal every slot; showCard falls back to the card back
			// for slots that have no card yet.
			case DOUBLE_UP:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showCard();
				}
				break;
			case DOUBLE_UP_WIN:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showCard();
				}
				break;
			case DOUBLE_UP_LOST:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showCard();
				}
				break;
			case DOUBLE_UP_DRAW:
				for (CardSlot cardSlot : cardSlots)
				{
					cardSlot.showCard();
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Sets the flag that the task checks around each card, then cancels with interrupt, which
	 * wakes a sleeping doInBackground; this does nothing if no deal has been started yet.
	 */
	public void stopDeal()
	{
		if (dealTask != null)
		{
			dealTask.setShouldStop(true);
			dealTask.cancel(true);
		}
	}
}
