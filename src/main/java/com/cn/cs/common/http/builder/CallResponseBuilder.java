/*
 * Turns a CommonRequest into a Retrofit Call on CallRepository, with one method per way of sending
 * parameters: headers only, a JSON body, form fields, or query parameters. Each method reads the
 * method type, path and header map from the request and returns null when that method type does
 * not fit the style. The body, field and query styles add the current language under "lang" unless
 * the caller already supplied one. The repository is built once per instance from
 * RxProfileBuilder, so it uses the domain that was current at construction time.
 */
package com.cn.cs.common.http.builder;

import android.util.Log;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.repository.CallRepository;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.utils.LangUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class CallResponseBuilder {
    private static final String TAG = "ResponseBuilder";
    private final Gson mGson = new Gson();
    /**
     * Created through getProfile, which rebuilds Retrofit with the domain current at that moment.
     */
    private final CallRepository comRepository;

    public CallResponseBuilder() {
        comRepository = RxProfileBuilder.getProfile().build(CallRepository.class);
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数。
     * GET POST
    */
    public Call<ResponseBody> createNullResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        Map<String, Object> headMap = request.getHeadParameter();
        String callPath = request.getSysPath();
        //endregion
        if (method == MethodType.GET) {
            return comRepository.get(callPath, headMap);
        } else {
            // Only the POST branch records the language, and it writes it into the request's query
            // parameters, while post itself receives only the path and headers.
            request.putQueryParameter("lang",LangUtils.getInstance().getLanguage());
            return comRepository.post(callPath, headMap);
        }
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 媒体类型 请求地址 请求头参数 请求体参数。
     * POST
     */
    public Call<ResponseBody> createBodyResponse(CommonRequest request) {
        //方法类型
        if (request.getSysMethod() == MethodType.GET) {
            Log.d(TAG, "No body request for GET");
            // Callers must check for null, because no Call is created for GET.
            return null;
        }
        //region 请求参数
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> bodyMap = request.getBodyParameter();
        //媒体类型
        BodyType media = request.getSysMedia();

        MediaType mediaOn = MediaType.parse("application/json; charset=utf-8");
        // A null or JSON media keeps the utf-8 JSON literal, and any other value is replaced with
        // BodyType.JSON's media string, so the body type always comes from JSON.
        if (null != media && !media.equals(BodyType.JSON)) {
            mediaOn = MediaType.parse(BodyType.JSON.getMedia());
        }
        // Written into the map the request returned, and only when absent, so a lang supplied by
        // the caller wins over the device language.
        if(!bodyMap.containsKey("lang")){
            bodyMap.put("lang",LangUtils.getInstance().getLanguage());
        }
        // Gson serializes the whole map, lang included, into one JSON object string.
        RequestBody body = RequestBody.create(mediaOn, mGson.toJson(bodyMap));
        //endregion
        return comRepository.bodyPost(path, headMap, body);
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数 请求表单参数。
     * POST
     */
    public Call<ResponseBody> createFieldResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> fieldMap = request.getFieldParameter();

        if (method == MethodType.GET) {
            Log.d(TAG, "No filed request for GET");
            // Returning null here means a GET request never gets form fields; callers must handle
            // null.
            return null;
        }
        // Same rule as the body map: an existing lang is kept, and otherwise the current language
        // is added.
        if(!fieldMap.containsKey("lang")){
            fieldMap.put("lang", LangUtils.getInstance().getLanguage());
        }
        return comRepository.fieldPost(path, headMap, fieldMap);
        //endregion
    }

    /**
     * 根据参数发送网络请求。
     * 方法类型 请求地址 请求头参数 请求查询参数。
     * GET query参数
     */
    public Call<ResponseBody> createQueryResponse(CommonRequest request) {
        //region 请求参数
        MethodType method = request.getSysMethod();
        String path = request.getSysPath();
        Map<String, Object> headMap = request.getHeadParameter();
        Map<String, Object> queryMap = request.getQueryParameter();

        // Only POST is refused, so GET and any other method type reach queryGet.
        if (method == MethodType.POST) {
            Log.d(TAG, "No query request for POST");
            return null;
        }
        if(!queryMap.containsKey("lang")){
            queryMap.put("lang", LangUtils.getInstance().getLanguage());
        }
        return comRepository.queryGet(path, headMap, queryMap);
        //endregion
    }

}
