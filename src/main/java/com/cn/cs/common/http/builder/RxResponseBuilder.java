/*
 * Turns a CommonRequest into an RxJava Observable on RxRepository, with one method per parameter
 * style: headers only, a JSON body, form fields, or query parameters. Each reads the method type,
 * path and headers from the request and returns null when the method type does not fit that style.
 * Unlike the Call-based builder, it adds no lang parameter and passes the request's maps through
 * unchanged. The repository comes from a fresh RxProfileBuilder profile at construction, so it is
 * bound to the domain current at that moment.
 */
package com.cn.cs.common.http.builder;

import android.util.Log;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.repository.RxRepository;
import com.cn.cs.common.http.request.CommonRequest;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** RX网络请求构造器
 *
 */
public class RxResponseBuilder {
    private static final String TAG = "ResponseBuilder";
    private final Gson mGson = new Gson();
    private final RxRepository rxRepository;

    public RxResponseBuilder() {
        // getProfile rebuilds Retrofit here, so each new builder picks up any earlier
        // domainCutOver.
        rxRepository = RxProfileBuilder.getProfile().build(RxRepository.class);
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数。
     * GET POST
    */
    public Observable<ResponseBody> createNullResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        Map<String, Object> headMap = request.getHeadParameter();
        String callPath = request.getSysPath();
        //endregion
        if (method == MethodType.GET) {
            return rxRepository.get(callPath, headMap);
        } else {
            // Every method type other than GET goes to post, which carries only the path and
            // headers.
            return rxRepository.post(callPath, headMap);
        }
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 媒体类型 请求地址 请求头参数 请求体参数。
     * POST
     */
    public Observable<ResponseBody> createBodyResponse(CommonRequest request) {
        //方法类型
        if (request.getSysMethod() == MethodType.GET) {
            Log.d(TAG, "No body request for GET");
            // A GET gets no body; callers must null-check before subscribing.
            return null;
        }
        //region 请求参数
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> bodyMap = request.getBodyParameter();
        //媒体类型
        BodyType media = request.getSysMedia();

        MediaType mediaOn = MediaType.parse("application/json; charset=utf-8");
        // Null or JSON keeps the utf-8 literal, and any other media is replaced with
        // BodyType.JSON's media string.
        if (null != media && !media.equals(BodyType.JSON)) {
            mediaOn = MediaType.parse(BodyType.JSON.getMedia());
        }
        // The body map is serialized as it is, with no lang key added.
        RequestBody body = RequestBody.create(mediaOn, mGson.toJson(bodyMap));
        //endregion
        return rxRepository.bodyPost(path, headMap, body);
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数 请求表单参数。
     * POST
     */
    public Observable<ResponseBody> createFieldResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> fieldMap = request.getFieldParameter();

        if (method == MethodType.GET) {
            Log.d(TAG, "No filed request for GET");
            // Null means no Observable is created for a GET; the caller must handle it.
            return null;
        }

        return rxRepository.fieldPost(path, headMap, fieldMap);
        //endregion
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数 请求查询参数。
     * GET query参数
     */
    public Observable<ResponseBody> createQueryResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> queryMap = request.getQueryParameter();

        if (method == MethodType.POST) {
            // Only POST is refused; any other method type is sent as a query GET.
            Log.d(TAG, "No query request for POST");
            return null;
        }

        return rxRepository.queryGet(path, headMap, queryMap);
        //endregion
    }

}
