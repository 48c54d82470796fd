/*
 * Declares a Retrofit POST that fetches one page of the user's message list.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.MessageBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The caller chooses the page on every call; nothing here keeps paging state between requests.
 */
public interface MessageService {

    //信息列表
    @POST("gUser/msgList")
    Observable<MessageBean> getMessage(@Query("token") String token,
                                        @Query("sign") String sign,
                                        @Query("requestTime") String requestTime,
                                        @Query("page") int page);

}
