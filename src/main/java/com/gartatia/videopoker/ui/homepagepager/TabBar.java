package com.gartatia.videopoker.ui.homepagepager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.videopoker.R;

/**
 * Holds the header's two arrow images and the title text.
 */
public class TabBar {
    private ImageView previousViewTextView;
    private TextView activeViewTextView;
    private ImageView nextViewTextView;

    private boolean showLeft;
    private boolean showRight;

    public TabBar(ViewGroup rootView, String title, boolean showLeft, boolean showRight) {
        this.showLeft = showLeft;
        this.showRight = showRight;

        this.previousViewTextView = (ImageView) rootView.findViewById(R.id.previous_view_title);
        // An arrow image is set only when asked for. Otherwise the view keeps whatever the layout
        // gives it.
        if (showLeft) {
            this.previousViewTextView.setImageResource(R.drawable.left_arrow);
        }
        this.activeViewTextView = (TextView) rootView.findViewById(R.id.active_view_title);
        this.activeViewTextView.setText(title);
        this.nextViewTextView = (ImageView) rootView.findViewById(R.id.next_view_title);
        if (showRight) {
            this.nextViewTextView.setImageResource(R.drawable.right_arrow);
        }
    }

    /**
     * INVISIBLE keeps the arrows' space, so the title does not move. Both arrow views are affected
     * whether or not an arrow was set.
     */
    public void hideTitles() {
        previousViewTextView.setVisibility(View.INVISIBLE);
        nextViewTextView.setVisibility(View.INVISIBLE);
    }

    public void showTitles() {
        previousViewTextView.setVisibility(View.VISIBLE);
        nextViewTextView.setVisibility(View.VISIBLE);
    }
}
