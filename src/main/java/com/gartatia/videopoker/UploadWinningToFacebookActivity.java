/*
 * Shows a win's screenshot, decoded from the image_data byte extra, alongside the message extra,
 * and puts a login fragment in the shared container. Opening the active Facebook session with
 * login allowed calls back on each state change. Once the session is open, the container's
 * fragment is replaced by an upload fragment holding the same bytes, so the image uploaded is the
 * one on screen.
 */
package com.gartatia.videopoker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.gartatia.videopoker.facebookinterface.FacebookLoginFragment;
import com.gartatia.videopoker.facebookinterface.FacebookUploadWinningFragment;

/**
 * Shows the screenshot of a win with its message, signs in to Facebook, then offers the upload.
 */
public class UploadWinningToFacebookActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_winning_layout);

        // Final so that the session callback can hand these exact bytes to the upload fragment.
        final byte[] imageData = getIntent().getByteArrayExtra("image_data");
        ((ImageView) findViewById(R.id.winning_image_view)).setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
        ((TextView) findViewById(R.id.winning_message_text_view)).setText(getIntent().getStringExtra("message"));

        getSupportFragmentManager().beginTransaction().replace(R.id.facebook_fragment_container, new FacebookLoginFragment()).commit();

        Session.openActiveSession(this, true, new Session.StatusCallback()
        {
            @Override
            public void call(Session session, SessionState state, Exception exception)
            {
                // For states other than opened, the login fragment stays in place.
                if (session.isOpened())
                {
                    FacebookUploadWinningFragment facebookUploadWinningFragment = new FacebookUploadWinningFragment();
                    facebookUploadWinningFragment.setImageData(imageData);
                    getSupportFragmentManager().beginTransaction().replace(R.id.facebook_fragment_container, facebookUploadWinningFragment).commit();
                }
            }
        });
    }
}
