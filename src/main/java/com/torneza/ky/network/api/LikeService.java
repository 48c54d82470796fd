/*
 * Declares a Retrofit POST that sends a like for an item and returns a generic result bean.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.ResultBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Unlike CommentListService, type is an int here, so a String type value from the comment list
 * cannot be passed straight to this call.
 */
public interface LikeService {
    //点赞

    @POST("redPackets/controlLike")
    Observable<ResultBean> getLike(@Query("token") String token,
                                                 @Query("sign") String sign,
                                                 @Query("requestTime") String requestTime,
                                                 @Query("id") int id,
                                                 @Query("type") int type);

}
