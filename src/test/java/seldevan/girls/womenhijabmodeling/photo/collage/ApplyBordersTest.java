/*
 * Robolectric tests of ApplyBorders, each starting from a photo handed over through MyBitmap
 * before the activity is built. They check that the adjustment panel and the border strip hide
 * each other, that each seek bar filters the photo as handed over rather than the last result,
 * that border 0 removes the border, and that next passes a capture with the border on top to
 * SaveScreen.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyBordersTest {
    private final Bitmap photo = Screens.photo();
    private ApplyBorders activity;

    @Before
    public void setUp() {
        // Must come before the build, since the activity reads the transfer slot while it is set
        // up.
        MyBitmap.setBitmap_transfer(photo);
        activity = Robolectric.buildActivity(ApplyBorders.class).setup().get();
    }

    private int shownPixel() {
        // Reads the top-left pixel of whatever bitmap imageToEdit now shows.
        return Screens.shown(activity.binding.imageToEdit).getPixel(0, 0);
    }

    @Test
    public void theSeekBarsReFilterTheUntouchedPhoto() {
        activity.binding.borderOpenBtn.performClick();
        activity.binding.brightnessContrastOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.imageAdjustment.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.borderRv.getVisibility());

        // 150 adds half of 255 to each channel of the red photo.
        activity.binding.brightnessBar.setProgress(150);
        assertColor(Color.rgb(255, 128, 128), shownPixel(), 0x010101);
        // Back at the neutral 100 the photo is as it was, so changes do not compound.
        activity.binding.brightnessBar.setProgress(100);
        assertEquals(Color.RED, shownPixel());
        // Contrast scales the channels: 50 halves them.
        activity.binding.contrastBar.setProgress(50);
        assertColor(Color.rgb(128, 0, 0), shownPixel(), 0x010000);
        // Saturation 0 turns every pixel grey.
        activity.binding.saturationBar.setProgress(0);
        int grey = shownPixel();
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // The source photo itself is still red, so filtering works on a new bitmap.
        assertEquals(Color.RED, photo.getPixel(0, 0));

        activity.binding.brightnessContrastOpenBtn.performClick();
        assertEquals(View.INVISIBLE, activity.binding.imageAdjustment.getVisibility());
    }

    @Test
    public void theSeekBarsLeaveTheScreenEmptyWhenNoPhotoWasHandedOver() {
        // Replaces the activity from setUp with one built on an empty slot; moving a bar must then
        // show nothing rather than fail.
        MyBitmap.setBitmap_transfer(null);
        activity = Robolectric.buildActivity(ApplyBorders.class).setup().get();
        activity.binding.brightnessBar.setProgress(150);
        assertNull(Screens.shown(activity.binding.imageToEdit));
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        // Walks the blue, green and red bytes in turn (shifts 0, 8 and 16), leaving alpha out;
        // 0x010101 lets each channel be 1 off, 0x010000 only red.
        for (int shift = 0; shift < 24; shift += 8) {
            int e = (expected >> shift) & 0xFF, a = (actual >> shift) & 0xFF, t = (tolerance >> shift) & 0xFF;
            assertTrue(Integer.toHexString(actual), Math.abs(e - a) <= t);
        }
    }

    @Test
    public void aBorderFromTheStripIsLaidOverThePhotoAndPositionZeroClearsIt() throws Exception {
        activity.binding.brightnessContrastOpenBtn.performClick();
        activity.binding.borderOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.borderRv.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.imageAdjustment.getVisibility());
        Screens.tap(activity.binding.borderRv, 2);
        // The file the strip's item 2 should show, decoded here to compare pixel by pixel.
        Bitmap border = BitmapFactory.decodeStream(activity.getAssets().open("borders/border2.png"));
        assertTrue(border.sameAs(Screens.shown(activity.binding.border)));
        Screens.tap(activity.binding.borderRv, 0);
        assertNull(Screens.shown(activity.binding.border));
    }

    @Test
    public void nextHandsThePhotoWithItsBorderToSaveScreen() {
        Screens.tap(activity.binding.borderRv, 1);
        activity.binding.nextScreenBtn.performClick();
        SaveScreen save = Screens.next(activity, SaveScreen.class);
        Bitmap capture = MyBitmap.getBitmap_transfer();
        // SaveScreen shows the very bitmap left in the slot, not a copy.
        assertSame(capture, Screens.shown(save.binding.imageToSave));
        assertEquals(activity.binding.frameLayout.getHeight(), capture.getHeight());
        // The pixel at (5, 5) matches the border as drawn, so the border lies over the photo in
        // the capture, while the left part of the middle row still shows the red photo.
        assertEquals(Screens.drawn(activity.binding.border).getPixel(5, 5), capture.getPixel(5, 5));
        assertEquals(Color.RED, capture.getPixel(capture.getWidth() / 4, capture.getHeight() / 2));
    }
}
