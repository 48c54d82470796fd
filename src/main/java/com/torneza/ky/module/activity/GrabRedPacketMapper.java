/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to
 * GrabRedPacketInfoBean and returns the result of BigRedPacketInfoActivity.mapGrabRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.GrabRedPacketInfoBean;

import rx.functions.Func1;

final class GrabRedPacketMapper implements Func1 {

  private static final GrabRedPacketMapper instance = new GrabRedPacketMapper();

  private GrabRedPacketMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  /**
   * A ClassCastException is thrown here if the item is not a GrabRedPacketInfoBean.
   */
  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapGrabRedPacket((GrabRedPacketInfoBean) bean);
  }
}
