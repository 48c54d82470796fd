/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onCommentList.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.CommentListBean;

import rx.functions.Action1;

final class CommentListSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private CommentListSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new CommentListSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new CommentListSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a CommentListBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onCommentList((CommentListBean.DataBeanX) data);
  }
}
