/*
 * Fetches the organization tree over HTTP and turns the JSON reply into a list of top-level
 * departments. A reply with a non-zero error code becomes an error on the returned Observable, so
 * subscribers see it in onError rather than as data.
 */
package com.cn.cs.organize.view.catalog;

import android.content.Context;

import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.organize.dto.CatalogResponseDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class CatalogModel {

    private final RxHttpClient mClient;
    private final Context mContext;

    public CatalogModel(Context mContext) {
        this.mContext = mContext;
        this.mClient = RxHttpClient.getInstance();
    }

    public Observable<List<CatalogDeptDto>> refreshOrganization() {
        CommonRequest request = new CommonRequest();

        // A plain GET with no cover type; only the path below differs between requests built this
        // way.
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.NULL);

        request.setSysPath("pmss/api/getOrganization");

        return this.mClient.addRequest(request)
                .apply()
                .map(data -> JsonUtils.getInstance().toObject(data, CatalogResponseDto.class))
                .map(data -> {
                    // A non-zero errcode throws with the server message, which ends the stream
                    // with an error.
                    if (data.getErrcode() != 0) {
                        throw new Throwable(data.getErrmsg());
                    }
                    return data.getData();
                });

    }
}
