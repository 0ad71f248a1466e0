// Stand-in for the Google Mobile Ads AdView, an ad service that can't be had here: an empty view
// that a layout can hold.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
    public AdView(Context context, AttributeSet attributes)
    {
        super(context, attributes);
    }
}
