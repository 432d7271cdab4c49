/*
 * Renders MultiLayoutEntity rows in a RecyclerView, choosing one of six layouts by the entity's
 * item type and binding that row's view model through data binding. The constructor registers each
 * type constant with its layout. convert then dispatches on the holder's view type to a per-type
 * method, which sets the view model. For chat, audit, text and local-search rows, that method also
 * renders fields such as title, content, host name and time as markdown through MsgUtils. Chat,
 * audit and text rows whose model reports isShow() get a grey background and a fade-in, driven by
 * one AlphaAnimation shared by all of them.
 */
package com.cn.cs.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.ChatAuditViewBinding;
import com.cn.cs.message.databinding.ChatCardLocalViewBinding;
import com.cn.cs.message.databinding.ChatCardViewBinding;
import com.cn.cs.message.databinding.ChatTextViewBinding;
import com.cn.cs.message.databinding.InboxCardViewBinding;
import com.cn.cs.message.databinding.SearchCardViewBinding;
import com.cn.cs.message.view.chataudit.ChatAuditViewModel;
import com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel;
import com.cn.cs.message.view.chatcard.ChatCardViewModel;
import com.cn.cs.message.view.chattext.ChatTextViewModel;
import com.cn.cs.message.view.inboxcard.InboxCardViewModel;
import com.cn.cs.message.view.searchcard.SearchCardViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * A new MultiLayoutEntity type needs both an addItemType registration in the constructor and a
 * case in convert to be inflated and bound.
 */
public class MultiLayoutAdapter extends BaseMultiItemQuickAdapter<MultiLayoutEntity, BaseDataBindingHolder<ViewDataBinding>> {

    /**
     * Created once per adapter and started on every highlighted row.
     */
    private AlphaAnimation animation;

    public MultiLayoutAdapter(List<MultiLayoutEntity> data) {
        super(data);
        // 高亮消息的渐显动画
        animation = new AlphaAnimation(0f, 1f);
        // With two repeats the fade plays three times at 500ms each, about 1.5s in all;
        // setFillAfter keeps the row at full opacity once it ends.
        animation.setDuration(500);
        animation.setRepeatCount(2); // 再重复2遍
        animation.setFillAfter(true);
        // Each MultiLayoutEntity constant is tied to its layout here; BaseMultiItemQuickAdapter
        // inflates the layout registered for an entity's getItemType().
        addItemType(MultiLayoutEntity.INBOX_CARD, R.layout.inbox_card_view);
        addItemType(MultiLayoutEntity.CHAT_CARD, R.layout.chat_card_view);
        addItemType(MultiLayoutEntity.CHAT_AUDIT, R.layout.chat_audit_view);
        addItemType(MultiLayoutEntity.CHAT_TEXT, R.layout.chat_text_view);
        addItemType(MultiLayoutEntity.SEARCH_CARD, R.layout.search_card_view);
        addItemType(MultiLayoutEntity.SEARCH_LOCAL, R.layout.chat_card_local_view);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // The holder's view type comes from the item's getItemType(), so each branch gets the
        // layout it was registered with; a type without a case leaves the row as inflated.
        switch (holder.getItemViewType()) {
            case MultiLayoutEntity.INBOX_CARD:
                convertToInbox(holder, item);
                break;
            case MultiLayoutEntity.CHAT_CARD:
                convertToChat(holder, item);
                break;
            case MultiLayoutEntity.CHAT_AUDIT:
                convertToAudit(holder, item);
                break;
            case MultiLayoutEntity.CHAT_TEXT:
                convertToText(holder, item);
                break;
            case MultiLayoutEntity.SEARCH_CARD:
                convertToSearch(holder, item);
                break;
            case MultiLayoutEntity.SEARCH_LOCAL:
                convertToChatLocal(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Inbox 绑定
     */
    private void convertToInbox(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // The cast relies on the entity having been built with a view model matching its type, as
        // MessageAdapterBinder does; a null binding skips all setup.
        InboxCardViewModel viewModel = (InboxCardViewModel) item.getViewModel();
        InboxCardViewBinding cardViewBinding = (InboxCardViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            cardViewBinding.setViewModel(viewModel);
            // Delete and card taps use listeners held by the view model.
            cardViewBinding.inboxCardDel.setOnClickListener(viewModel.delClick);
            cardViewBinding.inboxCardSurface.setOnClickListener(viewModel.cardClick);
            cardViewBinding.inboxCardSwiper.setLeftSwipeEnabled(true);
            cardViewBinding.inboxCardSwiper.setClickToClose(true);
            // The badge shows for a count of 1 or more and is set to GONE at 0; both branches are
            // needed because rows are recycled.
            if (viewModel.subscript.get() >= 1) {
                cardViewBinding.inboxCardSubscript.setVisibility(View.VISIBLE);
            }
            else {
                cardViewBinding.inboxCardSubscript.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chat 绑定
     */
    private void convertToChat(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        ChatCardViewModel cardViewModel = (ChatCardViewModel) item.getViewModel();
        ChatCardViewBinding cardViewBinding = (ChatCardViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            // Both branches set the background, so a recycled view that showed a highlight is
            // reset to transparent for an unhighlighted row.
            if (cardViewModel.isShow()) {
                // The grey background stays after the shared fade ends.
                cardViewBinding.chatCardViewItemLayout.startAnimation(animation);
                cardViewBinding.chatCardViewItemLayout.setBackgroundColor(Color.GRAY);
            } else {
                cardViewBinding.chatCardViewItemLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            // Bound first, so the markdown rendered below stays on screen and the model keeps its
            // source text for the next bind.
            cardViewBinding.setViewModel(cardViewModel);
            // Applies the bound values now rather than on the next frame, so no deferred pass runs
            // after the rendering below.
            cardViewBinding.executePendingBindings();
            // One entry per TextView, so each view is rendered from its own model field; the
            // fields are only read here, not written back as the form and action binders do.
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(cardViewBinding.cardTitle, cardViewModel.title.get());
            textViewStringHashMap.put(cardViewBinding.cardContent, cardViewModel.content.get());
            textViewStringHashMap.put(cardViewBinding.chatChardHostTitle, cardViewModel.hostName.get());
            textViewStringHashMap.put(cardViewBinding.textView, cardViewModel.modifyTime.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                // Skips a view the binding does not have.
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(getContext(), textView, textViewStringHashMap.get(textView));
            }
        }
    }

    /**
     * 本地搜索卡片显示
     */
    private void convertToChatLocal(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // Same flow as convertToChat but without the highlight; the time is rendered as markdown
        // too.
        ChatCardForLocalSearchViewModel cardViewModel = (ChatCardForLocalSearchViewModel) item.getViewModel();
        ChatCardLocalViewBinding cardViewBinding = (ChatCardLocalViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            // Bound first, so the markdown rendered below stays on screen and the model keeps its
            // source text for the next bind.
            cardViewBinding.setViewModel(cardViewModel);
            cardViewBinding.executePendingBindings();
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(cardViewBinding.cardTime, cardViewModel.modifyTime.get());
            textViewStringHashMap.put(cardViewBinding.cardContent, cardViewModel.content.get());
            textViewStringHashMap.put(cardViewBinding.chatChardHostTitle, cardViewModel.hostName.get());
            textViewStringHashMap.put(cardViewBinding.cardTitle, cardViewModel.title.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(getContext(), textView, textViewStringHashMap.get(textView));
            }
        }
    }

    /**
     * 审核消息
     */
    private void convertToAudit(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // Follows convertToChat, including the highlight, and adds status to the rendered fields.
        ChatAuditViewModel cardViewModel = (ChatAuditViewModel) item.getViewModel();
        ChatAuditViewBinding cardViewBinding = (ChatAuditViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            if (cardViewModel.isShow()) {
                cardViewBinding.chatAuditViewItemLayout.startAnimation(animation);
                cardViewBinding.chatAuditViewItemLayout.setBackgroundColor(Color.GRAY);
            } else {
                cardViewBinding.chatAuditViewItemLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            // Bound first, so the markdown rendered below stays on screen and the model keeps its
            // source text for the next bind.
            cardViewBinding.setViewModel(cardViewModel);
            cardViewBinding.executePendingBindings();
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(cardViewBinding.cardTime, cardViewModel.modifyTime.get());
            textViewStringHashMap.put(cardViewBinding.cardContent, cardViewModel.content.get());
            textViewStringHashMap.put(cardViewBinding.chatChardHostTitle, cardViewModel.hostName.get());
            textViewStringHashMap.put(cardViewBinding.cardTitle, cardViewModel.title.get());
            textViewStringHashMap.put(cardViewBinding.cardStatus, cardViewModel.status.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(getContext(), textView, textViewStringHashMap.get(textView));
            }
        }
    }

    /**
     * 文本消息
     */
    private void convertToText(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // Same flow as convertToChat, using the text layout's own views.
        ChatTextViewModel cardViewModel = (ChatTextViewModel) item.getViewModel();
        ChatTextViewBinding cardViewBinding = (ChatTextViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            if (cardViewModel.isShow()) {
                cardViewBinding.chatTextViewItemLayout.startAnimation(animation);
                cardViewBinding.chatTextViewItemLayout.setBackgroundColor(Color.GRAY);
            } else {
                cardViewBinding.chatTextViewItemLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            // Bound first, so the markdown rendered below stays on screen and the model keeps its
            // source text for the next bind.
            cardViewBinding.setViewModel(cardViewModel);
            cardViewBinding.executePendingBindings();
            HashMap<TextView, String> textViewStringHashMap = new HashMap<>();
            textViewStringHashMap.put(cardViewBinding.chatChardHostTitle, cardViewModel.hostName.get());
            textViewStringHashMap.put(cardViewBinding.chatChardTitle, cardViewModel.title.get());
            textViewStringHashMap.put(cardViewBinding.chatChardTime, cardViewModel.modifyTime.get());
            textViewStringHashMap.put(cardViewBinding.chatChardContent, cardViewModel.content.get());
            for (TextView textView : textViewStringHashMap.keySet()) {
                if (textView == null) {
                    continue;
                }
                MsgUtils.getInstance().freshMarkdownForTextView(getContext(), textView, textViewStringHashMap.get(textView));
            }
        }
    }

    /**
     * 搜索卡片显示
     */
    private void convertToSearch(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity item) {
        // Search cards only get their view model: no markdown rendering and no highlight.
        SearchCardViewModel cardViewModel = (SearchCardViewModel) item.getViewModel();
        SearchCardViewBinding cardViewBinding = (SearchCardViewBinding) holder.getDataBinding();
        if (cardViewBinding != null) {
            cardViewBinding.setViewModel(cardViewModel);
        }
    }
}
