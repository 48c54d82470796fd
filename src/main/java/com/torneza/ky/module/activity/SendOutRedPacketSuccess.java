/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onSendOutRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.SendOutRedPacketInfoBean;

import rx.functions.Action1;

final class SendOutRedPacketSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private SendOutRedPacketSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new SendOutRedPacketSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new SendOutRedPacketSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a
   * SendOutRedPacketInfoBean.DataBeanX.
   */
  @Override public void call(Object data) {
    activity.onSendOutRedPacket((SendOutRedPacketInfoBean.DataBeanX) data);
  }
}
