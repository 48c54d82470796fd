package com.torneza.ky.widget.expandablerecyclerview.method;

import java.util.List;

/**
 * @Description: 暴露给调用者的方法
 */
public interface ExpandableHelpMethod<T> {

    /**
     * 刷新数据
     *
     * @param dataList 刷新后的数据集
     */
    void setRefreshData(List<T> dataList);

    /**
     * 加载更多数据
     */
    void setLoadMoveData(List<T> dataList);

    /**
     * 监听器
     */
    void setListener(Object objListener);

    /**
     * 插入一条数据
     *
     * @param position    要插入到第几个条目
     * @param newDataList 新加的数据集
     */
    void insertDataByPosition(int position, List<T> newDataList);

    /**
     * 删除一条数据
     *
     * @param position    要删除第几个条目
     * @param lastDataList 删除后余下数据集
     */
    void removeDataByPosition(int position, List<T> lastDataList);
}
