package com.torneza.ky.widget.wxRedpacketDialog;

/**
 * What the red packet dialog shows: the sender's name and avatar and the packet's message.
 */
public class RedPacketEntity {

    public String name;
    public String avatar;
    public String remark;

    public RedPacketEntity(String name, String avatar, String remark) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
    }
}
