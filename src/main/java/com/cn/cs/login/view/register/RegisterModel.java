/*
 * Builds POST requests for the captcha and registration endpoints and turns the raw response
 * strings into results for the view model. requestCaptcha trims the mobile, adds a fixed code type
 * and the current language, and parses the reply into a CaptchaResponseDto without checking its
 * error code, leaving that to the subscriber. registerSubmit trims every form value, sends them as
 * a JSON body, and turns a nonzero errcode into an error carrying errmsg. Server rejection of a
 * registration therefore reaches subscribers through onError, not through a value.
 */
package com.cn.cs.login.view.register;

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
import com.cn.cs.login.dto.RegisterResponseDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.Iterator;
import java.util.Map;

public class RegisterModel {
    private final RxHttpClient mClient = RxHttpClient.getInstance();

    //请求验证码
    Observable<CaptchaResponseDto> requestCaptcha(String mobile) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("msgs/open/captcha/get");
        // The mobile arrives in "area-phone" form, for example "+86-13800000000", and is passed
        // through superTrim before it goes into the body.
        request.putBodyParameter("mobile", StringUtils.superTrim(mobile));
        request.putBodyParameter("codeType", "10001");
        request.putBodyParameter("lang", LangUtils.getInstance().getLanguage());

        // Logs the assembled body parameters at debug level before sending.
        LoggerUtils.log(LoggerUtils.Type.DEBUG, request.getBodyParameter().toString());
        return mClient.addRequest(request).apply().map(RegisterModel::apply);
    }

    //注册
    Observable<String> registerSubmit(Map<String, String> filedMap) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pmss/open/user/register");
        request.setSysMedia(BodyType.JSON);

        //添加表单
        Iterator<Map.Entry<String, String>> it = filedMap.entrySet().iterator();
        // Copies each form entry into the body: keys stay as given, values pass through superTrim.
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            request.putBodyParameter(entry.getKey(), StringUtils.superTrim(entry.getValue()));
        }

        return mClient.addRequest(request).apply()
                .map(s -> JsonUtils.getInstance().toObject(s, RegisterResponseDto.class))
                .map(r -> {
                    if (r.getErrcode() != 0) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, r.getErrmsg());
                        // Throwing inside map makes the Observable end with onError carrying
                        // errmsg; RxJava 3's Function allows a checked Throwable here.
                        throw new Throwable(r.getErrmsg());
                    } else {
                        // With errcode 0 the errmsg string is the single value emitted before
                        // completion.
                        return r.getErrmsg();
                    }
                });
    }

    /**
     * Parses a captcha response string; used as the method reference in requestCaptcha's map.
     */
    private static CaptchaResponseDto apply(String s) {
        return JsonUtils.getInstance().toObject(s, CaptchaResponseDto.class);
    }
}
