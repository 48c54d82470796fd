/*
 * One row type serves both levels of a two-level list. The five-argument constructor makes a group
 * row. The seven-argument one makes a child row by passing null group text and wrapping the order
 * fields in an immutable ChildBean. Adapters read isParent to choose a layout and getIsExpandable
 * to choose the arrow. After construction only the open flag, havaInsertChild, the child list and
 * childBean can change.
 */
package com.torneza.ky.widget.expandablerecyclerview;

import java.util.List;

/**
 * 一行可展开列表：a group (period and its sum, children kept in dataBeanList) or a child (one order, in childBean).
 */
public class DataBean {

    /**
     * Period text shown on a group row; null on child rows.
     */
    private String groupTime;
    /**
     * The group's sum as text; the adapter appends 元 when it shows it.
     */
    private String groupAccount;
    /**
     * True while the group is open; ExpandableAdapter shows the up arrow then and the down arrow
     * otherwise.
     */
    private boolean isExpandable;
    /**
     * Fixed at construction; it decides the row's view type and which click callback fires.
     */
    private boolean isParent;
    private boolean havaInsertChild;
    /**
     * A group's children, set after construction; null until setDataBeanList is called.
     */
    private List<DataBean> dataBeanList;
    /**
     * Null on group rows built by the first constructor unless set later.
     */
    private ChildBean childBean;

    public DataBean(String groupTime, String groupAccount, boolean isExpandable, boolean isParent, boolean havaInsertChild) {
        this.groupTime = groupTime;
        this.groupAccount = groupAccount;
        this.isExpandable = isExpandable;
        this.isParent = isParent;
        this.havaInsertChild = havaInsertChild;
    }

    /**
     * Delegates first so the flags are stored the same way as for a group, and only then creates
     * the ChildBean.
     */
    public DataBean(String userName, String promotion_amount, String order_create_time, String userImg,
                    boolean isExpandable, boolean isParent, boolean havaInsertChild) {
        this(null, null, isExpandable, isParent, havaInsertChild);
        childBean = new ChildBean(userName, promotion_amount, order_create_time, userImg);
    }

    public String getGroupTime() {
        return groupTime;
    }

    public String getGroupAccount() {
        return groupAccount;
    }

    /**
     * Getter named getIsExpandable while the setter is setExpandable; the adapter calls this one.
     */
    public boolean getIsExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isHavaInsertChild() {
        return havaInsertChild;
    }

    public void setHavaInsertChild(boolean havaInsertChild) {
        this.havaInsertChild = havaInsertChild;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this row.
     */
    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public ChildBean getChildBean() {
        return childBean;
    }

    public void setChildBean(ChildBean childBean) {
        this.childBean = childBean;
    }

    /**
     * The shown order fields, all final, so a child's text can change only by replacing the whole
     * ChildBean.
     */
    public static class ChildBean {
        private final String userName;
        /**
         * Kept as text and shown as is after a "+" and before 元, so any formatting comes from
         * where the row was built.
         */
        private final String promotion_amount;
        private final String order_create_time;
        private final String userImg;

        public ChildBean(String userName, String promotion_amount, String order_create_time, String userImg) {
            this.userName = userName;
            this.promotion_amount = promotion_amount;
            this.order_create_time = order_create_time;
            this.userImg = userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getPromotion_amount() {
            return promotion_amount;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
