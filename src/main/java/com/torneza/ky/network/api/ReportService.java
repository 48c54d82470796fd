/*
 * Declares a Retrofit POST that files a report on an item with a category and free text.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.ResultBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * reportId is a String here, while other services take int ids; reportClassId is an int and always
 * sent, and reportContent is percent-encoded into the query.
 */
public interface ReportService {
    //举报
    @POST("gUser/addReport")
    Observable<ResultBean> getReport(@Query("token") String token,
                                     @Query("sign") String sign,
                                     @Query("requestTime") String requestTime,
                                     @Query("reportId") String reportId,
                                     @Query("reportClassId") int reportClassId,
                                     @Query("reportContent") String reportContent);


}
