/*
 * Declares a Retrofit POST that claims a red packet by its packetsId.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.OpenRedPacketBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The response type OpenRedPacketBean is shared with GetTheDetailsService, so one model parses
 * both replies.
 */
public interface OpenRedPacketService {
    //领取红包
    @POST("redPackets/receiveRedPackets")
    Observable<OpenRedPacketBean> getRedPacket(@Query("token") String token,
                                               @Query("sign") String sign,
                                               @Query("requestTime") String requestTime,
                                               @Query("packetsId") int packetsId);

}
