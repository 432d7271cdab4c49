/*
 * Holds the shared RxHttpClient instance for the chat text card model.
 */
package com.cn.cs.message.view.chattext;

import com.cn.cs.common.http.progress.RxHttpClient;

public class ChatTextModel {

    private final RxHttpClient mClient;

    public ChatTextModel() {
        mClient = RxHttpClient.getInstance();
    }
}
