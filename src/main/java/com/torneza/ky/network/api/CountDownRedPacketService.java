/*
 * Declares a Retrofit POST that claims a countdown red packet by its packetsId and returns the
 * grab result bean.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GrabRedPacketInfoBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No request is made until the returned Observable is subscribed, so the claim only happens once a
 * caller subscribes.
 */
public interface CountDownRedPacketService {
    //领取倒数红包
    @POST("redPackets/receiveGrabRedPackets")
    Observable<GrabRedPacketInfoBean> getGrabRedPacketInfo(@Query("token") String token,
                                                           @Query("sign") String sign,
                                                           @Query("requestTime") String requestTime,
                                                           @Query("packetsId") int packetsId);

}
