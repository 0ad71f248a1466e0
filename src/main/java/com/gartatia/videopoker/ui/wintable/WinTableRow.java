/*
 * Draws one pay-table line for a single win rule: a description cell and five payout cells, one
 * per bet amount, separated by grey borders. The constructor builds the horizontal row, appends it
 * to the shared win_table_layout and fills in the text once. Highlighting, driven by WinTable
 * through setHighlighted(), recolors the description cell, while update(), called because the row
 * listens to the Game, shades the payout column that matches the current bet.
 */
package com.gartatia.videopoker.ui.wintable;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.wintable.Jackpot;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.ui.UIElement;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * A row in the win table.
 *
 */
public class WinTableRow extends UIElement {

    private WinRule winRule;
    private Game game;

    private TextView ruleDescriptionTextView;
    private List<TextView> winAmountTextViews;
    /**
     * Tracks whether the description cell currently has the highlight background.
     */
    private boolean highlighted;

    public WinTableRow(Activity activity, WinRule winRule, Game game) {
        super(activity);

        this.winRule = winRule;
        this.game = game;
        this.game.addContextListener(this);
        this.highlighted = false;

        // Rows are appended to the shared container as they are constructed, so they appear in the
        // order WinTable creates them.
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout) activity.findViewById(R.id.win_table_layout)).addView(contentLayout);

        // Left border
        TextView leftBorder = new TextView(activity);
        leftBorder.setLayoutParams(new LinearLayout.LayoutParams(WinTable.BORDER_SIZE, LinearLayout.LayoutParams.MATCH_PARENT));
        leftBorder.setBackgroundColor(Color.parseColor("#606060"));
        contentLayout.addView(leftBorder);

        float fontSize = SizeUtil.getInstance(activity).getWinTableFont();
        int ruleDescriptionWidth = SizeUtil.getInstance(activity).getWinTableDescriptionWidth();
        int winAmountWidth = SizeUtil.getInstance(activity).getWinTablePayoutWidth();

        // Rule description
        this.ruleDescriptionTextView = new TextView(activity);
        this.ruleDescriptionTextView.setPadding(5, 1, 5, 1);
        this.ruleDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        this.ruleDescriptionTextView.setBackgroundColor(Color.parseColor("#000000"));
        this.ruleDescriptionTextView.setTextColor(Color.parseColor("#eeeeee"));
        // The width subtracts the left and middle borders so the three together fill the
        // description width, e.g. 200 minus 2 × 2 gives a 196 pixel cell.
        this.ruleDescriptionTextView.setLayoutParams(new LinearLayout.LayoutParams(ruleDescriptionWidth - WinTable.BORDER_SIZE * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(this.ruleDescriptionTextView);

        // Middle border
        TextView middleBorder = new TextView(activity);
        middleBorder.setBackgroundColor(Color.parseColor("#606060"));
        middleBorder.setLayoutParams(new LinearLayout.LayoutParams(WinTable.BORDER_SIZE, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(middleBorder);

        this.winAmountTextViews = new LinkedList<TextView>();

        // Column i is for a bet of i + 1 credits, so update() reaches a bet's column at index bet
        // - 1.
        for (int i = 0; i < 5; i++) {
            // Win amount
            TextView winAmountTextView = new TextView(activity);
            // Each cell gives up one border width to the separator or right border after it, so
            // cell plus border equals the payout width.
            winAmountTextView.setLayoutParams(new LinearLayout.LayoutParams(winAmountWidth - WinTable.BORDER_SIZE, LinearLayout.LayoutParams.MATCH_PARENT));
            winAmountTextView.setBackgroundColor(Color.parseColor("#000000"));
            winAmountTextView.setPadding(5, 1, 5, 1);
            winAmountTextView.setTextColor(Color.parseColor("#aaaaaa"));
            winAmountTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            winAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            contentLayout.addView(winAmountTextView);
            this.winAmountTextViews.add(winAmountTextView);

            // Only the first four cells get a separator after them; the fifth is closed by the
            // right border.
            if (i < 4) {
                // Middle border
                TextView middleBorder2 = new TextView(activity);
                middleBorder2.setLayoutParams(new LinearLayout.LayoutParams(WinTable.BORDER_SIZE, LinearLayout.LayoutParams.MATCH_PARENT));
                middleBorder2.setBackgroundColor(Color.parseColor("#606060"));
                contentLayout.addView(middleBorder2);
            }
        }

        // Right border
        TextView rightBorder = new TextView(activity);
        rightBorder.setLayoutParams(new LinearLayout.LayoutParams(WinTable.BORDER_SIZE, LinearLayout.LayoutParams.MATCH_PARENT));
        rightBorder.setBackgroundColor(Color.parseColor("#606060"));
        contentLayout.addView(rightBorder);

        // Texts are set only here; update() changes colors but not these values.
        this.ruleDescriptionTextView.setText(winRule.getDescription());

        for (int i = 0; i < this.winAmountTextViews.size(); i++) {
            // Show jackpot amount for last column.
            if (winRule instanceof Jackpot && i == winAmountTextViews.size() - 1) {
                // For a Jackpot rule the fifth column, the five-credit bet, shows the jackpot
                // amount instead of a multiple.
                this.winAmountTextViews.get(i).setText(String.valueOf(((Jackpot) winRule).getJackpotAmount()));
            } else {
                // Payout is the bet times the rule's multiplier, cast to int; a multiplier of 4
                // shows 4, 8, 12, 16 and 20 across the row.
                this.winAmountTextViews.get(i).setText(String.valueOf((int) ((i + 1) * winRule.getWinMultiplier())));
            }
        }
    }

    public WinRule getWinRule() {
        return this.winRule;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        // Only the description cell shows the highlight; the payout cells keep their bet shading.
        this.highlighted = highlighted;
        if (highlighted) {
            this.ruleDescriptionTextView.setBackgroundColor(Color.parseColor("#741111"));
        } else {
            this.ruleDescriptionTextView.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    public void initActions() {

    }

    @Override
    public void update() {
        // Resetting every cell first removes the shading from the previous bet's column.
        for (TextView textView : winAmountTextViews) {
            textView.setBackgroundColor(Color.BLACK);
            textView.setTextColor(Color.parseColor("#aaaaaa"));
        }
        // Highlight bet column.
        this.winAmountTextViews.get(this.game.getBet().getBetAmount() - 1).setBackgroundColor(Color.parseColor("#505050"));
        // A bet of 3 shades index 2, the third column; the bet has to be between 1 and 5 to stay
        // inside the five cells.
        this.winAmountTextViews.get(this.game.getBet().getBetAmount() - 1).setTextColor(Color.parseColor("#eeeeee"));
    }

}
