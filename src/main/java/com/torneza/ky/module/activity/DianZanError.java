/*
 * Stateless RxJava error callback kept as one shared instance; it casts each received object to
 * Throwable and passes it to BigRedPacketInfoActivity.onDianZanError.
 */
package com.torneza.ky.module.activity;

import rx.functions.Action1;

final class DianZanError implements Action1 {

  private static final DianZanError instance = new DianZanError();

  private DianZanError() {
  }

  public static Action1 get() {
    return instance;
  }

  @Override public void call(Object throwable) {
    BigRedPacketInfoActivity.onDianZanError((Throwable) throwable);
  }
}
