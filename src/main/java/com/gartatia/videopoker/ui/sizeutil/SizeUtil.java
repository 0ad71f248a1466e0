/*
 * Lazily built singleton that turns the display metrics captured at construction into pixel sizes
 * and text sizes for the game's views. Layout sizes are fractions of the screen width or height,
 * and many of them chain through getMenuSize, a ninth of the height. Text sizes take such a pixel
 * amount and divide it by density, so callers can apply them in dip and get roughly that pixel
 * size. The constructor also fixes a FontSizeDefinition range for each element and two
 * dpi-to-pixel ratios.
 */
package com.gartatia.videopoker.ui.sizeutil;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import com.gartatia.videopoker.context.profile.Profile;

public class SizeUtil {

	private Context context;
	private DisplayMetrics displayMetrics;

	private float textScalingFactorHeight; 
	private float textScalingFactorWidth;

	private FontSizeDefinition profileNameFontSizeDefinition;
	private FontSizeDefinition profileRankFontSizeDefinition;
	private FontSizeDefinition profileCreditsLabelFontSizeDefinition;
	private FontSizeDefinition profileCreditsFontSizeDefinition;
	private FontSizeDefinition winTableFontSizeDefinition;
	private FontSizeDefinition gameNameFontSizeDefinition;
	private FontSizeDefinition playMessageFontSizeDefinition;
	private FontSizeDefinition playButtonsFontSizeDefinition;
	private FontSizeDefinition heldLabelsFontSizeDefinition;
	private FontSizeDefinition betAmountFontSizeDefinition;
	private FontSizeDefinition gameNameLogoFontSizeDefinition;
	private FontSizeDefinition profileInfoFontSizeDefinition;

	private static SizeUtil instance;

	private SizeUtil(Activity activity) {

		// The static instance holds the application context rather than the Activity passed in.
		this.context = activity.getApplicationContext();

		Display display = activity.getWindowManager().getDefaultDisplay();

		displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		float xdpi = displayMetrics.xdpi;
		float ydpi = displayMetrics.ydpi;
		float height = displayMetrics.heightPixels;
		float width = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		
		// Dots per inch over pixels is the reciprocal of the screen's extent in inches, e.g. 320
		// ydpi over 1920 px gives about 0.167.
		textScalingFactorHeight = ydpi / height; 
		textScalingFactorWidth = xdpi / width;
		
		// Each pair is the minimum and maximum font size for one element.
		profileNameFontSizeDefinition = new FontSizeDefinition(8,40);
		profileRankFontSizeDefinition = new FontSizeDefinition(6,36);
		profileCreditsLabelFontSizeDefinition = new FontSizeDefinition(4,24);
		profileCreditsFontSizeDefinition = new FontSizeDefinition(8,36);
		winTableFontSizeDefinition = new FontSizeDefinition(1,16);
		gameNameFontSizeDefinition = new FontSizeDefinition(6,28);
		playMessageFontSizeDefinition = new FontSizeDefinition(8,28);
		playButtonsFontSizeDefinition = new FontSizeDefinition(6,18);
		heldLabelsFontSizeDefinition = new FontSizeDefinition(6,22);
		betAmountFontSizeDefinition = new FontSizeDefinition(4,18);
		gameNameLogoFontSizeDefinition = new FontSizeDefinition(2,24);
		profileInfoFontSizeDefinition = new FontSizeDefinition(6,24);
	}
	
	
	public int getScreenWidth() {
		return displayMetrics.widthPixels;
	}

	public int getFontSize(int size, float density, int screenHeight) {
		// Scales size by density and truncates, e.g. 12 at density 2.0 gives 24.
		return (int)(size * density);
	}
	
	/**
	 * Lazily created singleton. The application context and metrics from the first call are
	 * kept, the argument on later calls is ignored, and a rotation is not picked up.
	 */
	public static SizeUtil getInstance(Activity activity) {
		if (instance == null) {
			instance = new SizeUtil(activity);
		}

		return instance;
	}

	public int getLoadingBarSize() {
		return 120;
	}

	public int getAdsHeight() {
		// Scales a 100 px height in proportion to a 640 px reference width, e.g. a 1080 px wide
		// screen gives 168.75, truncated to 168.
		float increaseAmount = ((float) displayMetrics.widthPixels/640);
		return (int) (100 * increaseAmount);
	}
	
	public int getProfileInfoTextSize() {
		// For example, a 213 px menu size over 7 is about 30.4 px, which at density 3 truncates to
		// 10 dip.
		return (int) ((float)getMenuSize()/7/displayMetrics.density);
	}
	
	public int getAdsWidth() {
		return displayMetrics.widthPixels;
	}
	
	public int getGameNameLogoTextSize() {
		return (int) ((float)getGameButtonsSize()/6/displayMetrics.density);
	}

	public int getMoreGamesLogoTextSize() {
		return (int) ((float)getGameButtonsSize()/5/displayMetrics.density);
	}
	
	public int getWinTableFont() {
		return (int) ((float)displayMetrics.heightPixels/62/displayMetrics.density);
	}
	
	public int getResultsTableFont() {
		return (int) ((float)displayMetrics.widthPixels/40/displayMetrics.density);
	}
	
	public int getWinTableDescriptionWidth() {
		// A third of the width after removing 16 px, e.g. 1080 px gives 354.
		return (displayMetrics.widthPixels-16)/3;
	}
	
	public int getWinTablePayoutWidth() {
		// Integer division runs left to right: 1080 px gives 354, then 708, then 141, which is two
		// fifths of the description width.
		return (displayMetrics.widthPixels-16)/3*2/5;
	}

	public int getMenuSize() {
		// Float division then truncation, e.g. a 1920 px high screen gives 213.
		return (int) ((float)displayMetrics.heightPixels/9);
	}
	
	public int getProfileNameTextSize() {
		return (int) ((float)getMenuSize()/4.5f/displayMetrics.density);
	}

	public int getProfileRankTextSize() {
		return (int) ((float)getMenuSize()/4.5f/displayMetrics.density);
	}
	
	public int getProfileCreditsLabelTextSize() {
		return (int) ((float)getMenuSize()/6/displayMetrics.density);
	}
	
	public int getProfileCreditsTextSize() {
		return (int) ((float)getMenuSize()/5/displayMetrics.density);
	}
	
	public int getGameNameTextSize() {
		return (int) ((float)displayMetrics.heightPixels/30/displayMetrics.density);
	}
	
	public int getPlayMessageTextSize() {
		return (int) ((float)displayMetrics.heightPixels/32/displayMetrics.density);
	}

	public int getPlayButtonsTextSize() {
		return (int) ((float)displayMetrics.heightPixels/55/displayMetrics.density);
	}
	
	public int getHeldLabelTextSize() {
		return (int) ((float)displayMetrics.heightPixels/40/displayMetrics.density);
	}
	
	public int getBetAmountTextSize() {		
		return (int) ((float)displayMetrics.heightPixels/65/displayMetrics.density);
	}
	
	public int getPlayButtonsWidth() {
		return displayMetrics.widthPixels/5;
	}
	
	public int getGameButtonsSize() {
		return displayMetrics.widthPixels/4;
	}
	
	public int getLevelPointsBarHeight() {
		return (int) ((float)getMenuSize()/5);
	}
	
	public int getProfileInfoLayoutWidth() {
		// Matches the space ProfileBar leaves between the menu button and the credits block.
		return displayMetrics.widthPixels-getMenuSize()*2;
	}

	public int getProfileInfoLayoutHeight() {
		return getMenuSize();
	}
	
	// bar width scales with the share of points reached out of the level's total
	public int getProfileBarWidth(int levelCredits, int currentLevel) {
		// The track width is the screen width less two menu sizes and two 10 dip margins, e.g.
		// 1080 - 426 - 60 = 594 px at density 3.
		int profileBarLayoutWidth = displayMetrics.widthPixels-getMenuSize()*2-(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())*2;
		// The level total is (currentLevel - 1) increments plus the base total, so level 1 uses
		// TOTAL_LEVEL_CREDITS alone. The float cast keeps the fraction from truncating to 0; for
		// example, half the total on a 594 px track gives 297.
		return (int) (((float)levelCredits/((currentLevel-1)*Profile.LEVEL_CREDIT_INCREMENT+Profile.TOTAL_LEVEL_CREDITS))*profileBarLayoutWidth);
	}

}
