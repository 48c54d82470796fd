/*
 * Declares a Retrofit POST that fetches the current conversion ratio between the app's coin and
 * renminbi.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GuMoneyBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only the token, sign and requestTime are sent; there is no body.
 */
public interface GuMoneyService {
    //获取现在的币兑人民的率
    @POST("redPackets/nowRatio")
    Observable<GuMoneyBean> getGuMoney(@Query("token")String token,
                                       @Query("sign")String sign,
                                       @Query("requestTime")String requestTime);

}
