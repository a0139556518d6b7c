// Small replacement for the sticker library's view, which no registry here serves, written from
// the app's calls: it draws its text stickers, shows the icons at the corners of the current one
// while it is not locked, and moves a sticker that is dragged. Locked, it shows no icons and takes
// no touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<TextSticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private TextSticker current;
    private BitmapStickerIcon touchedIcon;
    private boolean locked;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Position 1 centres the sticker on the view; any other puts it at the top left. */
    public void addSticker(TextSticker sticker, int position) {
        if (position == 1) {
            // Unlike the library, which also shrinks a new sticker to fit the view, this stub only
            // moves it and keeps its size.
            sticker.matrix.setTranslate((getWidth() - sticker.width) / 2, (getHeight() - sticker.height) / 2);
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
        invalidate();
    }

    void flipCurrentSticker() {
        current.matrix.preScale(-1, 1, current.width / 2, current.height / 2);
        invalidate();
    }

    /** Scales the sticker by how much farther from its centre the touch is than where it began. */
    void zoomCurrentSticker(MotionEvent event) {
        float[] centre = current.centre();
        float ratio = (float) (Math.hypot(event.getX() - centre[0], event.getY() - centre[1])
                / Math.hypot(downX - centre[0], downY - centre[1]));
        current.matrix.set(downMatrix);
        current.matrix.postScale(ratio, ratio, centre[0], centre[1]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current == null || locked) {
            return;
        }
        float[] corners = current.corners();
        for (BitmapStickerIcon icon : icons) {
            int x = (int) corners[icon.corner * 2], y = (int) corners[icon.corner * 2 + 1];
            int half = icon.drawable.getIntrinsicWidth() / 2;
            icon.drawable.setBounds(x - half, y - half, x + half, y + half);
            icon.drawable.draw(canvas);
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] corners = current.corners();
        for (BitmapStickerIcon icon : icons) {
            float half = icon.drawable.getIntrinsicWidth() / 2f;
            if (Math.abs(x - corners[icon.corner * 2]) <= half && Math.abs(y - corners[icon.corner * 2 + 1]) <= half) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = iconAt(x, y);
                if (touchedIcon == null) {
                    current = null;
                    for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            current = stickers.get(i);
                        }
                    }
                    invalidate();
                    if (current == null) {
                        return false;
                    }
                }
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionMove(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionUp(this, event);
                    touchedIcon = null;
                }
                return true;
            // Second-finger events fall through here and do nothing; the library zooms and rotates
            // the current sticker with two fingers.
            default:
                return true;
        }
    }
}
