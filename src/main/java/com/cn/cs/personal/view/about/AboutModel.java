/*
 * Builds the update-check request as a POST with a body that identifies the package, short
 * version, build and the "android" platform. It sends the request through the shared RxHttpClient
 * and maps the response string to UpdateResponseDto. It then unwraps the data, or fails when the
 * server reports an error code.
 */
package com.cn.cs.personal.view.about;

import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.personal.dto.UpdateDto;
import com.cn.cs.personal.dto.UpdateResponseDto;

import io.reactivex.rxjava3.core.Observable;

/**
 * AboutModel
 */

public class AboutModel {
    private final RxHttpClient mClient;

    public AboutModel() {
        // Uses the shared client instance instead of creating one per model.
        mClient = RxHttpClient.getInstance();
    }

    /**
     * checkToUpdate
     * Observable ------------------ 可被观察
     * CommonRequest.class --------- 请求参数类
     * JsonUtils.getInstance() ----- Json解析类
     * UpdateResponseDto ----------- 返回结果 dto 对象
     * @return Observable<UpdateDto>
     */
    public Observable<UpdateDto> checkToUpdate() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("logs/open/versionLog/version");
        request.putBodyParameter("appPackage", SharedProxy.appShared.getPackageName());
        request.putBodyParameter("version", SharedProxy.appShared.getShortVersion());
        request.putBodyParameter("build", SharedProxy.appShared.getAppBuilder());
        request.putBodyParameter("device", "android");
        return mClient
                .addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, UpdateResponseDto.class))
                .map(dto -> {
                    // A non-zero errcode becomes an error signal carrying the server message, so
                    // subscribers get onError instead of data. A null data field also ends in an
                    // error, because RxJava 3 map rejects null results with a
                    // NullPointerException.
                    if (dto.getErrcode() != 0)
                        throw new Throwable(dto.getErrmsg());
                    return dto.getData();
                });
    }
}
