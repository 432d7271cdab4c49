/*
 * Keeps its own copy of a row list, inflates one layout for every row and hands each row's view
 * and data to the subclass's onBindData. updateData replaces the whole list and redraws every row.
 * A tap reports the row's current position and the item at that position through the listener, if
 * one is set.
 */
package com.cn.cs.login.view.areacode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list with one row layout. Subclasses name the layout and fill a row; a tap
 * on a row reports its position and data.
 */
public abstract class SimpleRecyclerViewAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerViewAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * A null list empties the adapter; the elements are copied into mData, so later edits to the
     * caller's list are not seen until updateData is called again.
     */
    public void updateData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mData.get(position);
    }

    protected abstract int getLayoutRes();

    protected abstract void onBindData(View itemView, T data);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T data = mData.get(position);
        onBindData(holder.itemView, data);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, since the bound position can be stale after inserts
            // or removals; NO_POSITION, for a row being removed, reports nothing.
            int adapterPosition = holder.getAdapterPosition();
            if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(adapterPosition, mData.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
