/*
 * Stateless RxJava error callback kept as one shared instance; it casts each received object to
 * Throwable and forwards it to BigRedPacketInfoActivity.onInsertCommentError.
 */
package com.torneza.ky.module.activity;

import rx.functions.Action1;

final class InsertCommentError implements Action1 {

  private static final InsertCommentError instance = new InsertCommentError();

  private InsertCommentError() {
  }

  public static Action1 get() {
    return instance;
  }

  @Override public void call(Object throwable) {
    BigRedPacketInfoActivity.onInsertCommentError((Throwable) throwable);
  }
}
