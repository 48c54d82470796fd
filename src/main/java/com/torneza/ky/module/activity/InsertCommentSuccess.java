/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onInsertComment.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.CommentBean;

import rx.functions.Action1;

final class InsertCommentSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private InsertCommentSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new InsertCommentSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new InsertCommentSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a CommentBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onInsertComment((CommentBean.DataBeanX) data);
  }
}
