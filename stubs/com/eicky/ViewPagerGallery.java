// Stands in for ViewPagerGallery's com.eicky.ViewPagerGallery (not on Maven Central): a ViewPager showing the given
// bitmaps one per page, the neighbours peeking in at the sides.
package com.eicky;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ViewPagerGallery extends ViewPager {

    public ViewPagerGallery(Context context) {
        this(context, null);
    }

    public ViewPagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(side, 0, side, 0);
        setClipToPadding(false);
        setPageMargin(side / 4);
    }

    public void setImgResources(List<Bitmap> bitmaps) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bitmaps.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setImageBitmap(bitmaps.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
