/*
 * Declares a Retrofit POST that fetches one page of the red packets the user has received.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.ReceivedRedPacketBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paging uses the int page argument alone; no page size is sent, so the server decides how many
 * items a page holds.
 */
public interface ReceivedRedPacketService {
    //领取记录列表(领取到的红包)
    @POST("gUser/getReceivePacketsList")
    Observable<ReceivedRedPacketBean> getReceivedRedPacket(@Query("token") String token,
                                                           @Query("sign") String sign,
                                                           @Query("requestTime") String requestTime,
                                                           @Query("page") int page);

}
