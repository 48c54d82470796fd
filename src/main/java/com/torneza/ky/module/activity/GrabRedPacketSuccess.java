/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onGrabRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.GrabRedPacketInfoBean;

import rx.functions.Action1;

final class GrabRedPacketSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private GrabRedPacketSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new GrabRedPacketSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new GrabRedPacketSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a GrabRedPacketInfoBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onGrabRedPacket((GrabRedPacketInfoBean.DataBeanX) data);
  }
}
