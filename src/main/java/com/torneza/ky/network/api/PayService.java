/*
 * Declares a Retrofit POST that publishes a red packet with its location, name, text, link,
 * images, money, count, range and type.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.PayBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Arguments start with sign and requestTime before token, unlike most services here, so callers
 * must follow this order. packetsMoney is a double sent through Double.toString, so 8.8 is sent as
 * 8.8 and 20 as 20.0. longitude and latitude are Strings, so their precision is whatever the
 * caller formats.
 */
public interface PayService {

    //发红包

    @POST("redPackets/addRedPackets")
    Observable<PayBean> getPay(@Query("sign") String sign,
                               @Query("requestTime") String requestTime,
                               @Query("token") String token,
                               @Query("longitude") String longitude,
                               @Query("latitude") String latitude,
                               @Query("packetsName") String packetsName,
                               @Query("packetsContent") String packetsContent,
                               @Query("packetsUrl") String packetsUrl,
                               @Query("packetsImg") String packetsImg,
                               @Query("packetsImgList") String packetsImgList,
                               @Query("packetsMoney") double packetsMoney,
                               @Query("packetsNum") int packetsNum,
                               @Query("packetsRange") int packetsRange,
                               @Query("packetsType") String packetsType);

}
