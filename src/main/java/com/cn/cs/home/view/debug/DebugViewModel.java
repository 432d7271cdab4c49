/*
 * Exposes click listeners for the debug page that insert or read sample chats, inbox items and
 * users, show a dialog, post a bus event, and show or clear notifications. The read listeners pass
 * each engine's select Observable to showRows, which runs the query on the I/O scheduler and opens
 * a dialog with the result on the main thread; updateUser makes its own I/O subscription. The
 * insert listeners call the engine's insert directly with fixed sample values.
 */
package com.cn.cs.home.view.debug;

import android.content.Context;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.UserEngine;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.db.table.UserTable;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.feedback.notice.PureNotify;
import com.cn.cs.ui.view.feedback.TipsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页: each button runs one database, dialog, bus or notification action.
 */
public class DebugViewModel extends BaseViewModel {

    /**
     * Every listener below uses it: the engines, dialogs and notifications all take this context.
     */
    private Context context;

    public DebugViewModel(Context context) {
        this.context = context;
    }

    public OnSimpleClickListener insertChatCard = v -> {
        ChatTable chat = new ChatTable();
        chat.setSupIdentify(1);
        chat.setIdentify("debug");
        chat.setType("text");
        chat.setHostName("调试");
        chat.setTitle("测试卡片");
        chat.setContent("这是一张测试消息卡片");
        // Creation time is stored as epoch milliseconds in text form, for example "1700000000000".
        chat.setCreateTime(String.valueOf(System.currentTimeMillis()));
        ChatEngine.getInstance(context).insert(chat);
    };

    /**
     * The threading and the dialog are left to showRows; this listener only supplies the query.
     */
    public OnSimpleClickListener selectChatCard = v -> showRows(ChatEngine.getInstance(context).select());

    public OnSimpleClickListener insertInboxCard = v -> {
        InboxTable inbox = new InboxTable();
        inbox.setIdentify(1);
        inbox.setHostName("调试");
        inbox.setHostDesc("测试收件箱");
        inbox.setNewsletter("这是一条测试消息");
        inbox.setSubscript(1);
        inbox.setCreateTime(String.valueOf(System.currentTimeMillis()));
        InboxEngine.getInstance(context).insert(inbox);
    };

    public OnSimpleClickListener selectInboxCard = v -> showRows(InboxEngine.getInstance(context).select());

    public OnSimpleClickListener insertUser = v -> {
        UserTable user = new UserTable();
        user.setName("测试用户");
        user.setWorkNum("0001");
        UserEngine.getInstance(context).insert(user);
    };

    /**
     * Renames the first stored user.
     */
    public OnSimpleClickListener updateUser = v -> UserEngine.getInstance(context).select()
            .subscribeOn(Schedulers.io())
            .subscribe(list -> {
                // An empty table leaves nothing to rename, and only the first row is changed.
                if (!list.isEmpty()) {
                    UserTable user = list.get(0);
                    user.setName("修改用户");
                    // With no observeOn, this runs on the thread that emits the list, which
                    // subscribeOn keeps off the main thread.
                    UserEngine.getInstance(context).update(user);
                }
            }, e -> {
            });

    public OnSimpleClickListener selectUser = v -> showRows(UserEngine.getInstance(context).select()
            .map(list -> {
                // UserTable has no toString, so each row is shown as name(workNum).
                List<String> rows = new ArrayList<>();
                for (UserTable user : list) {
                    // A user named 测试用户 with number 0001 shows as 测试用户(0001).
                    rows.add(user.getName() + "(" + user.getWorkNum() + ")");
                }
                return rows;
            }));

    public OnSimpleClickListener dialogNotice = v -> new TipsDialog(context)
            .setAlterContent("这是一个测试弹窗")
            .show();

    /**
     * Sets the message tab's badge when home is underneath.
     */
    public OnSimpleClickListener sendEventBus = v -> BusManager.send(new BusEvent(BusType.MESSAGE_COUNT, "99"));

    /**
     * downNotice removes this along with every other notification the app shows.
     */
    public OnSimpleClickListener popNotice = v -> PureNotify.send(context, "测试通知", "这是一条测试通知");

    /**
     * Takes the shown notices down.
     */
    public OnSimpleClickListener downNotice = v -> MsgUtils.getInstance().clearNotificationBar(context);

    /**
     * Queries off the main thread and shows the rows in a dialog.
     */
    private <T> void showRows(Observable<List<T>> select) {
        // subscribeOn moves the query onto the I/O pool and observeOn brings the list back to the
        // main thread, where the dialog is built; the text is the row count followed by the list's
        // own toString, so three rows show as "3条:" and then [a, b, c].
        select.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> new TipsDialog(context)
                        .setAlterContent(list.size() + "条:\n" + list)
                        .show(), e -> {
                });
    }
}
