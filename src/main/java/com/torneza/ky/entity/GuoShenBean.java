/*
 * Two-level envelope whose inner data carries three flags, isChecking, isApp and isNewApp, all as
 * strings, so checks compare text rather than booleans.
 */
package com.torneza.ky.entity;

/**
 * Review switch of the okayapi meta store.
 */
public class GuoShenBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String isChecking;
            private String isApp;
            private String isNewApp;

            public String getIsChecking() {
                return isChecking;
            }

            public String getIsApp() {
                return isApp;
            }

            public String getIsNewApp() {
                return isNewApp;
            }
        }
    }
}
