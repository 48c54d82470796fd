/*
 * Declares a Retrofit POST that requests an upload token for the user.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.QNTokenBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only the token, sign and requestTime are sent, with no body.
 */
public interface QNTokenService {
    //获取七牛token
    @POST("gUser/uploadToken")
    Observable<QNTokenBean> getQNToken(@Query("token")String token,
                                        @Query("sign")String sign,
                                        @Query("requestTime")String requestTime);

}
