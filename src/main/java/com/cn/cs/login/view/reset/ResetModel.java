/*
 * Builds the two HTTP requests of the reset flow on the shared RxHttpClient and turns each
 * response body into a typed result. requestCaptcha posts the mobile, a fixed code type and the
 * current language, and emits the parsed CaptchaResponseDto whatever its error code, leaving that
 * check to the caller. resetSubmit posts the given fields as a form and turns a nonzero error code
 * into a stream error. Neither method picks threads; the caller sets schedulers and subscribes.
 */
package com.cn.cs.login.view.reset;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LangUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.login.dto.CaptchaResponseDto;
import com.cn.cs.login.dto.ResetResponseDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class ResetModel {
    private final RxHttpClient mClient = RxHttpClient.getInstance();

    /**
     * The caller passes area and number already joined, for example "+86-12345"; only the trimmed
     * string is sent.
     */
    Observable<CaptchaResponseDto> requestCaptcha(String mobile) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("msgs/open/captcha/get");
        request.putBodyParameter("mobile", StringUtils.superTrim(mobile));
        request.putBodyParameter("codeType", "10002");
        request.putBodyParameter("lang", LangUtils.getInstance().getLanguage());
        LoggerUtils.log(LoggerUtils.Type.DEBUG, request.getBodyParameter().toString());
        return mClient.addRequest(request)
                .apply()
                .map(body -> JsonUtils.getInstance().toObject(body, CaptchaResponseDto.class));
    }

    Observable<String> resetSubmit(Map<String, String> fieldMap) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pmss/open/user/reset");
        request.setSysMedia(BodyType.FORM);
        // Each value goes through StringUtils.superTrim while keys are sent as given, so the
        // caller decides the field names.
        for (Map.Entry<String, String> item : fieldMap.entrySet()) {
            request.putBodyParameter(item.getKey(), StringUtils.superTrim(item.getValue()));
        }
        return mClient.addRequest(request)
                .apply()
                .map(body -> JsonUtils.getInstance().toObject(body, ResetResponseDto.class))
                .map(dto -> {
                    // A nonzero errcode becomes an error carrying errmsg, so subscribers see the
                    // server's message in onError; on success errmsg is emitted as the single
                    // value.
                    if (dto.getErrcode() != 0) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, dto.getErrmsg());
                        throw new Throwable(dto.getErrmsg());
                    }
                    return dto.getErrmsg();
                });
    }
}
