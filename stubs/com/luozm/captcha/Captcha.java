// Stands in for the slider captcha view com.luozm.captcha.Captcha (not on Maven Central): a picture with a gap at a
// random place, a piece cut from there, and a SeekBar that slides the piece. Released near the gap it calls
// onAccess(millis of the drag), else onFailed(failures so far); the String returned is shown as the caption.
// The picture comes from setBitmap or the layout's android:src. The SeekBar (child 1, 0..1000) carries the gap's
// position on its tag.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);
    }

    private static final int MAX = 1000, TOLERANCE = 30;
    private final Random random = new Random();
    private final SeekBar slider;
    private final TextView caption;
    private final View picture;
    private CaptchaListener listener;
    private Bitmap bitmap;
    private int gap; // in slider units
    private float gapY; // top of the piece, as a share of the picture's height
    private int failCount;
    private long dragStart;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        picture = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int w = MeasureSpec.getSize(widthSpec);
                setMeasuredDimension(w, bitmap == null ? w / 2 : w * bitmap.getHeight() / bitmap.getWidth());
            }

            @Override
            protected void onDraw(Canvas canvas) {
                drawPuzzle(canvas, getWidth(), getHeight());
            }
        };
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider = new SeekBar(context);
        slider.setMax(MAX);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                picture.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragStart = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                released();
            }
        });
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        caption = new TextView(context);
        caption.setGravity(Gravity.CENTER);
        addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setBitmap(src);
        }
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Shows the picture with a new gap and puts the piece back at the start. */
    public void setBitmap(int drawableRes) {
        bitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        gap = MAX / 4 + random.nextInt(MAX * 3 / 4 + 1);
        gapY = random.nextFloat() * 0.7f;
        slider.setTag(gap);
        slider.setProgress(0);
        slider.setEnabled(true);
        caption.setText("");
        picture.requestLayout();
        picture.invalidate();
    }

    private void released() {
        if (bitmap == null || listener == null) {
            return;
        }
        if (Math.abs(slider.getProgress() - gap) <= TOLERANCE) {
            slider.setEnabled(false);
            caption.setText(listener.onAccess(System.currentTimeMillis() - dragStart));
        } else {
            failCount++;
            slider.setProgress(0);
            caption.setText(listener.onFailed(failCount));
        }
    }

    private void drawPuzzle(Canvas canvas, int w, int h) {
        if (bitmap == null || w == 0) {
            return;
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), null);
        int size = h / 4;
        int top = (int) (gapY * h);
        int gapX = gap * (w - size) / MAX;
        Paint paint = new Paint();
        paint.setColor(0x99000000);
        canvas.drawRect(gapX, top, gapX + size, top + size, paint);
        // the piece: the part of the picture the gap took, at the slider's place
        float sx = (float) bitmap.getWidth() / w, sy = (float) bitmap.getHeight() / h;
        Rect from = new Rect((int) (gapX * sx), (int) (top * sy), (int) ((gapX + size) * sx), (int) ((top + size) * sy));
        int x = slider.getProgress() * (w - size) / MAX;
        Rect to = new Rect(x, top, x + size, top + size);
        canvas.drawBitmap(bitmap, from, to, null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(to, paint);
    }
}
