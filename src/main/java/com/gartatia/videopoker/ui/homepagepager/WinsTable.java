/*
 * Manages what one wins list shows: a spinner, an error image with a message, or one WinTable
 * block per win separated by spacers. A single FrameLayout.LayoutParams object is set on
 * winLayout, and its gravity is changed to centred for the spinner and the error and to
 * top-centred for the list. Each show method only appends views, so callers call clear between
 * states.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.tasks.winsrequesttask.EmptyWinResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinResult;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

import java.util.List;

public class WinsTable
{
    private LinearLayout winLayout;
    private Activity activity;
    private Profile profile;
    private ClientLocalInterface clientLocalInterface;

    /**
     * Shared params object attached to winLayout in the constructor, whose gravity later methods
     * change in place.
     */
    private FrameLayout.LayoutParams tableLayoutParams;

    public WinsTable(final LinearLayout winLayout,
                     final Activity activity,
                     final Profile profile,
                     ClientLocalInterface clientLocalInterface)
    {
        this.winLayout = winLayout;
        this.activity = activity;
        this.profile = profile;
        this.clientLocalInterface = clientLocalInterface;

        // winLayout gets FrameLayout params, which its parent honours only if it is a FrameLayout.
        winLayout.setLayoutParams(tableLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tableLayoutParams.gravity = Gravity.CENTER;
    }

    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }

    public void clear()
    {
        winLayout.removeAllViews();
    }

    public void showError(String message)
    {
        // Setting the params again after changing the gravity makes winLayout lay out again,
        // centred.
        tableLayoutParams.gravity = Gravity.CENTER;
        winLayout.setLayoutParams(tableLayoutParams);

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.error);
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                SizeUtil.getInstance(activity).getLoadingBarSize(),
                SizeUtil.getInstance(activity).getLoadingBarSize());

        imageViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageViewLayoutParams);
        winLayout.addView(imageView);

        TextView textView = new TextView(activity);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The message box is half the screen wide and as tall as the loading bar, with its text
        // centred.
        textView.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getScreenWidth() / 2, SizeUtil.getInstance(activity).getLoadingBarSize()));
        winLayout.addView(textView);

    }

    public void showLoading()
    {
        tableLayoutParams.gravity = Gravity.CENTER;
        winLayout.setLayoutParams(tableLayoutParams);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(activity).getLoadingBarSize(), SizeUtil.getInstance(activity).getLoadingBarSize()));
        winLayout.addView(progressBar);
    }

    public void showWins(List<WinResult> winResults)
    {
        //must have results
        if (winResults.size() == 1 && winResults.get(0) instanceof EmptyWinResult) return;

        // Top-centred so the list grows down from the top. This updates the params object
        // winLayout already holds.
        tableLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Colour resource id that alternates win_panel_color_1, win_panel_color_2,
        // win_panel_color_1 and so on, and is passed to each WinTable.
        int backgroundColor = R.color.win_panel_color_1;

        for (WinResult winResult : winResults)
        {
            WinTable winTable = new WinTable(clientLocalInterface, winResult);
            winTable.addToWinsTable(activity, winLayout, backgroundColor);

            if (backgroundColor == R.color.win_panel_color_1)
            {
                backgroundColor = R.color.win_panel_color_2;
            }
            else
            if (backgroundColor == R.color.win_panel_color_2)
            {
                backgroundColor = R.color.win_panel_color_1;
            }

            //add a little spacer line
            LinearLayout lineLayout = new LinearLayout(activity);
            // A 60 px gap follows every win, including the last, before the closing blank area.
            lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 60));
            winLayout.addView(lineLayout);
        }

        LinearLayout lineLayout = new LinearLayout(activity);
        // Ends the list with a blank area as tall as getAdsHeight().
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, SizeUtil.getInstance(activity).getAdsHeight());
        lineLayout.setLayoutParams(lineLayoutParams);
        winLayout.addView(lineLayout);
    }

}
