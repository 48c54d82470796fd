/*
 * Declares a Retrofit POST that logs in with a WeChat open id plus device, push client and profile
 * details, returning a login bean.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.LoginBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * It carries wxOpenid where most other calls carry token; userSex is a primitive int and is always
 * appended, while the String fields such as userName and userAddress are percent-encoded into the
 * URL query.
 */
public interface LoginService {
    //微信登录
    @POST("open/wxLogin")
    Observable<LoginBean> getLogin(@Query("wxOpenid")String wxOpenid,
                                   @Query("sign")String sign,
                                   @Query("requestTime")String requestTime,
                                   @Query("deviceId")String deviceId,
                                   @Query("userName")String userName,
                                   @Query("pushClientid")String pushClientid,
                                   @Query("userImg")String userImg,
                                   @Query("userSex")int userSex,
                                   @Query("userAddress")String userAddress);
}
