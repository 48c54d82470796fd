/*
 * Stateless RxJava error callback kept as one shared instance; it casts each received object to
 * Throwable and forwards it to BigRedPacketInfoActivity.onOpenRedPacketError.
 */
package com.torneza.ky.module.activity;

import rx.functions.Action1;

final class OpenRedPacketError implements Action1 {

  private static final OpenRedPacketError instance = new OpenRedPacketError();

  private OpenRedPacketError() {
  }

  public static Action1 get() {
    return instance;
  }

  @Override public void call(Object throwable) {
    BigRedPacketInfoActivity.onOpenRedPacketError((Throwable) throwable);
  }
}
