package com.belreza.wendu.wdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belreza.wendu.wdj.util.DecibelRecorder;

/**
 * A gauge of the latest level in DecibelRecorder.decibels: an arc filled up to it (0 to 120 dB) and its
 * value.
 */
public class DecibelsView extends View {
    private static final float MAX_DECIBELS = 120f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DecibelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(16);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48);
    }

    /**
     * Redraws the gauge from the latest level.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * The gauge's sweep for the latest level, in degrees of its 270° arc.
     */
    private float getSweepAngle() {
        // Clamped to 0–120 dB. For example, 60 dB sweeps 135°, 150 dB the full 270°, and a
        // negative level 0°.
        return 270f * Math.max(0f, Math.min(DecibelRecorder.decibels, MAX_DECIBELS)) / MAX_DECIBELS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The inset equals the stroke width, so the stroke, which is centred on the oval, stays
        // inside the view.
        oval.set(16, 16, size - 16, size - 16);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Starting at 135° and sweeping 270° leaves a 90° gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawArc(oval, 135, getSweepAngle(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // Truncated to whole decibels, so 63.8 shows as "63 dB". The text baseline sits at the
        // centre.
        canvas.drawText((int) DecibelRecorder.decibels + " dB", size / 2, size / 2, paint);
    }
}
