package com.torneza.ky.entity;

/**
 * A claimed countdown red packet (redPackets/receiveGrabRedPackets), shaped like
 * OpenRedPacketBean.
 */
public class GrabRedPacketInfoBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX extends OpenRedPacketBean.DataBeanX {
    }
}
