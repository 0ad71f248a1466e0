/*
 * Builds a popup menu from an inflated layout and reports the chosen entry to registered
 * listeners. The constructor inflates the view once and looks up its entries, and initActions
 * attaches their click handlers. Each call to show builds a fresh PopupWindow around that same
 * view, refreshes labels and enabled states from the profile and game, and anchors it below a
 * given view. The deposit, share, rate and sound entries dismiss the popup and pass a MenuItem to
 * each listener in the order they were added. The Facebook page and share-win entries act directly
 * instead.
 */
package com.gartatia.videopoker.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.ui.UIElement;

import java.util.LinkedList;
import java.util.List;

public class Menu extends UIElement {

	private PopupWindow popupWindow;
	private View popupView;
	private List<MenuListener> menuListeners;
	/**
	 * Current sound state: seeded by the constructor, flipped by the toggle entry, and read by
	 * show to pick the toggle label.
	 */
	private boolean soundOn;
	/**
	 * Null until setGame is called; while it is null, show hides the share-win entry and clicking
	 * that entry does nothing.
	 */
	private Game game;
	/**
	 * Must be set before show, which reads its credits without a null check.
	 */
	private Profile profile;
	private TextView depositTextView;
	private TextView shareTextView;
	private TextView rateTextView;
	private TextView facebookPageTextView;
	private TextView soundToggleTextView;
	private TextView shareWinTextView;

	public Menu(Activity activity, boolean soundOn) {
		super(activity);
		
		this.soundOn = soundOn;
		game = null;

		menuListeners = new LinkedList<MenuListener>();
		
		// Inflated once with no parent; the same view becomes the content of every popup that show
		// creates.
		popupView = LayoutInflater.from(activity).inflate(R.layout.menu_layout, null, false);
		
		depositTextView = (TextView)popupView.findViewById(R.id.deposit_text_view);
		shareTextView = (TextView)popupView.findViewById(R.id.share_text_view);
		rateTextView = (TextView)popupView.findViewById(R.id.rate_text_view);
		soundToggleTextView = (TextView)popupView.findViewById(R.id.sound_toggle_text_view);
		facebookPageTextView = (TextView)popupView.findViewById(R.id.facebook_page_text_view);
		shareWinTextView = (TextView)popupView.findViewById(R.id.share_win_text_view);
	}
	
	public void setGame(Game game)
	{
		this.game = game;
	}

	public void setProfile(Profile profile)
	{
		this.profile = profile;
		
		update();
	}
	
	public void addMenuListener(MenuListener menuListener)
	{
		menuListeners.add(menuListener);
	}
	
	/**
	 * Dismisses the current popup before notifying, so it needs show to have created popupWindow
	 * first.
	 */
	private void menuItemClicked(MenuItem menuItem)
	{
		popupWindow.dismiss();
		
		for (MenuListener menuListener : menuListeners)
			menuListener.menuItemClicked(menuItem);
	}
	
	@Override
	public void initActions() {
		depositTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					menuItemClicked(MenuItem.DEPOSIT);
				}
			}
		);
		
		shareTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					menuItemClicked(MenuItem.SHARE);
				}
			}
		);

		rateTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					menuItemClicked(MenuItem.RATE);
				}
			}
		);
		
		facebookPageTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the page in a browser through ACTION_VIEW, without closing the popup
					// or notifying listeners.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/pages/Example-Page/100000000000000"));
					activity.startActivity(browserIntent);
				}
			}
		);
		
		soundToggleTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// toggle sound
					if (soundOn)
					{
						// The flag flips before listeners are told, so a listener receiving
						// SOUND_OFF already sees soundOn as false; the new label names the next
						// action.
						soundOn = false;
						menuItemClicked(MenuItem.SOUND_OFF);
						soundToggleTextView.setText("Unmute Sound");
					}
					else
					{
						soundOn = true;
						menuItemClicked(MenuItem.SOUND_ON);
						soundToggleTextView.setText("Mute Sound");
					}
				}
			}
		);

		shareWinTextView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shares the latest win directly through the game, without dismissing the
					// popup or calling listeners.
					if (game != null)
					{
						game.shareOnFacebook(game.getLatestWin());
					}
				}
			}
		);
	}

	@Override
	public void update() {
	}

	public void show(View v)
	{
		// A new window is created on every call, while the content view is reused.
		popupWindow = new PopupWindow(activity.getApplicationContext());
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// Only ACTION_OUTSIDE is consumed, to dismiss; returning false for other events leaves
		// normal touch handling in place.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	boolean result = false;
		    	
		        if(event.getAction()==MotionEvent.ACTION_OUTSIDE)
		        {
	                popupWindow.dismiss();
	                result = true;
		        }
		        
	            return result;
		     }
		});

		popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

		popupWindow.setOutsideTouchable(true);
		
		popupWindow.setContentView(popupView);

		depositTextView.setText("Deposit 500 Credits");
		shareTextView.setText("Share");
		rateTextView.setText("Rate");
		facebookPageTextView.setText("Facebook Page");
		if (soundOn)
		{
			soundToggleTextView.setText("Mute Sound");
		}
		else
		{
			soundToggleTextView.setText("Unmute Sound");
		}
		
		// Deposit is offered only when credits are below 5: with 4 credits it is enabled, with 5
		// it is greyed and disabled.
		if (profile.getCredits() >= 5)
		{
			depositTextView.setEnabled(false);
			depositTextView.setTextColor(Color.GRAY);
		}
		else
		{
			depositTextView.setEnabled(true);
			depositTextView.setTextColor(Color.parseColor("#eeeeee"));
		}
		
		if (game != null)
		{
			shareWinTextView.setText("Share Win On Facebook");
			// enable if win is bigger than 100
			if (game.getLatestWin() != null && game.getLatestWin().getWinAmount() > 100)
			{
				shareWinTextView.setVisibility(View.VISIBLE);
				shareWinTextView.setEnabled(true);
				shareWinTextView.setTextColor(Color.parseColor("#eeeeee"));
			}
			else
			{
				shareWinTextView.setVisibility(View.VISIBLE);
				shareWinTextView.setEnabled(false);
				shareWinTextView.setTextColor(Color.GRAY);
			}
		}
		else
		{
			// With no game, the entry is removed from the layout instead of being greyed.
			shareWinTextView.setVisibility(View.GONE);
		}
		

		// Places the popup's top-left corner at the anchor view's bottom-left, with no offset.
		popupWindow.showAsDropDown(v, 0, 0);        
	}
}
