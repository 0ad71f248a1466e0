/*
 * Shows the Facebook login screen as a support fragment and sizes its views from SizeUtil when the
 * view is created. The app icon is made square at the menu size. The login panel is centered in
 * its parent at two thirds of the screen width, with its height wrapped to its content.
 */
package com.gartatia.videopoker.facebookinterface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;

public class FacebookLoginFragment extends Fragment
{
    public FacebookLoginFragment()
    {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View loginLayoutView = inflater.inflate(R.layout.facebook_login_layout, container, false);

        ImageView facebookAppIconImageView = (ImageView)loginLayoutView.findViewById(R.id.facebook_app_icon);
        // These are LinearLayout params, so the icon is expected to sit directly inside a
        // LinearLayout in this layout.
        facebookAppIconImageView.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.getInstance(getActivity()).getMenuSize(),
                                                                               SizeUtil.getInstance(getActivity()).getMenuSize()));

        LinearLayout facebookLoginLayout = (LinearLayout)loginLayoutView.findViewById(R.id.facebook_login_layout );
        // Integer division happens before doubling, so a 1280-pixel screen gives 426 * 2 = 852
        // rather than 853.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((SizeUtil.getInstance(getActivity()).getScreenWidth()/3)*2,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT );
        facebookLoginLayout.setLayoutParams(layoutParams);

        return loginLayoutView;
    }
}
