/*
 * Builds a bordered leaderboard grid at run time inside a given TableLayout, or fills that table
 * with a loading spinner or an error icon and message. Every show method only appends rows, so
 * callers clear() before switching state. The shared tableLayoutParams object carries the table's
 * gravity. Loading and error states set it to centered, and results set it to top-centered. The
 * profile is read only while results are drawn, to pick out the current player's row, so
 * setProfile affects the next showResults call.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.tasks.ranksrequesttask.EmptyRankResult;
import com.gartatia.videopoker.tasks.ranksrequesttask.RankResult;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

import java.util.List;

public class ResultsTable {
    private TableLayout tableLayout;
    private Activity activity;
    private Profile profile;
    /**
     * Created once and then mutated and reapplied on each state change. These are FrameLayout
     * params, so the gravity only takes effect when the table's parent is a FrameLayout.
     */
    private FrameLayout.LayoutParams tableLayoutParams;

    public ResultsTable(TableLayout tableLayout, Activity activity, Profile profile) {
        this.tableLayout = tableLayout;
        this.activity = activity;
        this.profile = profile;

        this.tableLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        this.tableLayoutParams.gravity = Gravity.CENTER;

        // Applies the initial centered gravity so the table starts centered before any content is
        // shown.
        tableLayout.setLayoutParams(this.tableLayoutParams);
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Empties the table, which is needed between states because showLoading, showError and
     * showResults add rows without removing existing ones.
     */
    public void clear() {
        tableLayout.removeAllViews();
    }

    /**
     * Appends two rows. The first holds an error icon sized like the loading spinner, and the
     * second holds the message, centered horizontally in a cell half the screen wide and one
     * spinner size tall.
     */
    public void showError(String errorMessage) {
        this.tableLayoutParams.gravity = Gravity.CENTER;
        tableLayout.setLayoutParams(this.tableLayoutParams);
        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(tableRow);

        ImageView errorImageView = new ImageView(activity);
        errorImageView.setImageResource(R.drawable.error);
        // The icon is square, with both sides equal to SizeUtil's loading bar size.
        TableRow.LayoutParams errorImageLayoutParams = new TableRow.LayoutParams(SizeUtil.getInstance(activity).getLoadingBarSize(),
                SizeUtil.getInstance(activity).getLoadingBarSize());
        errorImageView.setLayoutParams(errorImageLayoutParams);
        tableRow.addView(errorImageView);

        tableRow = new TableRow(activity);
        tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(tableRow);

        TextView errorTextView = new TextView(activity);
        errorTextView.setText(errorMessage);
        errorTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The text cell's width is half of SizeUtil's screen width, for example 540 when the
        // screen width is 1080. Its height matches the icon's.
        TableRow.LayoutParams errorTextLayoutParams = new TableRow.LayoutParams(
                SizeUtil.getInstance(activity).getScreenWidth()/2,
                SizeUtil.getInstance(activity).getLoadingBarSize());
        errorTextView.setLayoutParams(errorTextLayoutParams);
        tableRow.addView(errorTextView);
    }

    /**
     * Appends one row with an indeterminate spinner, square at the loading bar size. It stays
     * until a caller clears the table.
     */
    public void showLoading() {
        tableLayoutParams.gravity = Gravity.CENTER;
        tableLayout.setLayoutParams(tableLayoutParams);
        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(tableRow);

        ProgressBar loadingBar = new ProgressBar(activity);
        loadingBar.setIndeterminate(true);
        TableRow.LayoutParams loadingBarLayoutParams = new TableRow.LayoutParams(SizeUtil.getInstance(activity).getLoadingBarSize(), SizeUtil.getInstance(activity).getLoadingBarSize());
        loadingBar.setLayoutParams(loadingBarLayoutParams);
        tableRow.addView(loadingBar);
    }

    /**
     * Draws a full-width top rule, then one row per result, then a bottom rule and a blank spacer
     * row as tall as the ad height. Each result row holds a border, the rank, a border, the name,
     * a border, and then each stat followed by its own border. An empty list still draws both
     * rules and the spacer.
     */
    public void showResults(List<RankResult> results) {
        // A list holding exactly one EmptyRankResult draws nothing and returns before the gravity
        // is changed, so the table keeps whatever it had (empty after clear()).
        if ((results.size() == 1) && results.get(0) instanceof EmptyRankResult) {
            return;
        }

        // Results hang from the top and are centered horizontally, unlike the loading and error
        // states, which are centered both ways.
        tableLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        tableLayout.setLayoutParams(tableLayoutParams);
        // Thickness in pixels. It is the width of each vertical separator and the height of the
        // top and bottom rules.
        int borderSize = 3;

        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tableRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(tableRow);

        //add border
        LinearLayout topBorder = new LinearLayout(activity);
        TableRow.LayoutParams topBorderLayoutParams = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, borderSize);
        // Spanning 9 columns stretches the rule across the cells. A result row with two stats has
        // 5 + 2*2 = 9 cells (left border, rank, border, name, border, then a stat and a border per
        // stat).
        topBorderLayoutParams.span = 9;

        topBorder.setLayoutParams(topBorderLayoutParams);
        topBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
        tableRow.addView(topBorder);

        for (RankResult rankResult : results) {
            TableRow tableRowValue = new TableRow(activity);
            TableLayout.LayoutParams valueRowLayoutParams = new TableLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            tableRowValue.setLayoutParams(valueRowLayoutParams);
            tableLayout.addView(tableRowValue);
            // The profile's uid is read and cleaned again for every row, so profile must be
            // non-null here or getUid() throws NullPointerException.
            String playerName = profile.getUid();
            playerName = playerName.replace(',', ' ');
            playerName = playerName.replace(';', ' ');
            // The row is tinted only when the player name equals the uid after commas and
            // semicolons have become spaces. For example, a uid "a,b_1" matches a result name "a
            // b_1".
            if (rankResult.getPlayerName().equals(playerName)) {
                tableRowValue.setBackgroundColor(Color.parseColor("#741111"));
            }

            LinearLayout leftBorder = new LinearLayout(activity);
            TableRow.LayoutParams leftBorderLayoutParams = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            leftBorder.setLayoutParams(leftBorderLayoutParams);
            leftBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(leftBorder);

            TextView rankTextView = new TextView(activity);
            rankTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
            rankTextView.setTextColor(Color.WHITE);

            TableRow.LayoutParams rankLayoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Every text cell uses the same 10-pixel horizontal and 2-pixel vertical margins,
            // which keeps the column padding uniform.
            rankLayoutParams.setMargins(10, 2, 10, 2);
            rankTextView.setLayoutParams(rankLayoutParams);
            // The rank is prefixed with '#', so rank 3 prints "#3".
            rankTextView.setText("#" + rankResult.getRank());
            tableRowValue.addView(rankTextView);

            LinearLayout rankBorder = new LinearLayout(activity);
            TableRow.LayoutParams rankBorderLayoutParams = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            rankBorder.setLayoutParams(rankBorderLayoutParams);
            rankBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(rankBorder);

            TextView nameTextView = new TextView(activity);
            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
            nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
            nameTextView.setTextColor(Color.WHITE);
            TableRow.LayoutParams nameLayoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            nameLayoutParams.setMargins(10, 2, 10, 2);
            nameTextView.setLayoutParams(nameLayoutParams);
            // The shown name is everything before the last underscore, so "ace_7f3" displays
            // "ace". A name without any underscore makes lastIndexOf return -1, and substring then
            // throws StringIndexOutOfBoundsException.
            String value = rankResult.getPlayerName().substring(0, rankResult.getPlayerName().lastIndexOf('_'));
            nameTextView.setText(value);
            tableRowValue.addView(nameTextView);

            LinearLayout nameBorder = new LinearLayout(activity);
            TableRow.LayoutParams nameBorderLayoutParams = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            nameBorder.setLayoutParams(nameBorderLayoutParams);
            nameBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(nameBorder);

            // Stats are printed in list order with a border after each one, so the number of
            // columns grows by two per stat.
            for (Integer stat : rankResult.getStats()) {
                TextView statTextView = new TextView(activity);
                statTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
                statTextView.setTextColor(Color.WHITE);
                TableRow.LayoutParams statLayoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                statLayoutParams.setMargins(10, 2, 10, 2);
                statTextView.setLayoutParams(statLayoutParams);
                statTextView.setText(String.valueOf(stat));
                tableRowValue.addView(statTextView);

                LinearLayout statBorder = new LinearLayout(activity);
                TableRow.LayoutParams statBorderLayoutParams = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
                statBorder.setLayoutParams(statBorderLayoutParams);
                statBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
                tableRowValue.addView(statBorder);
            }
        }

        //add border
        TableRow bottomRow = new TableRow(activity);
        // A separate row holds the bottom rule, built the same way as the top one with a 9-column
        // span.
        tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(bottomRow);

        //add border
        LinearLayout bottomBorder = new LinearLayout(activity);
        TableRow.LayoutParams bottomBorderLayoutParams = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, borderSize);
        bottomBorderLayoutParams.span = 9;

        bottomBorder.setLayoutParams(bottomBorderLayoutParams);
        bottomBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
        bottomRow.addView(bottomBorder);

        // A second new row holds the blank spacer. It has no background color set, so it only adds
        // height below the table.
        bottomRow = new TableRow(activity);
        tableRowLayoutParams = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomRow.setLayoutParams(tableRowLayoutParams);
        tableLayout.addView(bottomRow);

        // Blank row as tall as getAdsHeight() below the table.
        LinearLayout adSpace = new LinearLayout(activity);
        TableRow.LayoutParams adSpaceLayoutParams = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, SizeUtil.getInstance(activity).getAdsHeight());
        adSpaceLayoutParams.span = 9;
        adSpace.setLayoutParams(adSpaceLayoutParams);
        bottomRow.addView(adSpace);
    }
}
