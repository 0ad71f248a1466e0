// Stand-in for the Facebook SDK's Request, a sign-in service's upload that can't be had here: a
// photo upload logs the photo's size and its message, then calls back.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

public class Request
{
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
        Log.i("Request", "photo upload " + photo.getWidth() + "x" + photo.getHeight() + ", message: " + parameters.getString("message"));
        callback.onCompleted(new Response());
    }
}
