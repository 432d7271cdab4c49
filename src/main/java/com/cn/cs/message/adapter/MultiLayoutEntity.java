/*
 * Pairs a view model with the int row type that picks its layout and binder in MultiLayoutAdapter;
 * both are fixed at construction.
 */
package com.cn.cs.message.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cn.cs.base.meta.BaseViewModel;

public class MultiLayoutEntity implements MultiItemEntity {
    /**
     * These values match the adapter's addItemType registrations and must stay distinct.
     */
    public static final int INBOX_CARD = 0;
    public static final int CHAT_CARD = 1;
    public static final int CHAT_AUDIT = 2;
    public static final int CHAT_TEXT = 3;
    public static final int SEARCH_CARD = 4;
    public static final int SEARCH_LOCAL = 5;

    private final BaseViewModel viewModel;

    private final int itemType;

    /**
     * Nothing checks that itemType fits the view model's class.
     */
    public MultiLayoutEntity(int itemType, BaseViewModel viewModel) {
        this.itemType = itemType;
        this.viewModel = viewModel;
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
