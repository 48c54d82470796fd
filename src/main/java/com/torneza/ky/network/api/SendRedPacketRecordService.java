/*
 * Declares a Retrofit POST that fetches one page of red packet top-up order records.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.SendRedPacketRecordBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The path gUser/getRedPacketsOrderList differs from the sent-packet list path in
 * SendOutRedPacketService, though the parameters are the same.
 */
public interface SendRedPacketRecordService {
    //充值记录红包
    @POST("gUser/getRedPacketsOrderList")
    Observable<SendRedPacketRecordBean> getSendRedPacketRecord(@Query("token")String token,
                                                               @Query("sign")String sign,
                                                               @Query("requestTime")String requestTime,
                                                               @Query("page")int page);
}
