/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to
 * OpenRedPacketBean and returns the result of BigRedPacketInfoActivity.mapOpenRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.OpenRedPacketBean;

import rx.functions.Func1;

final class OpenRedPacketMapper implements Func1 {

  private static final OpenRedPacketMapper instance = new OpenRedPacketMapper();

  private OpenRedPacketMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  /**
   * A ClassCastException is thrown here if the item is not an OpenRedPacketBean.
   */
  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapOpenRedPacket((OpenRedPacketBean) bean);
  }
}
