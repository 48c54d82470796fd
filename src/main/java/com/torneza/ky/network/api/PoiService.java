/*
 * Declares a Retrofit POST that fetches one page of points of interest near a coordinate.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GetPoiBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The coordinates are sent as Strings named lat and lng, whereas RedPacketListService names them
 * latitude and longitude, so the two calls cannot share query names.
 */
public interface PoiService {
    //获取周边的poi信息
    //分页逻辑与红包list一致
    @POST("redPackets/getMapLatLng")
    Observable<GetPoiBean> getPoi(@Query("token")String token,
                                           @Query("sign")String sign,
                                           @Query("requestTime")String requestTime,
                                           @Query("lat")String lat,
                                           @Query("lng")String lng,
                                           @Query("page")int page);
}
