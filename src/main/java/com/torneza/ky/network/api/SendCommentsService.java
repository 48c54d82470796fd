/*
 * Declares a Retrofit POST that posts a comment on an item and returns the comment bean.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.CommentBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The comment text goes in the URL query, not a body, so longer comments make a longer URL; type
 * is an int here, unlike the String type in CommentListService.
 */
public interface SendCommentsService {

    //发送评论

    @POST("redPackets/addComment")
    Observable<CommentBean> postComment(@Query("token") String token,
                                                 @Query("sign") String sign,
                                                 @Query("requestTime") String requestTime,
                                                 @Query("id") int id,
                                                 @Query("type") int type,
                                                 @Query("commentContent") String commentContent);

}
