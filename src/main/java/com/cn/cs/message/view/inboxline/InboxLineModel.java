/*
 * Keeps the local inbox table in step with the server's list of top-level message menus, and
 * offers queries over the inbox and chat tables. A refresh fetches the list and compares the raw
 * response with the copy cached in preferences. Only a changed successful response replaces the
 * stored rows, and both successful cases post the summed unread count as a MESSAGE_COUNT bus
 * event. Callers observe stored rows either once through an Observable or continuously through
 * LiveData.
 */
package com.cn.cs.message.view.inboxline;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.builder.QueryBuilder;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.message.dto.ChatRecordsDto;
import com.cn.cs.message.dto.InboxDataDto;
import com.cn.cs.message.dto.InboxResponseDto;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InboxLineModel {

    private final RxHttpClient mClient;
    private final InboxEngine inboxEngine;
    private final ChatEngine chatEngine;

    public InboxLineModel(Context context) {
        this.inboxEngine = InboxEngine.getInstance(context);
        this.chatEngine = ChatEngine.getInstance(context);
        mClient = RxHttpClient.getInstance();
    }

    public Observable<List<InboxTable>> singleInboxCardFromDatabase() {
        return inboxEngine.select();
    }

    LiveData<List<InboxTable>> loadInboxCardFromDatabase() {
        return inboxEngine.liveSelect();
    }

    /**
     * 静默更新一级消息数据
     */
    public void refreshInboxCardFromServeBySilent() {
        // Runs the refresh on the io scheduler and delivers on the main thread. It ignores every
        // result and error, including the "had cache data" errors raised when nothing changed.
        Log.e("静默更新 一级消息数据","refreshInboxCardFromServeBySilent: ");
        refreshInboxCardFromServeByReply().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新一级消息数据");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 更新收件信息卡片
     */
    public Observable<Boolean> refreshInboxCardFromServeByReply() {

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("msgs/open/app/get/level");
        // Requires at least one employee record for the signed-in user, because the first one's
        // number is the userId query parameter.
        request.putQueryParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());

        return mClient.addRequest(request).apply().map(str -> {
            // 当更新的数据与本地数据相同时，直接使用本地数据
            if (Objects.equals(PrefsUtils.getInstance().getString(PrefsEnum.INBOX, ""), str)) {
                InboxResponseDto dto = JsonUtils.getInstance().toObject(str, InboxResponseDto.class);
                if (dto.getErrcode() == 0) {
                    dto.setErrcode(1);
                } else {
                    dto.setErrcode(2);
                }
                return dto;
            } else {
                // A changed response is cached before parsing, whatever its errcode, so it becomes
                // the baseline for the next comparison.
                PrefsUtils.getInstance().put(PrefsEnum.INBOX, str);
                return JsonUtils.getInstance().toObject(str, InboxResponseDto.class);
            }
        }).flatMap(response -> {
            if (response.getErrcode() != 0) {
                // An unchanged success still reposts the unread total; for example, menus with 2
                // and 5 unread give "7". The stream then ends with an error, so the database is
                // left as it is.
                if (response.getErrcode() == 1) {
                    List<InboxDataDto> list = response.getData();
                    List<ChatRecordsDto> dtoList = new ArrayList<>();
                    int MsgTotal = 0;
                    for (InboxDataDto dto : list) {
                        MsgTotal += dto.getUnreadMsgCount();
                    }
                    BusManager.send(new BusEvent(BusType.MESSAGE_COUNT, String.valueOf(MsgTotal)));
                    return Observable.error(new Throwable("had cache data"));
                } else if (response.getErrcode() == 2) {
                    return Observable.error(new Throwable("had cache data"));
                }
                // Any other nonzero errcode is a server error passed on with its message.
                return Observable.error(new Throwable(response.getErrmsg()));
            }
            // Fresh data is mapped to rows only after the engine's delete emits, so the delete
            // runs before the new rows are inserted.
            return inboxEngine.delete().map(num -> response.getData());
        }).map(dtoList -> {
            List<InboxTable> list = new ArrayList<>();
            int MsgTotal = 0;
            for (InboxDataDto dto : dtoList) {
                InboxTable table = new InboxTable();
                // The menu id becomes identify, which cards use as their id for delete and chat
                // navigation.
                table.setIdentify(dto.getMenuId());
                table.setHostName(dto.getName());
                table.setHostDesc(dto.getName());
                // Preview text is the body content of the first message in the list, or empty when
                // the menu has none.
                if (dto.getMsg().size() == 0) {
                    table.setNewsletter("");
                } else {
                    ChatRecordsDto chatRecordsDto = dto.getMsg().get(0);
                    table.setNewsletter(chatRecordsDto.getBody().getContent());
                }
                table.setIconUrl(dto.getIconUrl());
                table.setCreateTime(dto.getCreateTime());
                // Subscript is set only for a positive count. For zero, the row keeps whatever
                // default InboxTable gives it.
                if (dto.getUnreadMsgCount() > 0) {
                    table.setSubscript(dto.getUnreadMsgCount());
                }
                //获取未读消息总数
                MsgTotal += dto.getUnreadMsgCount();
                list.add(table);
            }
            BusManager.send(new BusEvent(BusType.MESSAGE_COUNT, String.valueOf(MsgTotal)));
            return list;
        }).map(list -> {
            int size = list.size();
            // Emits true only when the insert reports at least one row. An empty server list
            // reaches this step as a zero-length array.
            return inboxEngine.insert(list.toArray(new InboxTable[size])) > 0;
        });
    }


    public Observable<List<ChatTable>> searchChatFromDatabase(String search) {
        QueryBuilder builder = new QueryBuilder();
        // Matches the search text against either the title or the content of stored chat rows.
        builder.selectFrom("sys_chat").where().like("title", search).or().like("content", search);
        return chatEngine.select(builder);
    }

    Observable<Integer> deleteMsg(Integer msgId) {
        QueryBuilder builder = new QueryBuilder();
        // Removes the inbox row whose identify equals the given menu id.
        builder.deleteFrom("sys_inbox").where().equal("identify", msgId);
        return inboxEngine.delete(builder);
    }

    Observable<Integer> deleteChat(Integer msgId) {
        QueryBuilder builder = new QueryBuilder();
        builder.deleteFrom("sys_chat").where().equal("supIdentify", msgId);
        return inboxEngine.delete(builder);
    }
}
