/*
 * Declares a Retrofit POST that binds a withdrawal account to the user identified by the token.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.BindAccountBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every argument, realName included, goes into the URL query string rather than a form body;
 * qRcodeType and qType are primitive ints, so they are always appended, even as 0.
 */
public interface BindAccountService {
    //绑定账号

    @POST("gUser/addUserAccount")
    Observable<BindAccountBean> bindWithdrawalAccount(@Query("token") String token,
                                                      @Query("sign") String sign,
                                                      @Query("requestTime") String requestTime,
                                                      @Query("qRcode") String qRcode,
                                                      @Query("otherName") String otherName,
                                                      @Query("qRcodeType") int qRcodeType,
                                                      @Query("qType") int qType,
                                                      @Query("realName") String realName);
}
