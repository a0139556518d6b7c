/*
 * Holds one bitmap in a static field so screens can hand images to each other; each set replaces
 * the last.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MyBitmap implements Serializable {
    public static Bitmap bitmap_transfer;

    public static Bitmap getBitmap_transfer() {
        return bitmap_transfer;
    }

    public static void setBitmap_transfer(Bitmap bitmap_transfer) {
        MyBitmap.bitmap_transfer = bitmap_transfer;
    }
}
