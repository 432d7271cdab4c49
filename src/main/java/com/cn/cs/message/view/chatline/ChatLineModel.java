/*
 * Data source for one message group, joining a local sys_chat table keyed by supIdentify with the
 * paged msgs/open/app/get/menu/msg endpoint. The refresh path replaces the group's cached rows
 * with the first page of 20, and the load-more path appends a later page. A one-record query
 * checks whether a given id is the newest. Server records are flattened into ChatTable rows, with
 * form fields and buttons turned into key/value lists. SharedProxy.msgTotal carries the server's
 * total between requests and is sent back as the total parameter.
 */
package com.cn.cs.message.view.chatline;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.builder.QueryBuilder;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.message.dto.ChatActionDto;
import com.cn.cs.message.dto.ChatBodyDto;
import com.cn.cs.message.dto.ChatFormDto;
import com.cn.cs.message.dto.ChatPageDto;
import com.cn.cs.message.dto.ChatRecordsDto;
import com.cn.cs.message.dto.ChatResponseDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatLineModel {
    private final ChatEngine chatEngine;
    private final RxHttpClient mClient;

    ChatLineModel(Context context) {
        chatEngine = ChatEngine.getInstance(context);
        mClient = RxHttpClient.getInstance();
    }

    /**
     * 获取db中的数据
     */
    public Observable<List<ChatTable>> singleChatCardsFromDatabase(int supIdentify) {
        // One-shot query for the group's cached rows; the view model uses it only to test whether
        // the cache is empty.
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.selectFrom("sys_chat").where().equal("supIdentify", supIdentify);
        return chatEngine.select(queryBuilder);
    }

    /**
     * Observable form of the same rows; each value it delivers makes the view model rebuild its
     * item list.
     */
    LiveData<List<ChatTable>> loadChatCardsFromDatabase(int supIdentify) {
        return chatEngine.liveSelect(supIdentify);
    }

    /**
     * 拉取第一页数据，清除旧数据后写入db
     *
     * @return 是否获取成功
     */

    public Observable<Boolean> refreshChatCardsFromServeByReply(int supIdentify) {

        // Page 1 of 20 records; the user id comes from the first employee of the stored user, so
        // an empty employee list throws here before any request is sent.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setSysMethod(MethodType.GET);
        commonRequest.setSysCover(CoverType.QUERY);
        commonRequest.setSysPath("msgs/open/app/get/menu/msg");
        commonRequest.putQueryParameter("current", 1);
        commonRequest.putQueryParameter("size", 20);
        commonRequest.putQueryParameter("userId",
                SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        commonRequest.putQueryParameter("menuId", supIdentify);
        // Sends whatever total the last reply stored; initChatCards resets it to 0 before the
        // first fetch.
        commonRequest.putQueryParameter("total", SharedProxy.msgTotal);

        return mClient.addRequest(commonRequest).apply().map(result -> {
            ChatResponseDto chatResponseDto = JsonUtils.getInstance().toObject(result, ChatResponseDto.class);
            return chatResponseDto;
        }).flatMap(data -> {
            // Old rows are deleted only after a reply with errcode 0, so an error code leaves the
            // cache untouched and arrives downstream as an error carrying errmsg.
            if (data.getErrcode() == 0) {
                //清除数据
                QueryBuilder queryBuilder = new QueryBuilder();
                queryBuilder.deleteFrom("sys_chat").where().equal("supIdentify", supIdentify);
                // The payload moves on only after the delete emits, so the insert below cannot run
                // ahead of the delete.
                return chatEngine.delete(queryBuilder).map(count -> {
                    return data.getData();
                });
            } else {
                return Observable.error(new Throwable(data.getErrmsg()));
            }
        }).map(data -> {
            return data.getPage();
        }).map(page -> {
            // Stores the server's total for the next request, overwriting any earlier value.
            SharedProxy.msgTotal = page.getTotal();
            return page.getRecords();
        }).map(chats -> {
            // Each record becomes one row tagged with the group id; mailType becomes the row type
            // the view model switches on.
            List<ChatTable> chatCardTables = new ArrayList<>();
            for (ChatRecordsDto dto : chats) {
                ChatBodyDto bodyDto = dto.getBody();
                ChatTable chatTable = new ChatTable();
                chatTable.setSupIdentify(supIdentify);
                chatTable.setIdentify(dto.getId());
                chatTable.setOptionCode(bodyDto.getOptionCode());
                chatTable.setType(bodyDto.getMailType());
                chatTable.setHostName(bodyDto.getName());
                chatTable.setTitle(bodyDto.getTitle());
                chatTable.setContent(bodyDto.getContent());
                chatTable.setStatus(bodyDto.getStatus());
                chatTable.setCreateTime(dto.getCreateTime());
                chatTable.setHostIconUrl(bodyDto.getIconUrl());
                //内容
                List<ChatFormDto> chatForms = bodyDto.getForm();
                List<ChatTable.FormInfo> formInfoList = new ArrayList<>();
                // Form entries keep key and value; the buttons below store their name as key and
                // their url as value.
                for (ChatFormDto formDto : chatForms) {
                    ChatTable.FormInfo formInfo = new ChatTable.FormInfo();
                    formInfo.setKey(formDto.getKey());
                    formInfo.setValue(formDto.getValue());
                    formInfoList.add(formInfo);
                }
                chatTable.setForm(formInfoList);
                //动作
                List<ChatActionDto> chatBtns = bodyDto.getBtn();
                List<ChatTable.ActionInfo> actionInfoList = new ArrayList<>();
                for (ChatActionDto actionInfo : chatBtns) {
                    ChatTable.ActionInfo btnInfo = new ChatTable.ActionInfo();
                    btnInfo.setKey(actionInfo.getName());
                    btnInfo.setValue(actionInfo.getUrl());
                    actionInfoList.add(btnInfo);
                }
                chatTable.setAction(actionInfoList);
                chatCardTables.add(chatTable);
            }
            return chatCardTables;
        }).map(data -> {
            int size = data.size();
            // Inserts the whole page in one call; the result is true only when the engine reports
            // a positive id.
            long id = chatEngine.insert(data.toArray(new ChatTable[size]));
            return id > 0;
        });
    }

    /**
     * 加载更多消息记录——服务加载
     *
     * @param current 页码
     * @return 是否有新数据
     */
    Observable<Boolean> loadMoreChatCardFromServe(int supIdentify, int current) {
        // current is the 1-based page number, which the view model derives from the cached row
        // count.
        LoggerUtils.log(LoggerUtils.Type.DEBUG, "\u5f53\u524d\u9875:" + current);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setSysMethod(MethodType.GET);
        commonRequest.setSysCover(CoverType.QUERY);
        commonRequest.setSysPath("msgs/open/app/get/menu/msg");
        commonRequest.putQueryParameter("current", current);
        commonRequest.putQueryParameter("size", 20);
        commonRequest.putQueryParameter("userId",
                SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        commonRequest.putQueryParameter("menuId", supIdentify);
        commonRequest.putQueryParameter("total", SharedProxy.msgTotal);
        LoggerUtils.log(LoggerUtils.Type.DEBUG, "\u6570\u636e\u603b\u91cf" + SharedProxy.msgTotal);
        // Unlike the refresh path, nothing is deleted; the page is added to what is already
        // cached.
        return mClient.addRequest(commonRequest).apply().map(s -> {
            // Reset for each reply, so an error code yields false rather than the previous page's
            // count.
            newData = 0;
            ChatResponseDto chatResponseDto = JsonUtils.getInstance().toObject(s, ChatResponseDto.class);
            // An error code gives false instead of an error, which the view model shows as no more
            // messages.
            if (chatResponseDto.getErrcode() == 0) {
                List<ChatTable> chatCardTables = new ArrayList<>();
                ChatPageDto chatPageDto = chatResponseDto.getData().getPage();
                // An existing total is kept; it is taken from this page only when none is stored.
                if (SharedProxy.msgTotal == 0)
                    SharedProxy.msgTotal = chatPageDto.getTotal();
                List<ChatRecordsDto> chats = chatPageDto.getRecords();
                newData = chats.size();
                int i = 0;
                for (ChatRecordsDto dto : chats) {
                    ChatBodyDto bodyDto = dto.getBody();
                    ChatTable chatTable = new ChatTable();
                    chatTable.setSupIdentify(supIdentify);
                    chatTable.setIdentify(dto.getId());
                    chatTable.setOptionCode(bodyDto.getOptionCode());
                    chatTable.setType(bodyDto.getMailType());
                    chatTable.setHostName(bodyDto.getName());
                    chatTable.setTitle(bodyDto.getTitle());
                    chatTable.setContent(bodyDto.getContent());
                    chatTable.setStatus(bodyDto.getStatus());
                    chatTable.setCreateTime(dto.getCreateTime());
                    chatTable.setHostIconUrl(bodyDto.getIconUrl());
                    //内容
                    List<ChatFormDto> chatForms = bodyDto.getForm();
                    List<ChatTable.FormInfo> formInfoList = new ArrayList<>();
                    for (ChatFormDto formDto : chatForms) {
                        ChatTable.FormInfo formInfo = new ChatTable.FormInfo();
                        formInfo.setKey(formDto.getKey());
                        formInfo.setValue(formDto.getValue());
                        formInfoList.add(formInfo);
                    }
                    chatTable.setForm(formInfoList);
                    //动作
                    List<ChatActionDto> chatBtns = bodyDto.getBtn();
                    List<ChatTable.ActionInfo> actionInfoList = new ArrayList<>();
                    for (ChatActionDto actionInfo : chatBtns) {
                        ChatTable.ActionInfo btnInfo = new ChatTable.ActionInfo();
                        btnInfo.setKey(actionInfo.getName());
                        btnInfo.setValue(actionInfo.getUrl());
                        actionInfoList.add(btnInfo);
                    }
                    chatTable.setAction(actionInfoList);
                    chatCardTables.add(chatTable);
                    i++;
                }
                // The array is sized by the loop counter, which equals the number of records.
                chatEngine.insert(chatCardTables.toArray(new ChatTable[i]));
            }
            // The result depends only on the record count, not on what insert returns.
            return newData != 0;
        });
    }

    /**
     * 检查最新消息
     */
    Observable<Boolean> checkLatestOne(int menuId,String identify) {
        // Asks for page 1 with a single record and total 0, leaving the shared total unchanged.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setSysMethod(MethodType.GET);
        commonRequest.setSysCover(CoverType.QUERY);
        commonRequest.setSysPath("msgs/open/app/get/menu/msg");
        commonRequest.putQueryParameter("current", 1);
        commonRequest.putQueryParameter("size", 1);
        commonRequest.putQueryParameter("userId",
                SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        commonRequest.putQueryParameter("menuId", menuId);
        commonRequest.putQueryParameter("total", 0);
        return mClient.addRequest(commonRequest).apply().map(s -> {
            boolean isLatest = false;
            ChatResponseDto chatResponseDto = JsonUtils.getInstance().toObject(s, ChatResponseDto.class);
            // Compares each returned record id with identify; an error code or no match gives
            // false.
            if (chatResponseDto.getErrcode() == 0) {
                ChatPageDto chatPageDto = chatResponseDto.getData().getPage();
                List<ChatRecordsDto> chats=chatPageDto.getRecords();
                for(ChatRecordsDto recordsDto:chats){
                    if(recordsDto.getId().equals(identify)){
                        isLatest=true;
                        break;
                    }
                }
            }
            return isLatest;
        });
    }

    /**
     * Record count of the latest load-more reply; written and read only inside that method's
     * mapping.
     */
    private Integer newData=0;

}
