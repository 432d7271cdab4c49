/*
 * Asks the server to delete an inbox menu entry and reports the outcome over the bus as a
 * DELETE_MSG event. The event data carries the deleted id on success and the fixed marker
 * "deleted_msg" on any failure. The inbox list screen uses that data either to drop the card or to
 * show an error tip.
 */
package com.cn.cs.message.view.inboxcard;

import android.view.View;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.message.dto.InboxCardDeleteDto;
import com.google.gson.Gson;

public class InboxCardModel {

    private final RxHttpClient mClient;

    public InboxCardModel() {
        mClient = RxHttpClient.getInstance();
    }

    /**
     * Precondition: the signed-in user has at least one employee record, because the first one's
     * employee number is sent as userId.
     */
    void deleteInboxCardFromServe(int id, View v) {

        LoggerUtils.log(LoggerUtils.Type.DEBUG, "删除的ID为=> " + id);
        LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(id));
        LoggerUtils.log(LoggerUtils.Type.DEBUG, "删除的ID为<= " + id);

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("msgs/open/app/delMenu");
        request.putBodyParameter("menuId", id);
        request.putBodyParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());

        mClient.addRequest(request).apply(new OnChainBack() {
            @Override
            public void onSuccess(String str) {
                InboxCardDeleteDto dto = new Gson().fromJson(str, InboxCardDeleteDto.class);
                LoggerUtils.log(LoggerUtils.Type.DEBUG, dto.toString());
                // Only errcode 0 counts as deleted. For example, menu 7 yields the event data "7",
                // which the receiver parses back to an int.
                if (dto.getErrcode() == 0) {
                    BusManager.send(new BusEvent(BusType.DELETE_MSG, id + ""));
                } else {
                    // A nonzero errcode sends the same marker as a transport failure, so the
                    // receiver cannot tell the two apart.
                    BusManager.send(new BusEvent(BusType.DELETE_MSG, "deleted_msg"));
                }

            }

            // A transport failure is reported like a server-side error, so the error tip is shown.
            @Override
            public void onFail(int code, String msg) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "delMenu fail: " + code + " " + msg);
                BusManager.send(new BusEvent(BusType.DELETE_MSG, "deleted_msg"));
            }
        });

    }

}
