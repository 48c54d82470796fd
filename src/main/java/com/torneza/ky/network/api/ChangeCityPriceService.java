/*
 * Declares a Retrofit POST that changes the sale state of a city listing and returns a generic
 * result bean.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.ResultBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * isSell is a primitive int, so it is always appended; address, changeType and cityName are
 * Strings placed in the URL query, not in a body.
 */
public interface ChangeCityPriceService {

    //修改出售类型

    @POST("cityOwner/changeCityOwnerType")
    Observable<ResultBean> changeCityPrice(@Query("token") String token,
                                           @Query("sign") String sign,
                                           @Query("requestTime") String requestTime,
                                           @Query("address") String address,
                                           @Query("isSell") int isSell,
                                           @Query("changeType") String changeType,
                                           @Query("cityName") String cityName);

}
