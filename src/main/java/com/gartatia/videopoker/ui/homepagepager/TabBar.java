/*
 * Sets up a page header found in an inflated layout. It writes the center title text and sets the
 * left and right arrow images only when the matching flag is true; otherwise each image is left as
 * the layout defines it. hideTitles and showTitles change only the two arrow views, both together.
 * Because they use INVISIBLE, the arrows keep their space and the title text is not affected.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.videopoker.R;

public class TabBar {
    private ImageView previousViewImageView;
    private TextView activeViewTextView;
    private ImageView nextViewImageView;

    /**
     * Stored from the constructor; no method shown reads them.
     */
    private boolean showLeft;
    private boolean showRight;

    public TabBar(ViewGroup rootView, String title, boolean showLeft, boolean showRight) {
        this.showLeft = showLeft;
        this.showRight = showRight;

        // The root view must contain the three ids previous_view_title, active_view_title and
        // next_view_title, because each lookup result is used without a null check.
        this.previousViewImageView = (ImageView) rootView.findViewById(R.id.previous_view_title);
        if (showLeft) {
            this.previousViewImageView.setImageResource(R.drawable.left_arrow);
        }
        this.activeViewTextView = (TextView) rootView.findViewById(R.id.active_view_title);
        this.activeViewTextView.setText(title);
        this.nextViewImageView = (ImageView) rootView.findViewById(R.id.next_view_title);
        if (showRight) {
            this.nextViewImageView.setImageResource(R.drawable.right_arrow);
        }
    }

    public void hideTitles() {
        previousViewImageView.setVisibility(View.INVISIBLE);
        nextViewImageView.setVisibility(View.INVISIBLE);
    }

    public void showTitles() {
        previousViewImageView.setVisibility(View.VISIBLE);
        nextViewImageView.setVisibility(View.VISIBLE);
    }
}
