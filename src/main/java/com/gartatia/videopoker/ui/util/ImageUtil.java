/*
 * Provides a lazily created, process-wide bitmap cache and a decoder that samples a resource down
 * before loading it. The cache is an LruCache bounded by bytes: once the total passes the limit,
 * the least recently used bitmaps are evicted.
 */
package com.gartatia.videopoker.ui.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

/**
 * Keeps decoded bitmaps in memory, keyed by string, within an eighth of the heap.
 */
public class ImageUtil {

    private static ImageUtil instance;

    private LruCache<String, Bitmap> memoryCache;

    private ImageUtil() {
        // maxMemory is in bytes and sizeOf returns bytes, so the limit is an eighth of the heap,
        // for example 32 MB of a 256 MB heap.
        memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }

        return instance;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry wins, so adding the same key again does not replace its bitmap.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * Decodes the resource at the largest power-of-two reduction that still covers the requested
     * size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        int inSampleSize = 1;
        // Keeps doubling while the halved size still covers the request. For a 1000x800 image
        // asked at 200x200, the loop goes 1 to 2 to 4 and stops because 125 < 200, so the bitmap
        // decodes at 250x200.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
