/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onGridRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.GridRedPacketInfoBean;

import rx.functions.Action1;

final class GridRedPacketSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private GridRedPacketSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new GridRedPacketSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new GridRedPacketSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a GridRedPacketInfoBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onGridRedPacket((GridRedPacketInfoBean.DataBeanX) data);
  }
}
