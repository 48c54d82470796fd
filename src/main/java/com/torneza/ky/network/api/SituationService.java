/*
 * Declares a Retrofit POST that fetches one page of claim entries for a given red packet.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SituationBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * page and packetsId are both primitive ints, so each is always sent; paging runs within the
 * single packet chosen by packetsId.
 */
public interface SituationService {
    //领取and发送红包的详情
    @POST("gUser/getReceiveList")
    Observable<SituationBean> getSituation(@Query("token") String token,
                                                             @Query("sign") String sign,
                                                             @Query("requestTime") String requestTime,
                                                             @Query("page") int page,
                                                             @Query("packetsId") int packetsId);

}
