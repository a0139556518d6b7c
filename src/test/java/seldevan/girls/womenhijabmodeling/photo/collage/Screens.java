package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Test helpers: the screens reached as the user reaches them, and what they show. */
class Screens {
    /** A photo whose left half is red and right half blue. */
    static Bitmap photo() {
        // 60x40 with columns 30 to 59 blue: 1200 red pixels and 1200 blue.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        return photo;
    }

    /** Starts the activity that `from` started last, as Android does. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails if nothing was started (null intent) or if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        // The screen is built with the started intent, so it sees that intent's extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Each test has its own storage folders; FileProvider keeps the first ones it saw. */
    static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at position in a strip of the screen. */
    static void tap(RecyclerView strip, int position) {
        // Runs posted adapter work first, so that the strip has its items before it is laid out.
        idle();
        // An exact width of 2000 lays out the items up to the wanted position. Items not laid out
        // have no view holder, and the click would throw NullPointerException.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(0, strip.getTop(), 2000, strip.getBottom());
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Bitmap shown(ImageView view) {
        // Null when nothing is shown. Any drawable that is not a BitmapDrawable throws
        // ClassCastException.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** What the view shows, drawn into a bitmap. */
    static Bitmap drawn(View view) {
        // The view must already have a size; createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels of the view's drawing have this colour. */
    static int count(View view, int color) {
        return count(drawn(view), color, new Rect(0, 0, view.getWidth(), view.getHeight()));
    }

    /**
     * The area's right and bottom edges are exclusive, and the area must lie inside the bitmap.
     */
    static int count(Bitmap bitmap, int color, Rect area) {
        int n = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The smallest rectangle that holds the pixels of this colour in the view's drawing. */
    static Rect bounds(View view, int color) {
        Bitmap bitmap = drawn(view);
        // Stays null when no pixel has the colour.
        Rect bounds = null;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    if (bounds == null) {
                        bounds = new Rect(x, y, x + 1, y + 1);
                    }
                    bounds.union(x, y);
                }
            }
        }
        return bounds;
    }

    /** One touch gesture on the view: down at the first point, then a move and up at each next one. */
    static void touch(View view, float... points) {
        // points holds x,y pairs and needs at least one pair. Event times rise by 1 per event. A
        // single pair gives just a down and an up at that point.
        long t = 0;
        for (int i = 0; i < points.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, t++, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1], 0));
    }
}
