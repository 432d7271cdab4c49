/*
 * Sends one request as a Retrofit Call and reports the result to an OnCallBack. getCommonResponse
 * checks the request's method, cover type and path, gets a Call from CallResponseBuilder for that
 * cover type, and enqueues it. The answer goes to dispatchingEvents: a status of 200 sends the
 * body text from successfully to onSuccess, and any other status sends the server message from
 * failure to onFail. Transport errors and body read errors reach onFail with code -1.
 */
package com.cn.cs.common.http.progress;

import android.util.Log;

import com.cn.cs.common.http.builder.CallResponseBuilder;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnCallBack;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.http.response.ServerErrorResponse;
import com.cn.cs.common.utils.JsonUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHttpClient {
    private static final String TAG = "CommonClient";
    private final CallResponseBuilder callResponseBuilder = new CallResponseBuilder();

    /**
     * Created lazily by getClient. The class keeps no per-request fields, so one instance serves
     * every call.
     */
    private static CallHttpClient instant;

    /**
     * 获取请求器,单例对象
     *
     * @return 类对象
     */
    public static CallHttpClient getClient() {
        if (instant == null) {
            instant = new CallHttpClient();
        }
        return instant;
    }

    private CallHttpClient() {
    }

    /**
     * 执行一次请求
     *
     * @param request      请求头
     * @param onCallBack 应答事件回调
     */
    public void getCommonResponse(final CommonRequest request, final OnCallBack onCallBack) {
        final OnCallBack listener = onCallBack;
        //请求方式
        MethodType methodType = request.getSysMethod();
        // A missing method, cover type or path only writes a log line and returns, so onCallBack
        // is never told about it.
        if (methodType == null) {
            Log.d(TAG, "methodType can not be null");
            return;
        }
        //覆盖类型
        CoverType coverType = request.getSysCover();
        if (coverType == null) {
            Log.d(TAG, "coverType can not be null");
            return;
        }
        //地址
        String path = request.getSysPath();
        if (path == null || path.isEmpty()) {
            Log.d(TAG, "path can not be null or empty");
            return;
        }
        Call<ResponseBody> response = null;
        // The builder method is chosen by the cover type's name, and the Call it returns is the
        // one that gets enqueued.
        if (coverType.equals(CoverType.BODY)) {
            response = callResponseBuilder.createBodyResponse(request);
        }
        if (coverType.equals(CoverType.FIELD)) {
            response = callResponseBuilder.createFieldResponse(request);
        }
        if (coverType.equals(CoverType.QUERY)) {
            response = callResponseBuilder.createQueryResponse(request);
        }
        if (coverType.equals(CoverType.NULL)) {
            response = callResponseBuilder.createNullResponse(request);
        }
        // Retrofit runs the call asynchronously. onResponse gets any HTTP status, and onFailure
        // runs only when no HTTP response was obtained, for example on a network error.
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dispatchingEvents(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // -1 stands for "no HTTP status". The message is null when the throwable carries
                // none.
                listener.onFail(-1, throwable.getMessage());
            }
        });
    }

    /**
     * 将应答事件分发到对应的回调
     *
     * @param event    事件值
     * @param listener 事件回调
     */
    private void dispatchingEvents(Response<ResponseBody> event, OnCallBack listener) {
        //不成功的请求
        if (!event.isSuccessful()) {
            // isSuccessful is false outside 200..299, so a 404 or 500 takes its message from the
            // error body.
            listener.onFail(event.code(), failure(event));
            return;
        }
        //成功的请求
        if (event.code() != HttpURLConnection.HTTP_OK) {
            // A 2xx code other than 200, such as 201 or 204, is also a failure. Retrofit gives a
            // successful response no errorBody, so failure returns null as the message here.
            listener.onFail(event.code(), failure(event));
            return;
        }
        //成功的应答
        String content;
        try {
            content = successfully(event);
        } catch (IllegalStateException e) {
            // The body could not be read, so no content is available; reported like a transport failure.
            listener.onFail(-1, e.getMessage());
            return;
        }
        // content is null when a 200 response has no body.
        listener.onSuccess(content);
    }

    /**
     * 成功事件
     *
     * @param response 事件内容
     */
    private String successfully(Response<ResponseBody> response) {
        // string() reads the whole body into memory and closes it, so each body can be read only
        // once.
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            e.printStackTrace();
            // A read error is passed up so the caller reports it through onFail.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * 失败的事件
     *
     * @param response 事件内容
     */
    private String failure(Response<ResponseBody> response) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        JsonUtils json = JsonUtils.getInstance();
        try {
            String content = body.string();
            ServerErrorResponse dto = json.toObject(content, ServerErrorResponse.class);
            // The server's errmsg is preferred over the raw text. For example, a body that parses
            // with an errmsg of "bad token" yields "bad token". When toObject yields null, or the
            // parsed object has no errmsg, the full body text is returned.
            if (dto == null) {
                return content;
            }
            if (dto.getErrmsg() == null) {
                return content;
            }
            return dto.getErrmsg();
        } catch (IOException e) {
            // If reading fails, the read error's message is reported in place of the server text.
            e.printStackTrace();
            return e.getMessage();
        }
    }
}
