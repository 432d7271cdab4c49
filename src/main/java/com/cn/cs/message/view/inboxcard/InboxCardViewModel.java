/*
 * Presents one inbox menu entry as a card, with fields filled once from a stored InboxTable row. A
 * delete tap forwards the entry's id to the model's server delete. A card tap opens the chat
 * screen for that entry, using the unread count in subscript to say whether the entry is unread.
 */
package com.cn.cs.message.view.inboxcard;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.common.utils.PrefsUtils;

public class InboxCardViewModel extends BaseViewModel {

    /**
     * Stays -1 only until the constructor copies the row's identify value.
     */
    public int id = -1;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> data = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> iconUrl = new ObservableField<>("");
    public ObservableField<Integer> subscript = new ObservableField<>(0);
    private InboxCardModel mModel;

    /**
     * The method reference binds this, so mModel is read at click time, after the constructor has
     * set it.
     */
    public View.OnClickListener delClick = this::onDeleteClick;

    private void onDeleteClick(View v) {
        mModel.deleteInboxCardFromServe(id, v);
    }

    public View.OnClickListener cardClick = this::onCardClick;

    private void onCardClick(View v) {


        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title.get());
        // Any count above zero, for example 3, sends isUnread true, and 0 sends false.
        bundle.putBoolean("isUnread", subscript.get() > 0);

        RouterControl control = new RouterControl(bundle);

        // The "renew" event makes the inbox list fragment reload its cards when it receives it.
        BusManager.send(new BusEvent(BusType.GLOBAL_BACK, "renew"));
        MsgUtils.getInstance().clearNotificationBar(v.getContext());
        RouterManager.getInstance().pushFragment("/message/chat/", control);
        PrefsUtils.getInstance().put(PrefsEnum.INBOXMODLE, "");
    }

    public InboxCardViewModel(InboxTable table) {
        mModel = new InboxCardModel();
        this.id = table.getIdentify();
        this.title.set(table.getHostName());
        this.data.set(DateTimeUtils.toNormalDateTime(table.getCreateTime()));
        this.content.set(table.getNewsletter());
        this.iconUrl.set(table.getIconUrl());
        this.subscript.set(table.getSubscript());
    }
}
