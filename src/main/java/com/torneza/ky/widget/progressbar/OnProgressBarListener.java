package com.torneza.ky.widget.progressbar;

/**
 * @Description: 进度变化的监听器
 */
public interface OnProgressBarListener {

    /**
     * 进度变化时回调
     * @param currentProgress 当前进度值
     * @param maxProgress 最大进度值
     */
    public void onProgressChange(int currentProgress, int maxProgress);
}
