/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to CommentBean
 * and returns the result of BigRedPacketInfoActivity.mapInsertComment.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.CommentBean;

import rx.functions.Func1;

final class InsertCommentMapper implements Func1 {

  private static final InsertCommentMapper instance = new InsertCommentMapper();

  private InsertCommentMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  /**
   * A ClassCastException is thrown here if the item is not a CommentBean.
   */
  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapInsertComment((CommentBean) bean);
  }
}
