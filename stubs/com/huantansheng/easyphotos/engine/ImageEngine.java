/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (JitPack androidx 3.1.x),
 * which no registry here serves: how the album screen loads its pictures.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** A GIF's first frame, still. */
    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);

    /** A GIF, animated. */
    void loadGif(Context context, Uri gifUri, ImageView imageView);

    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
