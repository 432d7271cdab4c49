/*
 * Data-binding adapters that turn view-model lists into RecyclerView rows, fill LinearLayouts with
 * form and action views, and load images with Glide. The RecyclerView binder has three modes.
 * Refresh and load-more append the entries missing from a MultiLayoutAdapter that an earlier
 * first-load call installed. First load builds a new layout manager and adapter, then may scroll
 * toward a highlighted row through scrollToNextShotDate. The form and action binders render each
 * map entry's text as markdown through MsgUtils before adding the view to the container.
 */
package com.cn.cs.message.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.utils.DensityUtils;
import com.cn.cs.common.utils.LayoutUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.common.utils.RegularUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.DebrisActionViewBinding;
import com.cn.cs.message.databinding.DebrisFormViewBinding;
import com.cn.cs.message.view.chataudit.ChatAuditViewModel;
import com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel;
import com.cn.cs.message.view.chatcard.ChatCardViewModel;
import com.cn.cs.message.view.chattext.ChatTextViewModel;
import com.cn.cs.message.view.debrisaction.DebrisActionView;
import com.cn.cs.message.view.debrisaction.DebrisActionViewModel;
import com.cn.cs.message.view.debrisform.DebrisFormView;
import com.cn.cs.message.view.debrisform.DebrisFormViewModel;
import com.cn.cs.message.view.inboxcard.InboxCardViewModel;
import com.cn.cs.message.view.searchcard.SearchCardViewModel;
import com.cn.cs.ui.view.display.EmptyLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MessageAdapterBinder 消息界面可能用到的一些绑定方法
 */
public class MessageAdapterBinder {

    /**
     * With requireAll = false a layout may set any subset of these attributes; an unset boolean
     * arrives as false and an unset list as null. showRefresh is checked before showMore, and both
     * update paths cast view.getAdapter(), so they need a MultiLayoutAdapter already set by a
     * first-load call.
     */
    @BindingAdapter(value = {"bindingAdapterForItemForRecycler", "bindingAdapterForFlip", "bindingAdapterForRefresh",
            "bindingAdapterForLoadMore", "bindingAdapterForEmpty"}, requireAll = false)
    public static void bindAdapterForItemForRecycler(RecyclerView view, boolean showFlip, boolean showRefresh,
                                                     boolean showMore, boolean showEmpty, List<BaseViewModel> oldData) {
        // After first load this is one past the adapter position of the last row whose isShow() is
        // true, or 0 when no row is highlighted; the update paths never use it.
        int itemPosition = 0;
        // 如果是刷新
        if (showRefresh) {
            MultiLayoutAdapter adapter = (MultiLayoutAdapter) view.getAdapter();
            List<MultiLayoutEntity> newData = adapter.getData();
            // Runs only when the list has grown; when it is equal or shorter, nothing is added or
            // removed. The new entries are taken from the front of oldData.
            if (newData.size() < oldData.size()) {
                // Number of new entries: 10 in the list and 7 in the adapter gives 3, read from
                // indices 0 to 2.
                int pos = oldData.size() - newData.size();
                // Walks backwards to match the reversed order that the flip branch of first load
                // builds: with pos 3 it appends indices 2, 1, then 0. Inbox and search-card models
                // have no case here and are skipped.
                for (int i = pos - 1; i >= 0; i--) {
                    if (oldData.get(i) instanceof ChatCardViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_CARD, oldData.get(i));
                        // addData appends to the end of the adapter's list.
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatAuditViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_AUDIT, oldData.get(i));
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatCardForLocalSearchViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.SEARCH_LOCAL, oldData.get(i));
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatTextViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_TEXT, oldData.get(i));
                        adapter.addData(entity);
                    }
                }
            }
        }
        // 如果是加载更多
        else if (showMore) {
            MultiLayoutAdapter adapter = (MultiLayoutAdapter) view.getAdapter();
            List<MultiLayoutEntity> newData = adapter.getData();
            if (newData.size() < oldData.size()) { // 只加载新的对象，老的对象不加载
                // Assumes the adapter holds oldData's leading entries in the same order, so only
                // the tail is appended: 20 in the adapter and 30 in the list appends indices 20 to
                // 29. As in refresh, inbox and search-card models are skipped.
                for (int i = newData.size(); i < oldData.size(); i++) {
                    if (oldData.get(i) instanceof ChatCardViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_CARD, oldData.get(i));
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatAuditViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_AUDIT, oldData.get(i));
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatCardForLocalSearchViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.SEARCH_LOCAL, oldData.get(i));
                        adapter.addData(entity);
                    }
                    else if (oldData.get(i) instanceof ChatTextViewModel) {
                        MultiLayoutEntity entity = new MultiLayoutEntity(MultiLayoutEntity.CHAT_TEXT, oldData.get(i));
                        adapter.addData(entity);
                    }
                }
            }
        }
        // 如果都不是，第一次加载，或者不走动画
        else {
            // Full rebuild: the old child views are dropped, and a fresh layout manager and
            // adapter replace whatever was set before.
            view.removeAllViews();
            // Tells RecyclerView that adapter changes do not change its own size, so item inserts
            // need no relayout of the list itself.
            view.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            if (showFlip) {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // With reverseLayout, adapter position 0 is laid out at the bottom and later
                // positions stack upward.
                linearLayoutManager.setReverseLayout(true);
            }
            view.setLayoutManager(linearLayoutManager);
            List<MultiLayoutEntity> data = new ArrayList<>();
            // 如果反转
            if (showFlip) {
                // Builds the adapter list as oldData reversed, so oldData's last entry becomes
                // position 0. Example: five entries with isShow() true only at index 1. The loop
                // adds indices 4, 3, 2, 1, sets itemPosition to 4 while that row sits at position
                // 3, and index 0 then follows at position 4. Inbox and search-card models are left
                // out of this branch.
                for (int i = oldData.size() - 1; i >= 0; i--) {
                    if (oldData.get(i) instanceof ChatCardViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_CARD, oldData.get(i)));
                        if (((ChatCardViewModel) oldData.get(i)).isShow()) {
                            // data.size() right after the add is one more than this row's
                            // position; a later highlighted row overwrites an earlier one.
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatAuditViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_AUDIT, oldData.get(i)));
                        if (((ChatAuditViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatCardForLocalSearchViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.SEARCH_LOCAL, oldData.get(i)));
                        if (((ChatCardForLocalSearchViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatTextViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_TEXT, oldData.get(i)));
                        if (((ChatTextViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                }
            }
            // 正常
            else {
                // Keeps oldData's order and maps all six view-model types; inbox and search-card
                // rows never set itemPosition.
                for (int i = 0; i < oldData.size(); i++) {
                    if (oldData.get(i) instanceof InboxCardViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.INBOX_CARD, oldData.get(i)));
                    }
                    else if (oldData.get(i) instanceof ChatCardViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_CARD, oldData.get(i)));
                        if (((ChatCardViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatAuditViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_AUDIT, oldData.get(i)));
                        if (((ChatAuditViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatTextViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.CHAT_TEXT, oldData.get(i)));
                        if (((ChatTextViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof ChatCardForLocalSearchViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.SEARCH_LOCAL, oldData.get(i)));
                        if (((ChatCardForLocalSearchViewModel) oldData.get(i)).isShow()) {
                            itemPosition = data.size();
                        }
                    }
                    else if (oldData.get(i) instanceof SearchCardViewModel) {
                        data.add(new MultiLayoutEntity(MultiLayoutEntity.SEARCH_CARD, oldData.get(i)));
                    }
                }
            }

            // setUseEmpty decides whether the EmptyLine view shows when the built list is empty.
            MultiLayoutAdapter adapter = new MultiLayoutAdapter(data);
            adapter.setEmptyView(new EmptyLine(view.getContext()));
            adapter.setUseEmpty(showEmpty);
            view.setAdapter(adapter);
            // 如果有数据，并且position 不为零
            if (adapter.getItemCount() != 0 && itemPosition != 0) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "滚动定位 ---- " + itemPosition);
                // itemPosition is passed as is, one past the highlighted row, so the target is the
                // row that follows it in the adapter.
                scrollToNextShotDate(view, itemPosition);
            }
        }
    }

    /**
     * Brings position into view. A position before the first visible row, or at or after the last
     * visible row, gets a smooth scroll. A position inside the visible window is scrolled to at
     * once by its child's top offset, which moves that child to the top edge.
     */
    private static void scrollToNextShotDate(RecyclerView recycler, int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (position < firstItemPosition) {
            recycler.smoothScrollToPosition(position);
        }
        else if (position < lastItemPosition) {
            // Attached children are indexed from the first visible row. With first 3, last 8 and
            // position 5, this takes child 2 and scrolls by its top.
            View child = recycler.getChildAt(position - firstItemPosition);
            recycler.scrollBy(0, child.getTop());
        }
        else {
            recycler.smoothScrollToPosition(position);
        }
    }

    /**
     * Clears the container and adds one DebrisFormView per map, taking the label from "key" and
     * the value from "value"; a missing entry leaves that field null.
     */
    @BindingAdapter("bindingAdapterForMessageFormMaps")
    public static void bindAdapterForMessageFormMaps(LinearLayout view, List<Map<String, String>> oldData) {
        view.removeAllViews();
        // 遍历List 创建 View 再添加 ui
        for (int i = 0; i < oldData.size(); i++) {
            Map<String, String> map = oldData.get(i);
            DebrisFormViewModel formViewModel = new DebrisFormViewModel();
            formViewModel.key.set(map.get("key"));
            formViewModel.value.set(map.get("value"));
            DebrisFormView formView = new DebrisFormView(view.getContext());
            DebrisFormViewBinding binding = formView.getDataBinding();
            // Keyed by TextView, so each view is rendered from its own source text; the null check
            // skips a view the binding does not have.
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(binding.textKey, formViewModel.key.get());
            textViewStringHashMap.put(binding.textValue, formViewModel.value.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(view.getContext(), textView, textViewStringHashMap.get(textView));
            }
            // The fields are overwritten with what the TextViews now show, so the model bound next
            // carries the rendered text rather than the markdown source.
            formViewModel.key.set(binding.textKey.getText().toString());
            formViewModel.value.set(binding.textValue.getText().toString());
            formView.bindViewModelToView(formViewModel);
            view.addView(formView);
        }
    }

    /**
     * Like the form binder, but builds a DebrisActionView per map with "key" as its title and
     * "value" as its url, and gives each the layout params from LayoutUtils.linearEvenly().
     */
    @BindingAdapter("bindingAdapterForMessageActionMaps")
    public static void bindAdapterForMessageActionMaps(LinearLayout view, List<Map<String, String>> oldData) {
        view.removeAllViews();
        // 遍历List 创建 View 再添加 ui
        for (int i = 0; i < oldData.size(); i++) {
            Map<String, String> map = oldData.get(i);
            DebrisActionViewModel formViewModel = new DebrisActionViewModel();
            formViewModel.title.set(map.get("key"));
            formViewModel.url.set(map.get("value"));
            DebrisActionView actionView = new DebrisActionView(view.getContext());
            // Unlike the form binder, the model is bound before the markdown is rendered; only the
            // title is rendered, and the url is used as given.
            actionView.bindViewModelToView(formViewModel);
            actionView.setLayoutParams(LayoutUtils.linearEvenly());
            DebrisActionViewBinding binding = actionView.getDataBinding();
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(binding.debrisActionAction, formViewModel.title.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(view.getContext(), textView, textViewStringHashMap.get(textView));
            }
            // After binding, title is replaced with the rendered text read back from the view.
            formViewModel.title.set(binding.debrisActionAction.getText().toString());
            view.addView(actionView);
            // Dividers are added only for three or fewer actions, and never after the last one:
            // three actions give A | B | C with two dividers, and four or more give none. Each
            // divider is 1dp wide and full height, with 12dp top and bottom margins.
            if (oldData.size() <= 3 && i < (oldData.size() - 1)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(view.getContext(), 1), ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, DensityUtils.dip2px(view.getContext(), 12), 0, DensityUtils.dip2px(view.getContext(), 12));
                View actionPart = new View(view.getContext());
                actionPart.setLayoutParams(params);
                actionPart.setBackgroundColor(view.getContext().getColor(R.color.uiGrey));
                view.addView(actionPart);
            }
        }
    }

    /**
     * Loads url into the view with 30px rounded corners. A null, empty or RegularUtils-rejected
     * url shows the UI module's png_ui_scan drawable instead and returns early.
     */
    @BindingAdapter("bindingAdapterForMessageImage")
    public static void bindAdapterForMessageImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions().error(R.drawable.png_ui_close);
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(30));
        if (url == null || url.isEmpty() || !RegularUtils.funCheckURL(url)) {
            Glide.with(view.getContext()).load(com.cn.cs.ui.R.drawable.png_ui_scan).apply(options2).into(view);
            return;
        }
        // Both option sets apply here, so the error drawable replaces the image if this load
        // fails.
        Glide.with(view.getContext()).load(url).apply(options2).apply(options).into(view);
    }

}
