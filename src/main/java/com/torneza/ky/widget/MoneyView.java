package com.torneza.ky.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 估值数字：shows an amount to four decimals, set at once or counted up (or down) to it.
 */
public class MoneyView extends TextView {

    private static final String PATTERN = ",##0.0000";

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(float number) {
        setText(UIUtils.format(PATTERN).format(number));
    }

    /** An animation (not yet started) that counts the shown amount from one value to the other. */
    public ValueAnimator setNumber(float to, float from) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setNumber((Float) animation.getAnimatedValue()));
        return animator;
    }
}
