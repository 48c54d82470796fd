package com.torneza.ky.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 倒计时：shows the seconds left as HH:mm:ss in a format, one tick a second; at the end "抢红包中.." (the timed
 * packet is open). Each timer runs under an id until it ends or destroyTimer(id) stops it.
 */
public class CountdownTextView extends TextView {

    public Map<Integer, Runnable> mTimerMap = new HashMap<>();
    private String mFormat = "%s";
    private long mSeconds;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String format, long seconds) {
        mFormat = format;
        mSeconds = seconds;
    }

    /** Shows the time left now, then once a second, down to the end. */
    public void start(final int id) {
        destroyTimer(id);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                setText(String.format(mFormat, text(mSeconds)));
                if (mSeconds-- > 0) {
                    postDelayed(this, 1000);
                }
            }
        };
        mTimerMap.put(id, tick);
        post(tick);
    }

    public void destroyTimer(int id) {
        Runnable tick = mTimerMap.remove(id);
        if (tick != null) {
            removeCallbacks(tick);
        }
    }

    protected String text(long seconds) {
        return seconds > 0 ? hms(seconds) : "抢红包中..";
    }

    static String hms(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
