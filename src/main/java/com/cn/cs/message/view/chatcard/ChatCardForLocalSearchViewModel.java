/*
 * Builds the bindable state of a chat card shown in local search results, from either a stored
 * ChatTable row or a SearchDataDto hit. Each constructor copies title, host name, content, a
 * formatted creation time and the icon URL into observable fields. It then fills two observable
 * lists of maps: form rows and action entries. Each form row's "key" label gets a full-width colon
 * unless it is empty or already contains one. Each action entry holds a name under "key" and a URL
 * or value under "value". The isShow flag starts false and changes only through setShow.
 */
package com.cn.cs.message.view.chatcard;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.message.dto.SearchActionDto;
import com.cn.cs.message.dto.SearchBodyDto;
import com.cn.cs.message.dto.SearchDataDto;
import com.cn.cs.message.dto.SearchFormDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatCardForLocalSearchViewModel extends BaseViewModel {


    private ChatCardModel mModel;

    public ObservableField<String> hostIconUrl;

    public ObservableField<String> hostName;

    public ObservableField<String> title;
    public ObservableField<String> content;
    public ObservableList<Map<String, String>> form;
    public ObservableList<Map<String, String>> action;
    public ObservableField<String> modifyTime;

    /**
     * Reads a stored row; the row, its form list and its action list must be non-null, because
     * each is dereferenced or iterated.
     */
    public ChatCardForLocalSearchViewModel(ChatTable data) {
        hostIconUrl = new ObservableField<>();
        hostName = new ObservableField<>();
        title = new ObservableField<>();
        content = new ObservableField<>();
        form = new ObservableArrayList<>();
        action = new ObservableArrayList<>();
        modifyTime = new ObservableField<>();
        mModel = new ChatCardModel();
        title.set(data.getTitle());
        hostName.set(data.getHostName());
        content.set(data.getContent());
        modifyTime.set(DateTimeUtils.toNormalDateTime(data.getCreateTime()));
        hostIconUrl.set(data.getHostIconUrl());
        List<ChatTable.FormInfo> formDtoList = data.getForm();
        List<Map<String, String>> formList = new ArrayList<>();
        for (ChatTable.FormInfo formDto : formDtoList)
        {
            Map<String, String> map = new HashMap<>();
            // Keys must be non-null because isEmpty() is called on them directly. An empty key
            // is kept as an empty label.
            if (formDto.getKey().isEmpty())
            {
                map.put("key", "");
            }
            else if (formDto.getKey().contains(":") || formDto.getKey().contains("："))
            {
                map.put("key", formDto.getKey());
            } else
            {
                // A key "Sender" is shown as "Sender：" with a full-width colon; "Sender:" takes
                // the branch above and stays as is.
                map.put("key", StringUtils.defaultEmpty(formDto.getKey()) + "：");
            }
            map.put("value", StringUtils.defaultEmpty(formDto.getValue()));
            formList.add(map);
        }
        // One addAll per list, so each observable list announces a single range insertion after
        // all rows are built.
        form.addAll(formList);

        List<ChatTable.ActionInfo> actionDtoList = data.getAction();
        List<Map<String, String>> actionList = new ArrayList<>();
        for (ChatTable.ActionInfo actionDto : actionDtoList)
        {
            Map<String, String> map = new HashMap<>();
            // Action key and value are stored exactly as given, without defaulting, so a null here
            // reaches the binding as null.
            map.put("key", actionDto.getKey());
            map.put("value", actionDto.getValue());

            actionList.add(map);
        }
        action.addAll(actionList);
    }

    /**
     * Reads a search hit. The texts come from its body, with getName and getIconUrl for host name
     * and icon and getBtn for actions, while the creation time comes from the outer object. Body,
     * form list, button list and every form key must be non-null.
     */
    public ChatCardForLocalSearchViewModel(SearchDataDto data) {
        hostIconUrl = new ObservableField<>();
        hostName = new ObservableField<>();
        title = new ObservableField<>();
        content = new ObservableField<>();
        form = new ObservableArrayList<>();
        action = new ObservableArrayList<>();
        modifyTime = new ObservableField<>();
        SearchBodyDto bodyDto = data.getBody();
        mModel = new ChatCardModel();
        title.set(bodyDto.getTitle());
        hostName.set(bodyDto.getName());
        content.set(bodyDto.getContent());
        modifyTime.set(DateTimeUtils.toNormalDateTime(data.getCreateTime()));
        hostIconUrl.set(bodyDto.getIconUrl());
        List<SearchFormDto> formDtoList = bodyDto.getForm();
        List<Map<String, String>> formList = new ArrayList<>();
        for (SearchFormDto formDto : formDtoList) {
            Map<String, String> map = new HashMap<>();
            // The check accepts both ASCII ':' and full-width '：', so a key already containing
            // either colon is kept as it is.
            if (formDto.getKey().isEmpty()) {
                map.put("key", "");
            } else if (formDto.getKey().contains(":") || formDto.getKey().contains("：")) {
                map.put("key", formDto.getKey());
            } else {
                map.put("key", StringUtils.defaultEmpty(formDto.getKey()) + "：");
            }
            map.put("value", StringUtils.defaultEmpty(formDto.getValue()));
            formList.add(map);
        }
        form.addAll(formList);

        List<SearchActionDto> actionDtoList = bodyDto.getBtn();
        List<Map<String, String>> actionList = new ArrayList<>();
        for (SearchActionDto actionDto : actionDtoList) {
            Map<String, String> map = new HashMap<>();
            // Each button maps its name to "key" and its URL to "value", giving search actions the
            // same key/value shape as stored-row actions.
            map.put("key", actionDto.getName());
            map.put("value", actionDto.getUrl());

            actionList.add(map);
        }
        action.addAll(actionList);
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    public View.OnLongClickListener cardLongClick = v -> {
        return true;
    };

    /**
     * Although declared after the listener, this initialiser runs before either constructor body,
     * so the flag is false when construction starts.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
