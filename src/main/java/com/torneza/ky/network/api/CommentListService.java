/*
 * Declares a Retrofit POST that fetches one page of comments for an item.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.CommentListBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * type is a String here, while LikeService and SendCommentsService take an int type; id and page
 * are primitive ints and are always sent.
 */
public interface CommentListService {

    //评论列表

    @POST("redPackets/commentList")
    Observable<CommentListBean> getCommentList(@Query("token") String token,
                                               @Query("sign") String sign,
                                               @Query("requestTime") String requestTime,
                                               @Query("id") int id,
                                               @Query("type") String type,
                                               @Query("page") int page);

}
