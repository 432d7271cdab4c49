/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (JitPack androidx
 * 3.1.x), which no registry here serves: one picked file.
 */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    /** The file's path on the device. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
