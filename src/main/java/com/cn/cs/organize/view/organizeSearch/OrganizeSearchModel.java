/*
 * Holds the context and the shared RxHttpClient instance for the search screen. It declares
 * nothing beyond its constructor.
 */
package com.cn.cs.organize.view.organizeSearch;

import android.content.Context;

import com.cn.cs.common.http.progress.RxHttpClient;

public class OrganizeSearchModel {

    private final Context mContext;
    private final RxHttpClient mClient;

    public OrganizeSearchModel(Context context){
        this.mContext = context;
        this.mClient = RxHttpClient.getInstance();
    }
}
