/*
 * Shows an image full screen in a new Dialog, either from a URL through Glide or from a ready
 * Bitmap or Drawable. Each preview builds its own dialog and ImageView through show and then fills
 * the view. A null or empty source returns before any dialog appears.
 */
package com.cn.cs.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * 图片全屏预览：黑底居中显示，点击关闭
 */
public class ImageUtils {

    /**
     * Previews an image loaded from a URL.
     */
    public static void preview(View anchor, Fragment host, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageView imageView = show(anchor, host);
        // Glide bound to an added fragment stops the load when the fragment goes away; otherwise
        // the load is tied to the image view.
        if (host != null && host.isAdded()) {
            Glide.with(host).load(url).into(imageView);
        } else {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    public static void preview(View anchor, Fragment host, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        show(anchor, host).setImageBitmap(bitmap);
    }

    public static void preview(View anchor, Fragment host, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        show(anchor, host).setImageDrawable(drawable);
    }

    private static ImageView show(View anchor, Fragment host) {
        // Prefers the fragment's context when it has one. Otherwise anchor must be non-null, or
        // this line throws a NullPointerException.
        Context context = host != null && host.getContext() != null ? host.requireContext() : anchor.getContext();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The dialog is shown before any image is set, so a URL load fills an already visible
        // black screen.
        dialog.show();
        return imageView;
    }
}
