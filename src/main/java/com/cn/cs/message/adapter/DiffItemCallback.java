/*
 * Tells DiffUtil when two MultiLayoutEntity rows are the same item by comparing their view models
 * with equals, and gives no change payload.
 */
package com.cn.cs.message.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil.ItemCallback<T> 用来实现 DiffUtil.Callback 的新接口
 */
public class DiffItemCallback extends DiffUtil.ItemCallback<MultiLayoutEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull MultiLayoutEntity oldItem, @NonNull MultiLayoutEntity newItem) {
        return oldItem.getViewModel().equals(newItem.getViewModel());
    }

    @Override
    public boolean areContentsTheSame(@NonNull MultiLayoutEntity oldItem, @NonNull MultiLayoutEntity newItem) {
        // Always false, so every matched pair is reported as changed and rebound in full.
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull MultiLayoutEntity oldItem, @NonNull MultiLayoutEntity newItem) {
        return null;
    }
}
