/*
 * Holds the display fields for one search-result card and opens the matching chat when the card is
 * clicked. The SearchBodyDto constructor fills only title, date, content and icon, so groupId
 * stays -1 and detailClick does nothing. The ChatTable constructor also stores the group and item
 * identifiers that the click passes on to the "/message/chat/" route.
 */
package com.cn.cs.message.view.searchcard;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.message.dto.SearchBodyDto;

public class SearchCardViewModel extends BaseViewModel {

    /**
     * -1 marks a card with no chat to open; only the ChatTable constructor replaces it.
     */
    private int groupId = -1;
    private String itemId = "";

    public ObservableField<String> title;
    public ObservableField<String> date;
    public ObservableField<String> content;
    public ObservableField<String> iconUrl;

    /**
     * 跳转搜索详情
     */
    public View.OnClickListener detailClick = v -> {
        if (groupId == -1) return;
        // The group id and item id travel in a Bundle wrapped by RouterControl and pushed as a
        // fragment route.
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupId);
        bundle.putString("itemId", itemId);
        RouterControl control = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/message/chat/", control);
    };

    public SearchCardViewModel(SearchBodyDto bodyDto) {
        title = new ObservableField<>("");
        date = new ObservableField<>("");
        content = new ObservableField<>("");
        iconUrl = new ObservableField<>("");
        title.set(bodyDto.getName());
        date.set(DateTimeUtils.toNormalDateTime(bodyDto.getCreateTime()));
        content.set(bodyDto.getContent());
        iconUrl.set(bodyDto.getIconUrl());
    }

    public SearchCardViewModel(ChatTable chatTable) {
        title = new ObservableField<>("");
        date = new ObservableField<>("");
        content = new ObservableField<>("");
        iconUrl = new ObservableField<>("");
        // supIdentify becomes the group id checked by detailClick, and identify becomes the item
        // id.
        groupId = chatTable.getSupIdentify();
        itemId = chatTable.getIdentify();
        title.set(chatTable.getHostName());
        date.set(DateTimeUtils.toNormalDateTime(chatTable.getCreateTime()));
        content.set(chatTable.getContent());
        iconUrl.set(chatTable.getHostIconUrl());
    }
}
