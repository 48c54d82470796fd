package com.torneza.ky.entity.dmk;

/**
 * Answer of the Pinduoduo gateway (pdd.ddk.weapp.qrcode.url.gen). Nothing reads it yet.
 */
public class GetMiniPrgramQrBean {

}
