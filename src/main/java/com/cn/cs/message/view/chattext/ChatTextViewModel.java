/*
 * Binds one chat text card to its layout by copying the title, host name, content, host icon URL
 * and a formatted creation time into observable fields. Either a stored ChatTable row or a search
 * result DTO can seed it. The search path reads most fields from the DTO's body but takes the time
 * from the outer DTO.
 */
package com.cn.cs.message.view.chattext;

import android.view.View;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.message.dto.SearchBodyDto;
import com.cn.cs.message.dto.SearchDataDto;

public class ChatTextViewModel extends BaseViewModel {

    /**
     * Starts false and changes only through setShow.
     */
    private boolean isShow = false;
    public ObservableField<String> hostIconUrl = new ObservableField<>();

    public ObservableField<String> hostName = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> modifyTime = new ObservableField<>();

    /**
     * Returning true marks the long press as consumed, so no click follows from it.
     */
    public View.OnLongClickListener cardLongClick = p -> {
        return true;
    };

    private ChatTextModel mModel;

    public ChatTextViewModel(ChatTable table) {
        mModel = new ChatTextModel();
        title.set(table.getTitle());
        hostName.set(table.getHostName());
        content.set(table.getContent());
        modifyTime.set(DateTimeUtils.toNormalDateTime(table.getCreateTime()));
        hostIconUrl.set(table.getHostIconUrl());
    }

    /**
     * A search result must carry a body. Its name and iconUrl fill hostName and hostIconUrl.
     */
    public ChatTextViewModel(SearchDataDto dataDto) {
        SearchBodyDto body = dataDto.getBody();
        mModel = new ChatTextModel();
        title.set(body.getTitle());
        hostName.set(body.getName());
        content.set(body.getContent());
        modifyTime.set(DateTimeUtils.toNormalDateTime(dataDto.getCreateTime()));
        hostIconUrl.set(body.getIconUrl());
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
