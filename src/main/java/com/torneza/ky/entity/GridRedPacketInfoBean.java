package com.torneza.ky.entity;

/**
 * A tapped red packet once opened (redPackets/receiveFacade), shaped like OpenRedPacketBean.
 */
public class GridRedPacketInfoBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX extends OpenRedPacketBean.DataBeanX {
    }
}
