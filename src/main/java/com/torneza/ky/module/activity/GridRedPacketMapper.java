/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to
 * GridRedPacketInfoBean and returns the result of BigRedPacketInfoActivity.mapGridRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.GridRedPacketInfoBean;

import rx.functions.Func1;

final class GridRedPacketMapper implements Func1 {

  private static final GridRedPacketMapper instance = new GridRedPacketMapper();

  private GridRedPacketMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  /**
   * A ClassCastException is thrown here if the item is not a GridRedPacketInfoBean.
   */
  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapGridRedPacket((GridRedPacketInfoBean) bean);
  }
}
