/*
 * Declares a Retrofit POST that loads the details of one received red packet by receiveId.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.OpenRedPacketBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The response is parsed into OpenRedPacketBean, the same type OpenRedPacketService returns, so
 * one model serves both calls.
 */
public interface GetTheDetailsService {

    //详情列表

    @POST("gUser/getReceiveDetail")
    Observable<OpenRedPacketBean> getTheDetails(@Query("token") String token,
                                                 @Query("sign") String sign,
                                                 @Query("requestTime") String requestTime,
                                                 @Query("receiveId") int receiveId);

}
