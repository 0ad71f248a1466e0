/*
 * Decodes a bitmap off the UI thread, stores it in the shared ImageUtil memory cache, then shows
 * it in the given ImageView on the UI thread.
 */
package com.gartatia.videopoker.ui.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class LoadBitmapTask extends AsyncTask<Integer, Void, Bitmap> {

    private ImageView imageView;
    private Activity activity;

    public LoadBitmapTask(Activity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {

        // Needs at least three integers; the first is also used, as its decimal string, as the
        // cache key.
        Bitmap resultBitmap = ImageUtil.decodeSampledBitmapFromResource(activity.getResources(), params[0], params[1], params[2]);

        ImageUtil.getInstance().addBitmapToMemoryCache(String.valueOf(params[0]), resultBitmap);

        return resultBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        imageView.setImageBitmap(result);
    }
}
