package com.belreza.wendu.wdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler in millimetres, true to size from the display's metrics: a tick each millimetre, longer ones
 * at each half and whole centimetre, numbered in centimetres.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Pixels of one millimetre on this display.
     */
    private float getMillimetre() {
        // COMPLEX_UNIT_MM uses the display's xdpi. At 400 dpi, one millimetre is 400 / 25.4 ≈ 15.7
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mm = getMillimetre();
        // Without a measured height, 30 mm is used for the tick lengths.
        float height = getHeight() > 0 ? getHeight() : 30 * mm;
        // Ticks continue while they fit within the width, so the last one may sit on the edge.
        for (int i = 0; i * mm <= getWidth(); i++) {
            float x = i * mm;
            // Whole centimetres are half the height, half centimetres a third, and other
            // millimetres a fifth. For example, i = 15 gives height / 3.
            float length = i % 10 == 0 ? height / 2 : (i % 5 == 0 ? height / 3 : height / 5);
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                // The label sits just right of the tick, one text size below the end of the long
                // tick. Integer division means i = 20 prints "2".
                canvas.drawText(String.valueOf(i / 10), x + 2, height / 2 + paint.getTextSize(), paint);
            }
        }
    }
}
