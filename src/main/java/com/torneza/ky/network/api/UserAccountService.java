package com.torneza.ky.network.api;

import com.torneza.ky.entity.UserAccountBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Bound withdrawal accounts of the user. qRcodeType picks the kind (2 Alipay, 3 bank card); 0 asks
 * for all of them.
 */
public interface UserAccountService {
    //获取绑定的提现账号
    @POST("gUser/getUserAccount")
    Observable<UserAccountBean> getUserAccount(@Query("token") String token,
                                               @Query("sign") String sign,
                                               @Query("requestTime") String requestTime,
                                               @Query("qRcodeType") int qRcodeType);

}
