/*
 * RxJava success callback tied to one BigRedPacketInfoActivity; get builds a fresh instance on
 * each call, and call forwards every item to that activity's onDianZan.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.ResultBean;

import rx.functions.Action1;

final class DianZanSuccess implements Action1 {

  private final BigRedPacketInfoActivity activity;

  private DianZanSuccess(BigRedPacketInfoActivity activity) {
    this.activity = activity;
  }

  private static Action1 newInstance(BigRedPacketInfoActivity activity) {
    return new DianZanSuccess(activity);
  }

  public static Action1 get(BigRedPacketInfoActivity activity) {
    return new DianZanSuccess(activity);
  }

  /**
   * Throws ClassCastException unless the upstream stage emits a ResultBean.DataBean.
   */
  @Override public void call(Object data) {
    activity.onDianZan((ResultBean.DataBean) data);
  }
}
