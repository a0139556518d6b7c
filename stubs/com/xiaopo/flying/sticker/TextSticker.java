// Small replacement for the sticker library's text sticker, which no registry here serves,
// written from the app's calls: a line of text in a colour, drawn in a box that the StickerView
// moves, scales and mirrors through the sticker's matrix.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class TextSticker {
    final Matrix matrix = new Matrix();
    final float width;
    final float height;
    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float maxTextSize;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, metrics);
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, metrics);
        maxTextSize = height;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(maxTextSize);
    }

    /**
     * Returns void, unlike the library's setter, which returns the sticker.
     */
    public void setText(String text) {
        this.text = text;
    }

    /** The largest text size, in sp, that resizeText may choose. */
    public void setMaxTextSize(float size) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics);
    }

    /** Takes the largest size up to the maximum at which the text fits the sticker's box. */
    public void resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > 1 && (paint.measureText(text) > width || paint.getFontSpacing() > height)) {
            size -= 1;
            paint.setTextSize(size);
        }
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One line, never wrapped, unlike the library's sticker, which wraps text over lines.
        canvas.drawText(text, width / 2, height / 2 - (fm.ascent + fm.descent) / 2, paint);
        canvas.restore();
    }

    /** The box's corners on the view: top left, top right, bottom left, bottom right. */
    float[] corners() {
        float[] points = {0, 0, width, 0, 0, height, width, height};
        matrix.mapPoints(points);
        return points;
    }

    float[] centre() {
        float[] point = {width / 2, height / 2};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height;
    }
}
