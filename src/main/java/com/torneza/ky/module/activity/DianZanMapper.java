/*
 * Stateless RxJava mapping function kept as one shared instance; it casts each item to ResultBean
 * and returns what BigRedPacketInfoActivity.mapDianZan produces.
 */
package com.torneza.ky.module.activity;

import com.torneza.ky.entity.ResultBean;

import rx.functions.Func1;

final class DianZanMapper implements Func1 {

  private static final DianZanMapper instance = new DianZanMapper();

  private DianZanMapper() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override public Object call(Object bean) {
    return BigRedPacketInfoActivity.mapDianZan((ResultBean) bean);
  }
}
