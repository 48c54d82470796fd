/*
 * Stateless RxJava error callback kept as one shared instance; it casts each received object to
 * Throwable and forwards it to BigRedPacketInfoActivity.onGridRedPacketError.
 */
package com.torneza.ky.module.activity;

import rx.functions.Action1;

final class GridRedPacketError implements Action1 {

  private static final GridRedPacketError instance = new GridRedPacketError();

  private GridRedPacketError() {
  }

  public static Action1 get() {
    return instance;
  }

  @Override public void call(Object throwable) {
    BigRedPacketInfoActivity.onGridRedPacketError((Throwable) throwable);
  }
}
