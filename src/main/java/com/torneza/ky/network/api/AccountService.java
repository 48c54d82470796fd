/*
 * Declares one Retrofit GET that fetches account details for a member id and emits them through an
 * RxJava Observable.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.user.UserDetailsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountService {
    //账号信息
    @GET("api/member/getCardByMid")
    Observable<UserDetailsInfo> getUserInfoById(@Query("mid") int mid);// 账号信息

}
