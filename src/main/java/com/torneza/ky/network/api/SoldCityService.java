/*
 * Declares a Retrofit POST that fetches one page of the user's city sale records.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SoldCityBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It takes the same parameters as BuyRecordService and differs only in path and response bean.
 */
public interface SoldCityService {

    //出售记录

    @POST("cityOwner/getSellCityOwnerList")
    Observable<SoldCityBean> getSoldCity(@Query("token") String token,
                                         @Query("sign") String sign,
                                         @Query("requestTime") String requestTime,
                                         @Query("page") int page);

}
