/*
 * Binding adapters that make SingleLine rows open a routed fragment or a web page through
 * RouterManager, give a RecyclerView a vertical linear list and load web images with Glide.
 */
package com.cn.cs.ui.binder;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.RegularUtils;
import com.cn.cs.ui.R;
import com.cn.cs.ui.view.display.SingleLine;

public class UpgradeBindAdapter {

    @BindingAdapter(value = "app:bindAdapterForSingleLineRouter")
    public static void bindAdapterForSingleLineRouter(SingleLine view, String routerPath) {
        // The path is captured when the adapter runs and pushed on each click of the row.
        view.addRootClick(v -> RouterManager.getInstance().pushFragment(routerPath));
    }

    @BindingAdapter(value = "app:bindAdapterForSingleLineWeb")
    public static void bindAdapterForSingleLineWeb(SingleLine view, String url) {
        view.addRootClick(v -> {
            Bundle bundle = new Bundle();
            // The web fragment receives the address under the key url inside a RouterControl.
            bundle.putString("url", url);
            RouterControl control = new RouterControl(bundle);
            RouterManager.getInstance().pushFragment("/web/fragment/", control);
        });
    }

    @BindingAdapter(value = "app:bindAdapterForRecyclerAdapter")
    public static void bindAdapterForRecyclerAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        // Fixed size is declared, so changes to the adapter's content are not expected to resize
        // the view.
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    @BindingAdapter(value = "app:bindAdapterForWebImageLoad")
    public static void bindAdapterForWebImageLoad(ImageView view, String url) {
        // The null and empty checks run first so that funCheckURL only sees real text. Any address
        // that fails shows the png_ui_scan drawable instead.
        if (url == null || url.isEmpty() || !RegularUtils.funCheckURL(url)) {
            Glide.with(view.getContext()).load(R.drawable.png_ui_scan).into(view);
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

}
