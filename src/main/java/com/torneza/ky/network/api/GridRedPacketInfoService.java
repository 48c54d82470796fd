/*
 * Declares a Retrofit POST that fetches the page data shown after a red packet with the given
 * packetsId is tapped and opened.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GridRedPacketInfoBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It takes the same parameters as OpenRedPacketService but uses a different path and response
 * bean.
 */
public interface GridRedPacketInfoService {
    //点击红包 领取后开启后的页面
    @POST("redPackets/receiveFacade")
    Observable<GridRedPacketInfoBean> getGridRedPacket(@Query("token") String token,
                                                       @Query("sign") String sign,
                                                       @Query("requestTime") String requestTime,
                                                       @Query("packetsId") int packetsId);


}
