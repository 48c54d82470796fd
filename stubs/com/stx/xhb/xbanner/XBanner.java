// Stands in for XBanner's com.stx.xhb.xbanner.XBanner (not on Maven Central): a pager of ImageViews that the
// XBannerAdapter fills, moving on by itself every few seconds while auto-play runs, reporting taps.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose XBanner is a RelativeLayout that holds its own pager and page
 * indicators, this stub is itself a ViewPager and shows no indicators.
 */
public class XBanner extends ViewPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL = 5000;
    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> views = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener clickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % views.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tips are the captions the library can show under each page; none are shown here. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        views.clear();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(this, this.models.get(position), v, position);
                }
            });
            views.add(view);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        fill();
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        fill();
    }

    private void fill() {
        for (int i = 0; bannerAdapter != null && i < views.size(); i++) {
            bannerAdapter.loadBanner(this, models.get(i), views.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }
}
