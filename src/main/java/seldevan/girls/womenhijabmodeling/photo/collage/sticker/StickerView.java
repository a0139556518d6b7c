/*
 * Draws one bitmap through a matrix that maps picture coordinates onto the view, and lets the user
 * drag the picture, or resize it from its corner icon while in edit mode. Placement waits for the
 * first draw with a known width, so the view must be laid out before it shows or takes touches. On
 * each press the matrix is saved, and every move rebuilds the transform from that saved copy plus
 * the change since the press, so error does not pile up over a gesture. Presses on the picture
 * report onTop and, when not already editing, onEdit to the listener, which must be set before
 * touches arrive.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

/**
 * One picture sticker. The view fills its parent and draws its bitmap through a matrix, centred
 * and fitted into half the view at first. In edit mode it also draws a frame round the picture,
 * the delete icon at the top left corner and the resize icon at the bottom right. Touches outside
 * the picture and its icons are not taken, so the views under it stay reachable.
 */
public class StickerView extends View {

    /**
     * Callbacks to the owner, which decides what deleting, raising and editing mean.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Gesture chosen on ACTION_DOWN and kept until the gesture ends.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the press, from which each move starts again.
     */
    private final Matrix downMatrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteIcon;
    private final Drawable resizeIcon;
    private boolean inEdit;
    /**
     * False until onDraw has fitted the bitmap into the view; setBitmap clears it so a new bitmap
     * is fitted afresh.
     */
    private boolean placed;
    private int mode = NONE;
    private float downX, downY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp);
        resizeIcon = ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp);
        framePaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, converted to pixels with the screen density.
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The picture's corners on the view: top left, top right, bottom left, bottom right. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private void placeIcon(Drawable icon, float x, float y) {
        // Centres the icon's square bounds on the point; the same bounds serve later for hit
        // tests, so they match only what was last drawn.
        int half = icon.getIntrinsicWidth() / 2;
        icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (!placed && getWidth() > 0) {
            // Fits the bitmap into the middle half of the view, keeping its aspect: for an 800x600
            // view and a 200x100 bitmap the target is 400x300 at (200, 150), the scale is min(2,
            // 3) = 2, and the picture fills 400x200 from y 200 to 400.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(getWidth() / 4f, getHeight() / 4f, getWidth() * 3 / 4f, getHeight() * 3 / 4f),
                    Matrix.ScaleToFit.CENTER);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            canvas.drawLine(c[0], c[1], c[2], c[3], framePaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], framePaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], framePaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], framePaint);
            placeIcon(deleteIcon, c[0], c[1]);
            placeIcon(resizeIcon, c[6], c[7]);
            deleteIcon.draw(canvas);
            resizeIcon.draw(canvas);
        }
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse lets it be tested against the plain bitmap
        // rectangle, however the picture has been moved or scaled.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means this view gets no more of the gesture, so
                // the touch can reach views below.
                if (bitmap == null || !placed) {
                    return false;
                }
                // The delete icon is tested first, so where the icons overlap a press deletes.
                if (inEdit && deleteIcon.getBounds().contains((int) x, (int) y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && resizeIcon.getBounds().contains((int) x, (int) y)) {
                    mode = RESIZE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    operationListener.onTop(this);
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                } else {
                    return false;
                }
                downX = x;
                downY = y;
                downMatrix.set(matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move starts from the matrix at the press, so the offsets below are totals
                // since the press.
                matrix.set(downMatrix);
                if (mode == DRAG) {
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == RESIZE) {
                    // Scales about the picture's centre by how much farther from it the touch is.
                    float[] c = corners();
                    float cx = (c[0] + c[6]) / 2, cy = (c[1] + c[7]) / 2;
                    // Example: pressed 50 pixels from the centre and now 100 away gives a ratio of
                    // 2, doubling the size; moving inward shrinks it.
                    float ratio = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(downX - cx, downY - cy));
                    matrix.postScale(ratio, ratio, cx, cy);
                }
                invalidate();
                return true;
            default:
                // Lift, cancel and any other action end the gesture by clearing the mode.
                mode = NONE;
                return true;
        }
    }
}
