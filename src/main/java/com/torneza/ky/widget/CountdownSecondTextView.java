/*
 * Keeps the base countdown ticking but replaces its closing text with zeros.
 */
package com.torneza.ky.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 倒计时 that ends at "00:00:00".
 */
public class CountdownSecondTextView extends CountdownTextView {

    public CountdownSecondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String text(long seconds) {
        // Math.max covers a negative start given to init: -5 shows 00:00:00.
        return hms(Math.max(seconds, 0));
    }
}
