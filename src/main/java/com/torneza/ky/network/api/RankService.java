/*
 * Declares a Retrofit POST that fetches the ranking list.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.RankBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It takes no page argument, so each call asks for the whole list in one response.
 */
public interface RankService {

    //排行榜
    @POST("gUser/getRankingList")
    Observable<RankBean> getRanks(@Query("token")String token,
                                  @Query("sign")String sign,
                                  @Query("requestTime")String requestTime);



}
