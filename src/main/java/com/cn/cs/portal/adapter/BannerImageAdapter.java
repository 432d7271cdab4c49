/*
 * Supplies carousel pages from BannerTable rows. Each page is a plain ImageView created in code,
 * filled by Glide from the row's url, and opens the row's action in the web fragment when tapped.
 * The carousel library calls onCreateHolder to build a page and onBindView to fill it, and the
 * holder keeps the ImageView so binding needs no view lookup.
 */
package com.cn.cs.portal.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerTable, BannerImageAdapter.BannerViewHolder> {
    public BannerImageAdapter(List<BannerTable> datas) {
        super(datas);
    }

    @Override
    public void setDatas(List<BannerTable> datas) {
        super.setDatas(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The image fills the whole page the carousel gives it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding is in raw pixels, not dp, so the gap between pages changes with screen
        // density.
        imageView.setPadding(10, 0, 10, 0);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerTable data, int position, int size) {
        Glide.with(holder.imageView)
                .load(data.getUrl())
                .apply(new RequestOptions().transform(
                        new CenterCrop(),
                        new RoundedCorners(30)))
                .into(holder.imageView);
        // Each bind sets a new listener that replaces the old one, so a recycled view opens the
        // action of the row it currently shows.
        holder.imageView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            RouterControl routerControl = new RouterControl(bundle);
            // The route path and the "url" key are the same ones PortalAdapterBinder uses for WEB
            // actions.
            bundle.putString("url", data.getAction());
            RouterManager.getInstance().pushFragment("/web/fragment/", routerControl);
        });
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
