/*
 * RecyclerView adapter for a ViewPager2 image preview. Each page inflates one item layout, and
 * Glide loads the URL at that position into its ImageView. The URL list is copied at construction,
 * so later changes to the caller's list don't alter the page count; showing other images needs a
 * new adapter.
 */
package com.cn.cs.web.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cn.cs.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览适配器（ViewPager2），每页一张图片
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ViewHolder> {
    private final Context context;
    private final List<String> urls;

    public ImagePreviewAdapter(Context context, List<String> urls) {
        this.context = context;
        // 取副本：关闭预览时清空原列表，不影响仍挂着的适配器
        this.urls = new ArrayList<>(urls);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 的页面须铺满（match_parent）
        View view = LayoutInflater.from(context).inflate(R.layout.web_image_preview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the load to the given context and cancels any earlier request on a recycled
        // ImageView.
        Glide.with(context).load(urls.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and kept, so binding avoids repeated findViewById.
            image = itemView.findViewById(R.id.web_preview_image);
        }
    }
}
