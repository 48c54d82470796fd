/*
 * Declares a Retrofit POST that fetches red packets near a given longitude and latitude.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.RedPacketListBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Coordinates come first, with token, sign and requestTime after them, and no page argument is
 * sent, unlike PoiService.
 */
public interface RedPacketListService {
    //附近的红包列表
    @POST("redPackets/getRedPacketsList")
    Observable<RedPacketListBean> getRedPackeList(@Query("longitude") String longitude,
                                           @Query("latitude") String latitude,
                                           @Query("token") String token,
                                           @Query("sign") String sign,
                                           @Query("requestTime") String requestTime);

}
