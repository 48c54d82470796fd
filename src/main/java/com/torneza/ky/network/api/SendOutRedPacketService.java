/*
 * Declares a Retrofit POST that fetches one page of the red packets the user has sent.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SendOutRedPacketBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The parameters match SendRedPacketRecordService and ReceivedRedPacketService; only the path and
 * response bean differ.
 */
public interface SendOutRedPacketService {

    //发出记录列表
    @POST("gUser/getRedPacketsList")
    Observable<SendOutRedPacketBean> getSendOutRedPacket(@Query("token") String token,
                                                           @Query("sign") String sign,
                                                           @Query("requestTime") String requestTime,
                                                           @Query("page") int page);



}
