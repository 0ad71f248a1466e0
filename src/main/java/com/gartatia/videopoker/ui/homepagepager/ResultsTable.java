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

/**
 * Builds the table rows by hand. Every show method only appends rows, so callers must call clear()
 * first or the new rows land below the old ones.
 */
public class ResultsTable {
    private TableLayout tableLayout;
    private Activity activity;
    private Profile profile;
    private FrameLayout.LayoutParams tableLayouParams;

    public ResultsTable(TableLayout tableLayout, Activity activity, Profile profile) {
        this.tableLayout = tableLayout;
        this.activity = activity;
        this.profile = profile;

        // These layout params are shared by every show method. Each one resets the gravity before
        // use, so the last call decides where the table sits.
        this.tableLayouParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        this.tableLayouParams.gravity = Gravity.CENTER;

        tableLayout.setLayoutParams(this.tableLayouParams);
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void clear() {
        tableLayout.removeAllViews();
    }

    /**
     * Adds two rows: the error icon, then the message in a cell half the screen wide and as tall
     * as the loading bar.
     */
    public void showError(String errorMessage) {
        this.tableLayouParams.gravity = Gravity.CENTER;
        tableLayout.setLayoutParams(this.tableLayouParams);
        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow);

        ImageView loadingBar = new ImageView(activity);
        loadingBar.setImageResource(R.drawable.error);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(SizeUtil.getInstance(activity).getLoadingBarSize(),
                SizeUtil.getInstance(activity).getLoadingBarSize());
        loadingBar.setLayoutParams(layoutParams);
        tableRow.addView(loadingBar);

        tableRow = new TableRow(activity);
        layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow);

        TextView errorTextView = new TextView(activity);
        errorTextView.setText(errorMessage);
        errorTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams(
                SizeUtil.getInstance(activity).getScreenWidth()/2,
                SizeUtil.getInstance(activity).getLoadingBarSize());
        errorTextView.setLayoutParams(layoutParams3);
        tableRow.addView(errorTextView);
    }

    /**
     * Adds one row holding an indeterminate spinner. It stays until the caller's next clear()
     * removes it.
     */
    public void showLoading() {
        tableLayouParams.gravity = Gravity.CENTER;
        tableLayout.setLayoutParams(tableLayouParams);
        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        tableRow.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow);

        ProgressBar loadingBar = new ProgressBar(activity);
        loadingBar.setIndeterminate(true);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(SizeUtil.getInstance(activity).getLoadingBarSize(), SizeUtil.getInstance(activity).getLoadingBarSize());
        loadingBar.setLayoutParams(layoutParams);
        tableRow.addView(loadingBar);
    }

    /**
     * Needs a non-null profile, since every row compares against its uid. Each data row is border,
     * rank, border, name, border, then a value and a border per stat, giving 5 + 2 × stats cells.
     */
    public void showResults(List<RankResult> results) {
        // A list holding only an EmptyRankResult adds nothing, not even borders. The table stays
        // blank instead of showing an error.
        if ((results.size() == 1) && results.get(0) instanceof EmptyRankResult) {
            return;
        }

        // Results hang from the top, unlike the centred spinner and error.
        tableLayouParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        tableLayout.setLayoutParams(tableLayouParams);
        // This is in pixels, since layout params take pixel sizes. It is also the thickness of the
        // horizontal top and bottom lines.
        int borderSize = 3;

        TableRow tableRow = new TableRow(activity);
        TableLayout.LayoutParams layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tableRow.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow);

        //add border
        LinearLayout seperationBorder2 = new LinearLayout(activity);
        TableRow.LayoutParams layoutParams35 = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, borderSize);
        // Nine columns match rows with two stats: 5 + 2 × 2 = 9. A different stat count needs this
        // span and the bottom one changed together.
        layoutParams35.span = 9;

        seperationBorder2.setLayoutParams(layoutParams35);
        seperationBorder2.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
        tableRow.addView(seperationBorder2);

        for (RankResult rankResult : results) {
            TableRow tableRowValue = new TableRow(activity);
            TableLayout.LayoutParams layoutParams45666 = new TableLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            tableRowValue.setLayoutParams(layoutParams45666);
            tableLayout.addView(tableRowValue);
            // Commas and semicolons in the uid become spaces, so the row matches only a server
            // name written in that form.
            String playerName = profile.getUid();
            playerName = playerName.replace(',', ' ');
            playerName = playerName.replace(';', ' ');
            // Highlights the player's own row.
            if (rankResult.getPlayerName().equals(playerName)) {
                tableRowValue.setBackgroundColor(Color.parseColor("#741111"));
            }

            LinearLayout seperationBorder = new LinearLayout(activity);
            TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            seperationBorder.setLayoutParams(layoutParams3);
            seperationBorder.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(seperationBorder);

            TextView textView = new TextView(activity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
            textView.setTextColor(Color.WHITE);

            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, unlike the text size, which is in dip.
            layoutParams.setMargins(10, 2, 10, 2);
            textView.setLayoutParams(layoutParams);
            textView.setText("#" + rankResult.getRank());
            tableRowValue.addView(textView);

            LinearLayout seperationBorder1 = new LinearLayout(activity);
            TableRow.LayoutParams layoutParams99 = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            seperationBorder1.setLayoutParams(layoutParams99);
            seperationBorder1.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(seperationBorder1);

            TextView textView45 = new TextView(activity);
            textView45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
            textView45.setTypeface(Typeface.DEFAULT_BOLD);
            textView45.setTextColor(Color.WHITE);
            TableRow.LayoutParams layoutParams54 = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams54.setMargins(10, 2, 10, 2);
            textView45.setLayoutParams(layoutParams54);
            // Shows the name up to its last underscore, e.g. "abc_de_12" shows "abc_de". A name
            // without an underscore makes lastIndexOf return -1, and substring then throws.
            String value = rankResult.getPlayerName().substring(0, rankResult.getPlayerName().lastIndexOf('_'));
            textView45.setText(value);
            tableRowValue.addView(textView45);

            LinearLayout seperationBorder3 = new LinearLayout(activity);
            TableRow.LayoutParams layoutParams5 = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
            seperationBorder3.setLayoutParams(layoutParams5);
            seperationBorder3.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
            tableRowValue.addView(seperationBorder3);

            // Stats appear in list order. Each is followed by its own border, so the row always
            // ends on a border.
            for (Integer stat : rankResult.getStats()) {
                TextView textView5 = new TextView(activity);
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getResultsTableFont());
                textView5.setTextColor(Color.WHITE);
                TableRow.LayoutParams layoutParams4 = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                layoutParams4.setMargins(10, 2, 10, 2);
                textView5.setLayoutParams(layoutParams4);
                textView5.setText(String.valueOf(stat));
                tableRowValue.addView(textView5);

                LinearLayout seperationBorder4 = new LinearLayout(activity);
                TableRow.LayoutParams layoutParams4432 = new TableRow.LayoutParams(borderSize, FrameLayout.LayoutParams.MATCH_PARENT);
                seperationBorder4.setLayoutParams(layoutParams4432);
                seperationBorder4.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
                tableRowValue.addView(seperationBorder4);
            }
        }

        //add border
        TableRow tableRow1 = new TableRow(activity);
        // The bottom line sits in a row of its own with the same span as the top one.
        layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tableRow1.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow1);

        //add border
        LinearLayout seperationBorder21 = new LinearLayout(activity);
        TableRow.LayoutParams layoutParams351 = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, borderSize);
        layoutParams351.span = 9;

        seperationBorder21.setLayoutParams(layoutParams351);
        seperationBorder21.setBackgroundColor(activity.getResources().getColor(R.color.border_color));
        tableRow1.addView(seperationBorder21);

        tableRow1 = new TableRow(activity);
        layoutParams2 = new TableLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tableRow1.setLayoutParams(layoutParams2);
        tableLayout.addView(tableRow1);

        // Blank row as tall as getAddsHeight() below the table.
        LinearLayout space2 = new LinearLayout(activity);
        TableRow.LayoutParams layoutParams35y6 = new TableRow.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, SizeUtil.getInstance(activity).getAddsHeight());
        layoutParams35y6.span = 9;
        space2.setLayoutParams(layoutParams35y6);
        tableRow1.addView(space2);
    }
}
