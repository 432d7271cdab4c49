/*
 * Turns one chat audit message into observable, bindable display state, taking it from either a
 * stored ChatTable row or a SearchDataDto search hit. Both constructors fill the same fields:
 * title, host name, content, status, a formatted creation time, the host icon URL and a list of
 * form rows. Each form row is a map with a "key" label and a "value" text. The label gets a
 * full-width colon appended unless it is empty or already contains ':' or '：'. The isShow flag
 * starts false and changes only through setShow.
 */
package com.cn.cs.message.view.chataudit;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.message.dto.SearchBodyDto;
import com.cn.cs.message.dto.SearchDataDto;
import com.cn.cs.message.dto.SearchFormDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAuditViewModel extends BaseViewModel {


    private ChatAuditModel mModel;

    public ObservableField<String> hostIconUrl;

    public ObservableField<String> hostName;

    public ObservableField<String> title;
    public ObservableField<String> content;
    public ObservableField<String> status;
    public ObservableList<Map<String, String>> form;

    public ObservableField<String> modifyTime;

    private boolean isShow = false;

    /**
     * Builds the state from a stored row; data and its form list must be non-null, since both are
     * dereferenced or iterated.
     */
    public ChatAuditViewModel(ChatTable data) {
        hostIconUrl = new ObservableField<>();
        hostName = new ObservableField<>();
        title = new ObservableField<>();
        content = new ObservableField<>();
        status = new ObservableField<>();
        form = new ObservableArrayList<>();
        modifyTime = new ObservableField<>();
        mModel = new ChatAuditModel();
        title.set(data.getTitle());
        hostName.set(data.getHostName());
        content.set(data.getContent());
        status.set(data.getStatus());
        // The creation time is reformatted by DateTimeUtils for display, and only the formatted
        // text is stored.
        modifyTime.set(DateTimeUtils.toNormalDateTime(data.getCreateTime()));
        hostIconUrl.set(data.getHostIconUrl());
        List<ChatTable.FormInfo> formDtoList = data.getForm();
        List<Map<String, String>> formList = new ArrayList<>();
        for (ChatTable.FormInfo formDto : formDtoList)
        {
            Map<String, String> map = new HashMap<>();
            // Every form key must be non-null, because isEmpty() runs before defaultEmpty. An
            // empty key is kept as a blank label, with no colon added.
            if (formDto.getKey().isEmpty())
            {
                map.put("key", "");
            }
            else if (formDto.getKey().contains(":") || formDto.getKey().contains("："))
            {
                map.put("key", formDto.getKey());
            } else
            {
                // For example, a key "Status" becomes "Status：" with a full-width colon, while
                // "Status:" takes the branch above and is stored unchanged, so no second colon
                // appears.
                map.put("key", StringUtils.defaultEmpty(formDto.getKey()) + "：");
            }
            map.put("value", StringUtils.defaultEmpty(formDto.getValue()));
            formList.add(map);
        }
        // Rows are gathered in a plain list first and added with one addAll, so the observable
        // list reports a single range insertion instead of one change per row.
        form.addAll(formList);


    }

    /**
     * Builds the same state from a search hit. The texts come from its body, with getName and
     * getIconUrl used for the host name and icon, but the creation time comes from the outer
     * SearchDataDto. Body, form list and every form key must be non-null.
     */
    public ChatAuditViewModel(SearchDataDto data) {
        hostIconUrl = new ObservableField<>();
        hostName = new ObservableField<>();
        title = new ObservableField<>();
        content = new ObservableField<>();
        status = new ObservableField<>();
        form = new ObservableArrayList<>();
        modifyTime = new ObservableField<>();
        SearchBodyDto bodyDto = data.getBody();
        mModel = new ChatAuditModel();
        title.set(bodyDto.getTitle());
        hostName.set(bodyDto.getName());
        content.set(bodyDto.getContent());
        status.set(bodyDto.getStatus());
        modifyTime.set(DateTimeUtils.toNormalDateTime(data.getCreateTime()));
        hostIconUrl.set(bodyDto.getIconUrl());
        List<SearchFormDto> formDtoList = bodyDto.getForm();
        List<Map<String, String>> formList = new ArrayList<>();
        for (SearchFormDto formDto : formDtoList)
        {
            Map<String, String> map = new HashMap<>();
            if (formDto.getKey().isEmpty())
            {
                map.put("key", "");
            }
            else if (formDto.getKey().contains(":") || formDto.getKey().contains("："))
            {
                map.put("key", formDto.getKey());
            } else
            {
                map.put("key", StringUtils.defaultEmpty(formDto.getKey()) + "：");
            }
            map.put("value", StringUtils.defaultEmpty(formDto.getValue()));
            formList.add(map);
        }
        form.addAll(formList);


    }

    /**
     * Returning true marks the long press as consumed, so Android fires no click when the finger
     * lifts.
     */
    public View.OnLongClickListener cardLongClick = v -> {
        return true;
    };


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
