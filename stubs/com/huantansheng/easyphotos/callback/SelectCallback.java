/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback (JitPack androidx
 * 3.1.x), which no registry here serves: what the album calls when it closes.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** The user picked photos; isOriginal is whether they asked for the original files. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The user closed the album without picking. */
    public abstract void onCancel();
}
