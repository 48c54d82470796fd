/*
 * Session list reply: ret sits at the top level, and data.data is the list of sessions, each with
 * an id, packetsTop, a name and a start time. Every level implements Serializable so the whole
 * tree can go into an Intent extra; a nested class without it would make serialization throw
 * NotSerializableException.
 */
package com.torneza.ky.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Timed "red packet rain" sessions (redPackets/getGrabRedPacketsList). Travels as an Intent extra.
 * startTime is "yyyy-MM-dd HH:mm:ss".
 */
public class GrabRedPacketBean implements Serializable {

    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private int id;
            private int packetsTop;
            private String packetsName;
            /**
             * A string, so callers parse it before comparing times.
             */
            private String startTime;

            public int getId() {
                return id;
            }

            public int getPacketsTop() {
                return packetsTop;
            }

            public String getPacketsName() {
                return packetsName;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
