package com.torneza.ky.network.api;

import com.torneza.ky.entity.WithdrawalRecordBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paged list of the user's withdrawals. page is an int and always sent.
 */
public interface WithdrawalRecordService {
    //提现记录
    @POST("gUser/getWithdrawalsList")
    Observable<WithdrawalRecordBean> getWithdrawalRecord(@Query("token") String token,
                                                         @Query("sign") String sign,
                                                         @Query("requestTime") String requestTime,
                                                         @Query("page") int page);

}
