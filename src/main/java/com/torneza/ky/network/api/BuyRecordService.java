/*
 * Declares a Retrofit POST that loads one page of the user's city purchase records.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.BuyRecordBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The page is an int sent as its decimal text, so page 2 becomes page=2 in the query.
 */
public interface BuyRecordService {
    //购买记录


    @POST("cityOwner/getBuyCityOwnerList")
    Observable<BuyRecordBean> getBuyRecord(@Query("token") String token,
                                           @Query("sign") String sign,
                                           @Query("requestTime") String requestTime,
                                           @Query("page") int page);

}
