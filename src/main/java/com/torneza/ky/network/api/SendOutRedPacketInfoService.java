/*
 * Declares a Retrofit POST that fetches the details of one red packet the user sent, chosen by
 * packetsId.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SendOutRedPacketInfoBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It pairs with SendOutRedPacketService: that call pages through sent packets, while this one
 * loads a single packet by id.
 */
public interface SendOutRedPacketInfoService {

    //发出红包的详情
    @POST("gUser/getRedPacketsDetail")
    Observable<SendOutRedPacketInfoBean> getSendOutRedPacketInfo(@Query("token") String token,
                                                           @Query("sign") String sign,
                                                           @Query("requestTime") String requestTime,
                                                           @Query("packetsId") int packetsId);



}
