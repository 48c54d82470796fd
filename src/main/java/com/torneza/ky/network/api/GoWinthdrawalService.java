/*
 * Declares a Retrofit POST that submits a withdrawal request with a stock value and a qRcodeType.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GoWithdrawalBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * stock is a double and is converted to text with Double.toString, so 50 is sent as 50.0 and
 * 10000000 as 1.0E7.
 */
public interface GoWinthdrawalService {

    //进行提现

    @POST("gUser/addUserWithdrawals")
    Observable<GoWithdrawalBean> goWinthdrawal(@Query("token") String token,
                                               @Query("sign") String sign,
                                               @Query("requestTime") String requestTime,
                                               @Query("stock") double stock,
                                               @Query("qRcodeType") int qRcodeType);

}
