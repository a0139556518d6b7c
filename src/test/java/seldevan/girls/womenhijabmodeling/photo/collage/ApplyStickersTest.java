/*
 * Robolectric tests of ApplyStickers, started with a photo in MyBitmap. Picture stickers are
 * StickerView children added to frameLayout, and text stickers are drawn by the stickerView layer;
 * both are found by counting pixels of each icon's fixed colour in what a view draws. The tests
 * cover one-at-a-time editing of picture stickers and its five-second timeout, adding coloured
 * text, moving, scaling, mirroring and deleting text through its corner icons, and how next locks
 * the stickers for the capture while a resume unlocks them.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import com.flask.colorpicker.ColorPickerView;

import seldevan.girls.womenhijabmodeling.photo.collage.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class ApplyStickersTest {
    /**
     * Colours the tests look for to find each corner icon in a drawing; the icons are expected to
     * be painted in them.
     */
    private static final int DELETE_ICON = 0xFFC62828, SCALE_ICON = 0xFF1565C0, FLIP_ICON = 0xFF2E7D32;
    private ActivityController<ApplyStickers> controller;
    private ApplyStickers activity;

    @Before
    public void setUp() {
        MyBitmap.setBitmap_transfer(Screens.photo());
        // The controller is kept so a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(ApplyStickers.class).setup();
        activity = controller.get();
    }

    private StickerView addPictureSticker(int position) {
        Screens.tap(activity.binding.stickerRv, position);
        ViewGroup frame = activity.binding.frameLayout;
        // The newest sticker is the last child added to the frame.
        StickerView sticker = (StickerView) frame.getChildAt(frame.getChildCount() - 1);
        // StickerView fits its picture only at a draw with a width above zero, so the sticker is
        // laid out over the whole frame before it is drawn or touched.
        sticker.layout(0, 0, frame.getWidth(), frame.getHeight());
        return sticker;
    }

    private static boolean inEdit(StickerView sticker) {
        // A sticker counts as in edit mode when its drawing contains the delete icon colour, which
        // StickerView draws only in edit mode.
        return Screens.count(sticker, DELETE_ICON) > 0;
    }

    @Test
    public void pictureStickersAreEditedOneAtATimeUntilFiveSecondsPass() {
        activity.binding.textOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.stickerRv.getVisibility());
        ViewGroup frame = activity.binding.frameLayout;
        int children = frame.getChildCount();
        StickerView first = addPictureSticker(0);
        // Each tap adds exactly one child.
        assertEquals(children + 1, frame.getChildCount());
        assertTrue(inEdit(first));
        StickerView second = addPictureSticker(1);
        assertTrue(inEdit(second));
        // Adding a sticker takes edit mode from the one before.
        assertFalse(inEdit(first));

        // The second is dragged off the first; a touch on the first makes it the edited one.
        float cx = frame.getWidth() / 2f, cy = frame.getHeight() / 2f;
        // Both pictures start centred, so the press at the centre reaches the topmost, second
        // sticker first and drags it 100 pixels each way.
        Screens.touch(frame, cx, cy, cx + 100, cy + 100);
        // After that drag only the first picture lies under this point.
        Screens.touch(frame, cx - 30, cy - 30);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));

        // The delete icon sits at the picture's top left corner: half the frame's smaller side, centred.
        float side = Math.min(frame.getWidth(), frame.getHeight()) / 2f;
        Screens.touch(frame, (frame.getWidth() - side) / 2, (frame.getHeight() - side) / 2);
        // Touching the delete icon removes the first sticker from the frame and leaves the second.
        assertEquals(-1, indexOf(frame, first));
        assertTrue(indexOf(frame, second) >= 0);

        // Advancing the main looper's clock by five seconds ends edit mode on the remaining
        // sticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(inEdit(second));
    }

    private static int indexOf(ViewGroup group, View child) {
        return group.indexOfChild(child);
    }

    /**
     * Opens the add-text dialog from stickerOpenBtn and returns it.
     */
    private AlertDialog addTextDialog() {
        activity.binding.stickerOpenBtn.performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void theAddedTextTakesThePickedColourAndEmptyTextAddsNothing() {
        AlertDialog dialog = addTextDialog();
        EditText text = dialog.findViewById(R.id.etText);
        // Adding with the text still empty keeps the dialog open and draws nothing.
        dialog.findViewById(R.id.tvAddText).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, Screens.count(activity.binding.stickerView, DELETE_ICON));

        dialog.findViewById(R.id.btn_select_color).performClick();
        Screens.idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        // The right edge of the wheel is hue 0 at full saturation.
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        // Touches 2 pixels inside the wheel's right edge; the picked colour is set on the text
        // field at once.
        Screens.touch(wheel, wheel.getWidth() / 2f + r - 2, wheel.getHeight() / 2f);
        assertEquals(Color.RED, text.getCurrentTextColor());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();

        text.setText("Hello");
        dialog.findViewById(R.id.tvAddText).performClick();
        // Non-empty text closes the dialog and draws the text in red with its delete, scale and
        // flip icons.
        assertFalse(dialog.isShowing());
        View stickers = activity.binding.stickerView;
        assertTrue(Screens.count(stickers, Color.RED) > 0);
        assertTrue(Screens.count(stickers, DELETE_ICON) > 0);
        assertTrue(Screens.count(stickers, SCALE_ICON) > 0);
        assertTrue(Screens.count(stickers, FLIP_ICON) > 0);
    }

    /**
     * Depth-first search for the first view of the given type, starting at view itself; null when
     * none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTextStickersCornerIconsScaleFlipAndDeleteIt() {
        AlertDialog dialog = addTextDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("Hello");
        dialog.findViewById(R.id.tvAddText).performClick();
        View stickers = activity.binding.stickerView;
        // Bounds of the black text pixels, used to follow the text as it moves and grows.
        Rect text = Screens.bounds(stickers, Color.BLACK);

        // A drag on the text moves it.
        Screens.touch(stickers, text.centerX(), text.centerY(), text.centerX() + 20, text.centerY() + 10);
        Rect moved = Screens.bounds(stickers, Color.BLACK);
        // A drag of (20, 10) moves the text by that much, within one pixel.
        assertEquals(text.left + 20, moved.left, 1);
        assertEquals(text.top + 10, moved.top, 1);

        // A drag from the zoom icon away from the centre makes it larger.
        Rect zoom = Screens.bounds(stickers, SCALE_ICON);
        Screens.touch(stickers, zoom.centerX(), zoom.centerY(), zoom.centerX() + 40, zoom.centerY() + 12);
        Rect scaled = Screens.bounds(stickers, Color.BLACK);
        // The text must grow by more than a quarter of its width.
        assertTrue(scaled.width() > moved.width() * 5 / 4);

        // The flip icon mirrors it: each pixel of the text now stands at its mirror place.
        Bitmap before = Screens.drawn(stickers);
        Rect flip = Screens.bounds(stickers, FLIP_ICON);
        Screens.touch(stickers, flip.centerX(), flip.centerY());
        Bitmap after = Screens.drawn(stickers);
        int total = 0, mirrored = 0, unmoved = 0;
        for (int x = scaled.left; x < scaled.right; x++) {
            for (int y = scaled.top; y < scaled.bottom; y++) {
                if (before.getPixel(x, y) == Color.BLACK) {
                    total++;
                    // Mirroring maps column x to left + right - 1 - x: with left 10 and right 20,
                    // column 10 goes to 19.
                    mirrored += after.getPixel(scaled.left + scaled.right - 1 - x, y) == Color.BLACK ? 1 : 0;
                    unmoved += after.getPixel(x, y) == Color.BLACK ? 1 : 0;
                }
            }
        }
        // Most black pixels must reach their mirror place and fewer than half may stay where they
        // were, so an unchanged drawing fails.
        assertTrue(mirrored + " of " + total, mirrored > total * 3 / 4);
        assertTrue(unmoved + " of " + total, unmoved < total / 2);

        Rect delete = Screens.bounds(stickers, DELETE_ICON);
        Screens.touch(stickers, delete.centerX(), delete.centerY());
        // After delete no text and no icon remain.
        assertEquals(0, Screens.count(stickers, Color.BLACK));
        assertEquals(0, Screens.count(stickers, DELETE_ICON));
    }

    @Test
    public void nextLocksTheTextStickersForTheCaptureAndComingBackUnlocksThem() {
        AlertDialog dialog = addTextDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("Hello");
        dialog.findViewById(R.id.tvAddText).performClick();
        StickerView picture = addPictureSticker(2);

        activity.binding.nextScreenBtn.performClick();
        // Next takes edit mode off the picture sticker and hides the text sticker's icons, so the
        // capture shows neither.
        assertFalse(inEdit(picture));
        assertEquals(0, Screens.count(activity.binding.stickerView, DELETE_ICON));
        ApplyBorders borders = Screens.next(activity, ApplyBorders.class);
        assertSame(MyBitmap.getBitmap_transfer(), Screens.shown(borders.binding.imageToEdit));
        // The capture handed to ApplyBorders is as wide as the sticker frame.
        assertEquals(activity.binding.frameLayout.getWidth(), MyBitmap.getBitmap_transfer().getWidth());

        // Pause and resume, as when returning from ApplyBorders, bring the text icons back.
        controller.pause().resume();
        assertTrue(Screens.count(activity.binding.stickerView, DELETE_ICON) > 0);
    }
}
