/*
 * Robolectric tests that reach ApplyFrames through MainActivity's start button, as a user does.
 * They follow the photo in through the gallery and the camera, then check the frame strip and its
 * wrap-around button, the effect strip and its position 0, the mirror button, and the capture
 * handed to ApplyStickers. The photo has red at its left edge and blue at its right, which the
 * flip test relies on.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApplyFramesTest {
    private final Bitmap photo = Screens.photo();

    @Before
    public void noPhotoYet() {
        // Each test starts with an empty transfer slot, so open() meets the select dialog unless
        // openWithPhoto fills the slot first.
        Screens.forgetFileProviderRoots();
        MyBitmap.setBitmap_transfer(null);
    }

    /** ApplyFrames as the start button opens it. */
    private ApplyFrames open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_btn).performClick();
        return Screens.next(main, ApplyFrames.class);
    }

    /**
     * Encodes a bitmap as lossless PNG bytes, so the file written for the camera decodes back to
     * the same pixels.
     */
    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    private static void choose(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog must be open before the press and closed after it, since each button
        // dismisses it first.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        Screens.idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void withoutAPhotoTheDialogTakesOneFromTheGalleryOrTheCamera() throws Exception {
        ApplyFrames frames = open();
        choose(R.id.SIF_gallery_btn);
        ShadowActivity.IntentForResult pick = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The result goes back with the intent the activity started, as a real gallery pick would.
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Robolectric's MediaStore hands back a bitmap of its own for the picked Uri.
        assertNotNull(MyBitmap.getBitmap_transfer());
        assertSame(MyBitmap.getBitmap_transfer(), Screens.shown(frames.binding.imageFromUser));

        frames.binding.retakeImage.performClick();
        choose(R.id.SIF_camera_btn);
        ShadowActivity.IntentForResult camera = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write through the app's FileProvider rather than to a plain file
        // path.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(frames.getPackageName() + ".provider", output.getAuthority());
        // A 30x40 crop makes the camera's photo differ from the one picked before.
        Bitmap taken = Bitmap.createBitmap(photo, 0, 0, 30, 40);
        // Writes where the activity asked the camera to, then sends RESULT_OK with no data, since
        // the camera's photo arrives only in that file.
        try (FileOutputStream out = new FileOutputStream(frames.imageFilePath)) {
            out.write(png(taken));
        }
        shadowOf(frames).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(taken.sameAs(Screens.shown(frames.binding.imageFromUser)));
    }

    private ApplyFrames openWithPhoto() {
        MyBitmap.setBitmap_transfer(photo);
        return open();
    }

    private static Bitmap asset(ApplyFrames activity, String path) throws Exception {
        // Decodes an asset the same way the activity loads its strips, for pixel comparison.
        return BitmapFactory.decodeStream(activity.getAssets().open(path));
    }

    @Test
    public void framesComeFromTheStripAndTheChangeButtonStepsRound() throws Exception {
        ApplyFrames frames = openWithPhoto();
        frames.binding.frameOpenBtn.performClick();
        assertEquals(View.VISIBLE, frames.binding.frameRv.getVisibility());
        Screens.tap(frames.binding.frameRv, 3);
        assertTrue(asset(frames, "frames/frame3.png").sameAs(Screens.shown(frames.binding.frame)));
        // Going on from frame 3 wraps to frame 0, which holds only with four frames.
        frames.binding.frameChangeBtn.performClick();
        assertTrue(asset(frames, "frames/frame0.png").sameAs(Screens.shown(frames.binding.frame)));
        frames.binding.frameOpenBtn.performClick();
        assertEquals(View.INVISIBLE, frames.binding.frameRv.getVisibility());
    }

    @Test
    public void anEffectIsLaidOverThePhotoAndPositionZeroGivesItBack() throws Exception {
        ApplyFrames frames = openWithPhoto();
        frames.binding.frameOpenBtn.performClick();
        frames.binding.filterOpenBtn.performClick();
        assertEquals(View.VISIBLE, frames.binding.effectRv.getVisibility());
        assertEquals(View.INVISIBLE, frames.binding.frameRv.getVisibility());
        Screens.tap(frames.binding.effectRv, 2);
        // The expected image lays effect 2 over the original photo, so the shown bitmap must be
        // built from the unaltered photo.
        Bitmap expected = SaveScreen.overlay(photo, asset(frames, "effects/effect2.png"));
        assertTrue(expected.sameAs(Screens.shown(frames.binding.imageFromUser)));
        Screens.tap(frames.binding.effectRv, 0);
        // Position 0 shows the very photo object, not a copy.
        assertSame(photo, Screens.shown(frames.binding.imageFromUser));
    }

    @Test
    public void flipMirrorsThePhotoAndASecondFlipUndoesIt() {
        ApplyFrames frames = openWithPhoto();
        frames.binding.imageFlipBtn.performClick();
        Bitmap flipped = Screens.shown(frames.binding.imageFromUser);
        // On the 60-pixel-wide photo, pixel 0 now holds what was at 59, and 59 what was at 0.
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(59, 0));
        frames.binding.imageFlipBtn.performClick();
        // Two mirrors give back the original pixels, though not the same object.
        assertTrue(photo.sameAs(Screens.shown(frames.binding.imageFromUser)));
    }

    @Test
    public void nextHandsTheFramedPhotoToApplyStickers() {
        ApplyFrames frames = openWithPhoto();
        frames.binding.nextScreenBtn.performClick();
        ApplyStickers stickers = Screens.next(frames, ApplyStickers.class);
        Bitmap capture = MyBitmap.getBitmap_transfer();
        // The capture matches the layout's size, not the photo's.
        assertEquals(frames.binding.frameLayout.getWidth(), capture.getWidth());
        assertEquals(frames.binding.frameLayout.getHeight(), capture.getHeight());
        // A fixed colour at (5, 5) checks the frame layer, while the middle of the left quarter
        // still shows the red photo.
        assertEquals(0xFFD81B60, capture.getPixel(5, 5));
        assertEquals(Color.RED, capture.getPixel(capture.getWidth() / 4, capture.getHeight() / 2));
        assertSame(capture, Screens.shown(stickers.binding.imageToEdit));
    }
}
