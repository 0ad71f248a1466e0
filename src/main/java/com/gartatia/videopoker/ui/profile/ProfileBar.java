/*
 * Binds the profile strip at the top of the screen. The constructor looks up its views in the
 * activity's layout, sizes them from SizeUtil's screen-derived dimensions and fills in placeholder
 * text. Real values appear only once setProfile stores a Profile and calls update, which rewrites
 * the name, credits, level, percentage and rank and resizes the progress bar. update reads the
 * stored profile, so it must not run before setProfile. SizeUtil returns text sizes already
 * divided by density, so they are applied in dip units.
 */
package com.gartatia.videopoker.ui.profile;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

public class ProfileBar extends UIElement {

	public ProfileBar(Activity activity) {
		super(activity);
		
		profilePanelLayout = (RelativeLayout) activity.findViewById(R.id.profile_panel);
		// The whole strip is one menu size tall, a ninth of the screen height, e.g. 213 px on a
		// 1920 px high display.
		profilePanelLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, SizeUtil.getInstance(activity).getMenuSize()));
		
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		// The menu button is a square with the same side, so it fills the strip's height.
		menuButton.setLayoutParams(new RelativeLayout.LayoutParams(SizeUtil.getInstance(activity).getMenuSize(), SizeUtil.getInstance(activity).getMenuSize()));
		
		profileNameTextView = (TextView) activity.findViewById(R.id.profile_name);
		profileNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileNameTextSize());
		
		profileCreditsTextView = (TextView) activity.findViewById(R.id.profile_credits);
		profileCreditsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileCreditsTextSize());
		
		((TextView) activity.findViewById(R.id.profile_credits_label)).setText("CREDITS");
		((TextView) activity.findViewById(R.id.profile_credits_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileCreditsLabelTextSize());
		
		profileLevelPointsLayout = (RelativeLayout) activity.findViewById(R.id.level_points_layout);		
		// The progress track spans the width at a fifth of the menu size. Its 10 dip side margins
		// are the same amount that SizeUtil.getProfileBarWidth subtracts twice, so a full bar fits
		// inside the track.
		LinearLayout.LayoutParams profileLevelPointsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, SizeUtil.getInstance(activity).getLevelPointsBarHeight());
		profileLevelPointsLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		profileLevelPointsLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
		profileLevelPointsLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
		profileLevelPointsLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
		profileLevelPointsLayout.setLayoutParams(profileLevelPointsLayoutParams);
		
		profileInfoLayout = (LinearLayout) activity.findViewById(R.id.profile_info_layout);
		// The info block sits to the right of the menu button and is the screen width less two
		// menu sizes, which leaves one menu size on the right for the credits block.
		RelativeLayout.LayoutParams profileInfoLayoutParams = new RelativeLayout.LayoutParams(SizeUtil.getInstance(activity).getProfileInfoLayoutWidth(), SizeUtil.getInstance(activity).getProfileInfoLayoutHeight());
		profileInfoLayoutParams.addRule(RelativeLayout.RIGHT_OF, menuButton.getId());
		// This margin is in raw pixels, unlike the dip margins above.
		profileInfoLayoutParams.topMargin = 5;
		profileInfoLayout.setLayoutParams(profileInfoLayoutParams);
		
		profileCreditsLayout = (LinearLayout) activity.findViewById(R.id.profile_credits_layout);
		// The credits block is a menu-sized square pinned to the right edge and centered
		// vertically.
		RelativeLayout.LayoutParams profileCreditsLayoutParams = new RelativeLayout.LayoutParams(SizeUtil.getInstance(activity).getMenuSize(), SizeUtil.getInstance(activity).getMenuSize());
		profileCreditsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		profileCreditsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		profileCreditsLayout.setLayoutParams(profileCreditsLayoutParams);
		
		profileLevelLabel = (TextView) activity.findViewById(R.id.profile_level_label);
		profileLevelLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileInfoTextSize());
		profileLevelLabel.setText("LEVEL ");
		
		profileLevelValue = (TextView) activity.findViewById(R.id.profile_level_value);
		profileLevelValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileInfoTextSize());
		// Dashes show until the first update replaces them.
		profileLevelValue.setText("-");

		profilePointsValue = (TextView) activity.findViewById(R.id.profile_points_value);
		profilePointsValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileInfoTextSize());
		profilePointsValue.setText("-");
		
		profileRankLabel = (TextView) activity.findViewById(R.id.profile_rank_label);
		profileRankLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileInfoTextSize());
		profileRankLabel.setText("RANK ");
		
		profileRankValue = (TextView) activity.findViewById(R.id.profile_rank_value);
		profileRankValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getProfileInfoTextSize());
		profileRankValue.setText("-");
		
		levelPointsBar = (LinearLayout) activity.findViewById(R.id.level_points_bar);
		// The bar starts with zero width, and update gives it its real width.
		levelPointsBar.setLayoutParams(new RelativeLayout.LayoutParams(0,RelativeLayout.LayoutParams.FILL_PARENT));
	}

	private RelativeLayout profilePanelLayout;
	private TextView profileNameTextView;
	private TextView profileCreditsTextView;
	private LinearLayout profileCreditsLayout;

	private TextView profileLevelLabel;
	private TextView profileLevelValue;
	private TextView profilePointsValue;
	private TextView profileRankLabel;
	private TextView profileRankValue;
	private LinearLayout profileInfoLayout;
		
	private ImageButton menuButton;
	
	private RelativeLayout profileLevelPointsLayout;
	private LinearLayout levelPointsBar;
	
	/**
	 * Null until setProfile runs; update dereferences it without a check.
	 */
	private Profile profile;

	/**
	 * Storing and refreshing in one call means the strip shows the new profile at once.
	 */
	public void setProfile(Profile profile) {
		this.profile = profile;
		update();
	}
	
	@Override
	public void initActions() {

	}

	@Override
	public void update() {
		profileNameTextView.setText(profile.getPlayerName());
		profileCreditsTextView.setText(String.valueOf(profile.getCredits()));
		profileLevelValue.setText(String.valueOf(profile.getLevel()));
		// Points over the level total, times 10000, are rounded and then divided by 100 as a
		// float, giving a percentage with at most two decimals. For example, 37 of 120 points
		// gives 3083.33, which rounds to 3083 and shows as 30.83%.
		profilePointsValue.setText(String.valueOf((float)Math.round((float)profile.getLevelPoints()/profile.getTotalLevelPoints()*10000)/100)+"%");
		// A rank of -1 shows a dash; any other value shows as #n, e.g. #5.
		if (profile.getRank() == -1) {
			profileRankValue.setText("-");
		} else {
			profileRankValue.setText("#"+profile.getRank());
		}
		
		// SizeUtil computes the width, working out the level total from the level number itself;
		// the bar fills the track's height.
		levelPointsBar.setLayoutParams(new RelativeLayout.LayoutParams(SizeUtil.getInstance(activity).getProfileBarWidth(profile.getLevelPoints(), profile.getLevel()),RelativeLayout.LayoutParams.FILL_PARENT));
		// light text once the bar fills at least half of the label area
		if (profile.getLevelPoints() >= profile.getTotalLevelPoints()/2.0f) {
			profilePointsValue.setTextColor(Color.WHITE);
		} else {
			profilePointsValue.setTextColor(Color.BLACK);
		}
	}

}
