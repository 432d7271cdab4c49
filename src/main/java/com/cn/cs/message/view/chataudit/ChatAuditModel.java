/*
 * Holds the client from RxHttpClient.getInstance(), fetched once in the constructor; no request is
 * sent here.
 */
package com.cn.cs.message.view.chataudit;

import com.cn.cs.common.http.progress.RxHttpClient;

public class ChatAuditModel {


    private final RxHttpClient mClient;

    public ChatAuditModel() {
        mClient = RxHttpClient.getInstance();
    }


}
