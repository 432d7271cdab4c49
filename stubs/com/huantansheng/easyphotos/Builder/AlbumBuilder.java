/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder (JitPack androidx 3.1.x),
 * which no registry here serves. The options shape the album screen, which the stand-in does not
 * have; start hands the picks set with EasyPhotos.setNextPicks to the callback on the main thread,
 * after start returns, as the album does when it closes.
 */
package com.huantansheng.easyphotos.Builder;

import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public AlbumBuilder filter(String... types) {
        return this;
    }

    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int cameraLocation) {
        return this;
    }

    public AlbumBuilder onlyVideo() {
        return filter("video");
    }

    public void start(SelectCallback callback) {
        String[] picks = EasyPhotos.takeNextPicks();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picks == null || picks.length == 0) {
                callback.onCancel();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (String path : picks) {
                photos.add(new Photo(path));
            }
            callback.onResult(photos, false);
        });
    }
}
