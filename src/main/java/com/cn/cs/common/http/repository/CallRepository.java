/*
 * Retrofit service whose methods send to a relative path filled in from the path argument, with
 * the header map sent as request headers. The methods differ in where parameters go: nowhere, a
 * query map added to the URL, form-encoded POST fields, or a raw RequestBody. fieldPost needs
 * @FormUrlEncoded for @FieldMap to be allowed. Each method returns a Call that runs only when it
 * is enqueued or executed.
 */
package com.cn.cs.common.http.repository;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CallRepository {
    @GET("{path}")
    Call<ResponseBody> get(@Path(value = "path") String path,
                           @HeaderMap Map<String, Object> header);

    @GET("{path}")
    Call<ResponseBody> queryGet(@Path(value = "path") String path,
                                @HeaderMap Map<String, Object> header,
                                @QueryMap Map<String, Object> query);

    @POST("{path}")
    Call<ResponseBody> post(@Path(value = "path") String path,
                            @HeaderMap Map<String, Object> header);

    @FormUrlEncoded
    @POST("{path}")
    Call<ResponseBody> fieldPost(@Path(value = "path") String path,
                                 @HeaderMap Map<String, Object> header,
                                 @FieldMap Map<String, Object> field);

    @POST("{path}")
    Call<ResponseBody> bodyPost(@Path(value = "path") String path,
                                @HeaderMap Map<String, Object> header,
                                @Body RequestBody body);
}
