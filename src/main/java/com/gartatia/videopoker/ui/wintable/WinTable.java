/*
 * Builds the pay table on screen and highlights the row of the current win. The constructor adds a
 * grey top border to the win_table_layout container, lets each WinTableRow append its own line
 * there in the order the game's win table lists its rules, and adds the bottom border last, so the
 * order of these steps sets the visual order. It listens to the Game and, on each update(), clears
 * or sets row highlights by game state.
 */
package com.gartatia.videopoker.ui.wintable;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.game.Game;
import com.gartatia.videopoker.context.wintable.WinRule;
import com.gartatia.videopoker.ui.UIElement;

import java.util.LinkedList;
import java.util.List;

/**
 * Table showing win rules.
 *
 */
public class WinTable extends UIElement {

    /**
     * Shared with WinTableRow as the thickness of every border line, in pixels as LayoutParams
     * takes them.
     */
    public static int BORDER_SIZE = 2;

    private List<WinTableRow> winTableRows;
    private Game game;

    public WinTable(Game game, Activity activity) {
        super(activity);

        this.game = game;
        this.game.addContextListener(this);

        this.winTableRows = new LinkedList<WinTableRow>();

        LinearLayout topBorder = new LinearLayout(activity);
        topBorder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BORDER_SIZE));
        topBorder.setBackgroundColor(Color.parseColor("#606060"));
        ((LinearLayout) activity.findViewById(R.id.win_table_layout)).addView(topBorder);

        /**
         * Create win table row for every win rule in the game context.
         */
        for (WinRule winRule : game.getWinTable().getWinRules()) {
            // The row adds itself to the layout in its own constructor; this list only keeps it
            // for highlighting.
            WinTableRow winTableRow = new WinTableRow(activity, winRule, game);
            this.winTableRows.add(winTableRow);
        }

        LinearLayout bottomBorder = new LinearLayout(activity);
        bottomBorder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BORDER_SIZE));
        bottomBorder.setBackgroundColor(Color.parseColor("#606060"));
        ((LinearLayout) activity.findViewById(R.id.win_table_layout)).addView(bottomBorder);
    }

    public void initActions() {

    }

    @Override
    public void update() {
        // States not listed leave the highlight as it is.
        switch (game.getGameState()) {
            case DEAL:
                clearHighlight();
                break;
            case DELT:
                highlightWin();
                break;
            case DRAW:
                clearHighlight();
                break;
            case DRAWN:
                highlightWin();
                break;
            case NO_CREDITS:
                clearHighlight();
                break;
            case DOUBLE_UP_LOST:
                clearHighlight();
                break;
        }
    }

    /**
     * Clear the highlighted row.
     */
    private void clearHighlight() {
        for (WinTableRow winTableRow : this.winTableRows) {
            if (winTableRow.isHighlighted()) {
                winTableRow.setHighlighted(false);
            }
        }
    }

    /**
     * Highlight the winning row.
     */
    private void highlightWin() {
        if (game.getLatestWin() == null) {
            clearHighlight();
        } else {
            for (WinTableRow winTableRow : this.winTableRows) {
                // Rows match by reference, so the win's rule must be the same object the game's
                // win table handed out here.
                if (game.getLatestWin().getWinRule() == winTableRow.getWinRule()) {
                    // Rows that are already lit stay lit; only a missing win clears them.
                    winTableRow.setHighlighted(true);
                }
            }
        }
    }

}
