/*
 * Declares a Retrofit POST that searches map data for a find string within a city.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SearchBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both find and city are Strings placed in the URL query, so Retrofit percent-encodes non-ASCII
 * text such as city names.
 */
public interface SearchService {

    //精确搜索

    @POST("redPackets/getMapData")
    Observable<SearchBean> getSearchList(@Query("token") String token,
                                                 @Query("sign") String sign,
                                                 @Query("requestTime") String requestTime,
                                                 @Query("find") String find,
                                                 @Query("city") String city);

}
