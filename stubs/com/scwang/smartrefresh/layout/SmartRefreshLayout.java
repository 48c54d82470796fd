// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (not on Maven Central):
// a layout around one content child. Pulling down at the top starts a refresh, pulling up at the bottom or
// scrolling a RecyclerView in the content (or a NestedScrollView content) to its end starts a load-more;
// autoRefresh/autoLoadMore start them too.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, loadMoreWhenNotFull = true;
    private View scrollable; // the RecyclerView in the content, else the content itself
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenNotFull = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Only clears the flag: SmartRefreshLayout collapses its header with an animation here, but
     * this stub draws no header or footer, so there is nothing to hide.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    /** Starts a refresh as a pull would; false while a refresh or load-more is running. */
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more whether the content is full or not; false when there is no more data or one is running. */
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private boolean mayLoadMore() {
        boolean full = scrollable().canScrollVertically(-1) || scrollable().canScrollVertically(1);
        return full || loadMoreWhenNotFull;
    }

    private View scrollable() {
        return scrollable != null ? scrollable : getChildCount() > 0 ? getChildAt(0) : this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        RecyclerView list = child instanceof NestedScrollView ? null : findList(child);
        scrollable = list != null ? list : child;
        if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {
                if (y > oldY && !view.canScrollVertically(1)) {
                    autoLoadMore();
                }
            });
        }
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > slop && refreshListener != null && !scrollable().canScrollVertically(-1)) {
                dragging = 1;
            } else if (dy < -slop && loadMoreListener != null && !noMoreData
                    && !scrollable().canScrollVertically(1) && mayLoadMore()) {
                dragging = -1;
            }
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0 || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // A release counts once the content has moved 4 touch slops, which is 8 slops of
            // finger travel at the halved offset; SmartRefreshLayout instead measures the pull
            // against its header or footer height.
            boolean far = Math.abs(content.getTranslationY()) >= 4 * slop;
            content.setTranslationY(0);
            if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                if (dragging > 0) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
            dragging = 0;
        }
        return true;
    }
}
