/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos, JitPack androidx 3.1.x), the
 * device's album picker, which no registry here serves. There is no album screen: the files the user
 * picks are set beforehand with setNextPicks, and the next start hands them to the callback.
 */
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    private static String[] sNextPicks;

    /**
     * Opens the album from fragment. showCamera, useWidth and imageEngine only shape the album
     * screen, which the stand-in does not have.
     */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder();
    }

    /** The file paths the user picks when the album next opens; none (or null) means they cancel. */
    public static synchronized void setNextPicks(String... paths) {
        sNextPicks = paths;
    }

    /** Takes the picks set for this opening; they are used once. */
    public static synchronized String[] takeNextPicks() {
        String[] picks = sNextPicks;
        sNextPicks = null;
        return picks;
    }
}
