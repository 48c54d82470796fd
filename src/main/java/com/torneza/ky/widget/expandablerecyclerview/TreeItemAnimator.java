package com.torneza.ky.widget.expandablerecyclerview;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 展开/收起的动画：rows fade in and slide into place as the default animator does.
 */
public class TreeItemAnimator extends DefaultItemAnimator {
}
