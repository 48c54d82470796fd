/*
 * Declares a Retrofit POST that binds an invitation code to the user identified by the token.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.InputCodeBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The code is a String placed in the URL query, so Retrofit percent-encodes any characters the
 * query needs escaped.
 */
public interface InputCodeService {
    //绑定邀请码
    @POST("gUser/bindUserInvitationCode")
    Observable<InputCodeBean> submitCode(@Query("token") String token,
                                         @Query("sign") String sign,
                                         @Query("requestTime") String requestTime,
                                         @Query("userInvitationCode") String userInvitationCode);

}
