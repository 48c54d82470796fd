package com.torneza.ky.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 估值数字：shows an amount to four decimals, set at once or counted up (or down) to it.
 */
public class MoneyView extends TextView {

    private static final String PATTERN = ",##0.0000";

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the float's own decimal text (1234.56, not its binary 1234.5600585...). */
    public void setNumber(float number) {
        setText(UIUtils.format(PATTERN).format(new BigDecimal(Float.toString(number))));
    }

    /** An animation (not yet started) that counts the shown amount from one value to the other. */
    public ValueAnimator setNumber(float to, float from) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setNumber((Float) animation.getAnimatedValue()));
        return animator;
    }
}
