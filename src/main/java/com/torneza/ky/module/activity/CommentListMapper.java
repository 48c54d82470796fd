/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to
 * CommentListBean and returns the result of BigRedPacketInfoActivity.mapCommentList.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.CommentListBean;

import rx.functions.Func1;

final class CommentListMapper implements Func1 {

  private static final CommentListMapper instance = new CommentListMapper();

  private CommentListMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapCommentList((CommentListBean) bean);
  }
}
