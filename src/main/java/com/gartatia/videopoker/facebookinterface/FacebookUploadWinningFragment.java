/*
 * Lets the player post a captured image to Facebook. The caller passes encoded image bytes to
 * setImageData, and the Upload button sends them as a photo on the active Facebook session. If the
 * session lacks publish_actions, uploadImage requests it and calls itself again from the
 * permission callback once it is granted, so the photo request is built only when permission is in
 * hand. The request runs asynchronously, and its completion callback does nothing.
 */
package com.gartatia.videopoker.facebookinterface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.gartatia.videopoker.R;

import java.util.LinkedList;
import java.util.List;

public class FacebookUploadWinningFragment extends Fragment
{
    /**
     * Encoded image bytes to upload. This stays null until setImageData is called, and while it is
     * null a button press does nothing.
     */
    private byte[] imageData;

    public FacebookUploadWinningFragment()
    {
        super();

        imageData = null;
    }

    /**
     * The array is stored as given, so it must be set before the button is pressed.
     */
    public void setImageData(byte[] imageData)
    {
        this.imageData = imageData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View facebookUploadLayout = inflater.inflate(R.layout.facebook_upload_winnings_layout, container, false);

        Button uploadButton = (Button)facebookUploadLayout.findViewById(R.id.upload_win_button);
        uploadButton.setText("Upload");
        uploadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                uploadImage();
            }
        });

        return facebookUploadLayout;
    }

    private void uploadImage()
    {
        if(imageData != null)
        {
            // The bytes are decoded before the permission check, so a press that first asks for
            // permission decodes them again when the callback calls back in.
            final Bitmap image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

            List<String> permissionNeeded = new LinkedList<String>();

            permissionNeeded.add("publish_actions");

            Session activeSession = Session.getActiveSession();

            // Asks for publish_actions first; the upload is built and sent once it is granted.
            if(!activeSession.getPermissions().contains("publish_actions"))
            {
                activeSession.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, permissionNeeded).setCallback(new Session.StatusCallback()
                {
                    @Override
                    public void call(Session session, SessionState state, Exception exception)
                    {
                        // If the user declines, nothing is uploaded and nothing is shown.
                        if(session.getPermissions().contains("publish_actions"))
                        {
                            uploadImage();
                        }
                    }
                }));
                // Stopping here keeps the upload from running without permission; the callback's
                // call to uploadImage finishes the job.
                return;
            }

            List<String> permissions = activeSession.getPermissions();

            for(String permission : permissions)
                System.out.println(permission);

            /* make the API call */
            Request request = Request.newUploadPhotoRequest(
                    activeSession,
                    image,
                    new Request.Callback()
                    {
                        public void onCompleted(Response response)
                        {
                        }
                    }
            );
            Bundle params = request.getParameters();
            // The caption is added to the request's own parameter bundle before executeAsync, so
            // it is sent along with the photo.
            params.putString("message", "Check it out!");
            request.executeAsync();
        }
    }
}
