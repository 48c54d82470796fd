/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to
 * SendOutRedPacketInfoBean and returns the result of BigRedPacketInfoActivity.mapSendOutRedPacket.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.SendOutRedPacketInfoBean;

import rx.functions.Func1;

final class SendOutRedPacketMapper implements Func1 {

  private static final SendOutRedPacketMapper instance = new SendOutRedPacketMapper();

  private SendOutRedPacketMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  /**
   * A ClassCastException is thrown here if the item is not a SendOutRedPacketInfoBean.
   */
  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapSendOutRedPacket((SendOutRedPacketInfoBean) bean);
  }
}
