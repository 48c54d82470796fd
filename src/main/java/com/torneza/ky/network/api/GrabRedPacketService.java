/*
 * Declares a Retrofit POST that fetches the red packet rain list.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GrabRedPacketBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It takes only the token, sign and requestTime triple, so there is no paging parameter and each
 * call asks for the list as a whole.
 */
public interface GrabRedPacketService {
    //红包雨列表
    @POST("redPackets/getGrabRedPacketsList")
    Observable<GrabRedPacketBean> getGrabRedPacket(@Query("token") String token,
                                                   @Query("sign") String sign,
                                                   @Query("requestTime") String requestTime);

}
