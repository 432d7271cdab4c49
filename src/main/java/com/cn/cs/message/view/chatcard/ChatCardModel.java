/*
 * Sends card requests through the client returned by RxHttpClient.getInstance(); its one request
 * asks the server to delete an inbox card.
 */
package com.cn.cs.message.view.chatcard;

import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;

public class ChatCardModel {


    private final RxHttpClient mClient;

    public ChatCardModel() {
        mClient = RxHttpClient.getInstance();
    }

    /**
     * Issues GET msgs/open/app/delMenu with msgId=pk as a query parameter. Both callbacks are
     * empty, so neither success nor failure reaches the caller or changes any state.
     */
    void deleteInboxCardFromServe(int pk) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setSysMethod(MethodType.GET);
        commonRequest.setSysCover(CoverType.QUERY);
        commonRequest.setSysPath("msgs/open/app/delMenu");
        commonRequest.putQueryParameter("msgId", pk);

        mClient.addRequest(commonRequest).apply(new OnChainBack() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }
}
