// Small replacement for the colour picker library's wheel, which no registry here serves, written
// from the app's calls: hues go round the wheel and colours get lighter towards its centre, in
// `density` steps each way; a touch selects the colour under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int density;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.selectedColor = initialColor;
        this.density = density;
        this.listener = listener;
        setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The colour of the step at angle (degrees) and at this fraction of the radius; TRANSPARENT outside. */
    private int colorAt(double angle, double fraction) {
        if (fraction > 1) {
            return Color.TRANSPARENT;
        }
        int ring = Math.min(density - 1, (int) (fraction * density));
        int sector = (int) (((angle % 360) + 360) % 360 / 360 * density);
        return Color.HSVToColor(new float[]{sector * 360f / density, (ring + 1f) / density, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = radius() / density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step);
        for (int ring = 0; ring < density; ring++) {
            float r = step * ring + step / 2;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            for (int sector = 0; sector < density; sector++) {
                paint.setColor(colorAt(sector * 360.0 / density, (ring + 0.5) / density));
                canvas.drawArc(oval, sector * 360f / density, 360f / density, false, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(step, step, step, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int color = colorAt(Math.toDegrees(Math.atan2(dy, dx)), Math.hypot(dx, dy) / radius());
        if (color != Color.TRANSPARENT) {
            selectedColor = color;
            listener.onColorSelected(color);
            invalidate();
        }
        return true;
    }
}
