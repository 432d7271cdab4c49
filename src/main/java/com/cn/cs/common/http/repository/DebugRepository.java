/*
 * Retrofit GET whose whole relative path comes from its one argument, with no extra headers.
 */
package com.cn.cs.common.http.repository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DebugRepository {
    @GET("{path}")
    Call<ResponseBody> get(@Path(value = "path") String url);
}
