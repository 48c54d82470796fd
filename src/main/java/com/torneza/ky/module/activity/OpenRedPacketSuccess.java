/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onOpenRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.OpenRedPacketBean;

import rx.functions.Action1;

final class OpenRedPacketSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private OpenRedPacketSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new OpenRedPacketSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new OpenRedPacketSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits an OpenRedPacketBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onOpenRedPacket((OpenRedPacketBean.DataBeanX) data);
  }
}
