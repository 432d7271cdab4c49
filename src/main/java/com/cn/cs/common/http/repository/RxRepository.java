/*
 * Same method signatures as the Call-based service, but returning RxJava Observables. With
 * Retrofit's RxJava adapter, each subscription sends the request again, which is how retryWhen and
 * the resend after login repeat a request. A non-2xx status is emitted as an HttpException error
 * rather than a body. Header, query and field maps are applied as in the Call form.
 */
package com.cn.cs.common.http.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RxRepository {
    @GET("{path}")
    Observable<ResponseBody> get(@Path(value = "path") String path,
                                 @HeaderMap Map<String, Object> header);

    @GET("{path}")
    Observable<ResponseBody> queryGet(@Path(value = "path") String path,
                                      @HeaderMap Map<String, Object> header,
                                      @QueryMap Map<String, Object> query);

    @POST("{path}")
    Observable<ResponseBody> post(@Path(value = "path") String path,
                                  @HeaderMap Map<String, Object> header);

    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBody> fieldPost(@Path(value = "path") String path,
                                       @HeaderMap Map<String, Object> header,
                                       @FieldMap Map<String, Object> field);

    @POST("{path}")
    Observable<ResponseBody> bodyPost(@Path(value = "path") String path,
                                      @HeaderMap Map<String, Object> header,
                                      @Body RequestBody body);
}
