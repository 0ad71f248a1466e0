// Stand-in for the Facebook SDK's Request, a sign-in service's upload that can't be had here: a
// photo upload logs the photo's size and its message, then calls back. Without publish_actions
// granted to its session, the upload is refused and logged as such.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

public class Request
{
    private Session session;
    private Bitmap photo;
    private Callback callback;
    private Bundle parameters = new Bundle();

    public interface Callback
    {
        void onCompleted(Response response);
    }

    public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback)
    {
        Request request = new Request();
        request.session = session;
        request.photo = image;
        request.callback = callback;
        return request;
    }

    public Bundle getParameters()
    {
        return parameters;
    }

    public void executeAsync()
    {
        if (!session.getPermissions().contains("publish_actions"))
        {
            Log.i("Request", "photo upload refused: publish_actions not granted");
            callback.onCompleted(new Response());
            return;
        }
        Log.i("Request", "photo upload " + photo.getWidth() + "x" + photo.getHeight() + ", message: " + parameters.getString("message"));
        callback.onCompleted(new Response());
    }
}
