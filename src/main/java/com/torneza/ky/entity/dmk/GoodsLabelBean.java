package com.torneza.ky.entity.dmk;

/**
 * Answer of the Pinduoduo gateway (pdd.goods.opt.get). Nothing reads it yet.
 */
public class GoodsLabelBean {

}
