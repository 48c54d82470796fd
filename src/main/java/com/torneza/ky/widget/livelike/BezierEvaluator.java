/*
 * Computes points along a cubic Bezier curve for property animations, using two control points
 * fixed at construction between the animator's start and end values.
 */
package com.torneza.ky.widget.livelike;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * @Description: 三阶贝塞尔曲线TypeEvaluator，用于属性动画
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    /**
     * Both control points stay the same for every evaluate call, so one instance traces one curve
     * shape.
     */
    private PointF control1;
    private PointF control2;

    BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Cubic Bezier with oneMinusT = 1 - t. At t = 0.5 the four weights are 0.125, 0.375, 0.375 and
        // 0.125.
        float oneMinusT = 1 - t;
        // A new point is created on each call, so returned values are never shared between
        // animation frames.
        PointF point = new PointF();
        point.x = startValue.x * (oneMinusT * oneMinusT * oneMinusT)
                + (3 * control1.x * oneMinusT * oneMinusT * t)
                + (3 * control2.x * oneMinusT * t * t)
                + (endValue.x * t * t * t);
        // Uses the same weights as x, so the x and y coordinates follow the same parameter t.
        point.y = startValue.y * (oneMinusT * oneMinusT * oneMinusT)
                + (3 * control1.y * oneMinusT * oneMinusT * t)
                + (3 * control2.y * oneMinusT * t * t)
                + (endValue.y * t * t * t);
        return point;
    }
}
