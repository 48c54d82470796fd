package com.torneza.ky.entity.dmk;

/**
 * Answer of the Pinduoduo gateway (pdd.ddk.goods.pid.generate). Nothing reads it yet.
 */
public class CreateGeneralizeSiteBean {

}
