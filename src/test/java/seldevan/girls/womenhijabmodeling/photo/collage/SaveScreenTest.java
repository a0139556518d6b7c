/*
 * Tests SaveScreen: the screen that shows the handed-over photo, lays effects from its strip over
 * it, saves the framed view as a JPEG and shares it. setUp clears FileProvider's cached roots and
 * puts the photo into MyBitmap's static transfer slot. Only then does it build the activity,
 * because the screen reads that slot while it is set up. save() grants both storage permissions
 * before clicking and returns the first file in the save folder. Tests check toasts, the shown
 * bitmap, the decoded file and the intents the shadow recorded.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    /**
     * These are in the order the screen requests them, which the assertArrayEquals check below
     * depends on.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A 60x40 bitmap, red on the left half and blue on the right, so the blend results can be read
     * per half.
     */
    private final Bitmap photo = Screens.photo();
    private SaveScreen activity;

    @Before
    public void setUp() {
        // FileProvider keeps path roots in a static cache. Without clearing it, a later test would
        // get Uris built on an earlier test's storage folder.
        Screens.forgetFileProviderRoots();
        MyBitmap.setBitmap_transfer(photo);
        activity = Robolectric.buildActivity(SaveScreen.class).setup().get();
    }

    private File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.SaveFolderName)).listFiles();
        // listFiles gives null when the folder does not exist yet, so before any save this returns
        // an empty array.
        return files == null ? new File[0] : files;
    }

    private File save() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        activity.binding.saveImgBtn.performClick();
        // Each test saves at most once, so the first entry is the file just written.
        return saved()[0];
    }

    @Test
    public void anEffectIsLaidOverThePhotoAndPositionZeroRestoresIt() throws Exception {
        // The first click shows the effect strip and the click at the end hides it again, as
        // INVISIBLE rather than GONE.
        activity.binding.effectOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.effectRv.getVisibility());
        Screens.tap(activity.binding.effectRv, 1);
        Bitmap effect = BitmapFactory.decodeStream(activity.getAssets().open("effects/effect1.png"));
        // The expected image comes from the same overlay method, so this checks that tapping
        // position 1 wires effect1.png to the shown image, not how the blend is computed.
        assertTrue(SaveScreen.overlay(photo, effect).sameAs(Screens.shown(activity.binding.imageToSave)));
        Screens.tap(activity.binding.effectRv, 0);
        // assertSame: position 0 puts back the very photo object, not a copy or a blend.
        assertSame(photo, Screens.shown(activity.binding.imageToSave));
        activity.binding.effectOpenBtn.performClick();
        assertEquals(View.INVISIBLE, activity.binding.effectRv.getVisibility());
    }

    @Test
    public void anEffectWithoutItsPictureOrWithoutAPhotoLeavesWhatIsShown() {
        // Clearing slot 1 makes that effect's picture missing; tapping it must keep the plain
        // photo.
        activity.effects[1] = null;
        Screens.tap(activity.binding.effectRv, 1);
        assertSame(photo, Screens.shown(activity.binding.imageToSave));

        // Rebuilding with an empty transfer slot gives a screen with no photo, and an effect tap
        // must still show nothing.
        MyBitmap.setBitmap_transfer(null);
        activity = Robolectric.buildActivity(SaveScreen.class).setup().get();
        Screens.tap(activity.binding.effectRv, 2);
        assertNull(Screens.shown(activity.binding.imageToSave));
    }

    @Test
    public void overlayBlendsTheScaledEffectAtAlpha90() {
        Bitmap blue = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The 3x3 effect is scaled to the photo's 60x40, so the result keeps the photo's size.
        Bitmap result = SaveScreen.overlay(photo, blue);
        assertEquals(photo.getWidth(), result.getWidth());
        int pixel = result.getPixel(photo.getWidth() - 1, photo.getHeight() - 1);
        // The bottom-right pixel lies in the blue half, and blue over blue stays blue at any
        // alpha. Alpha is forced to FF because only the colour is checked.
        assertEquals(0xFF0000FF, pixel | 0xFF000000);
        pixel = result.getPixel(0, 0);
        // At the top left, blue at alpha 90 over red gives red 255-90=165 and blue 90, with 1
        // allowed for rounding.
        assertEquals(255 - 90, Color.red(pixel), 1);
        assertEquals(90, Color.blue(pixel), 1);
    }

    @Test
    public void withoutPermissionsSaveAsksForThemAndWritesNothing() {
        // Robolectric grants no permissions by default, so this click only requests both
        // permissions and writes nothing.
        activity.binding.saveImgBtn.performClick();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, saved().length);
        // One denied permission out of two is enough to show the toast.
        activity.onRequestPermissionsResult(activity.PermissionRequestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please Grant Permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheFrameAsAScannedJpeg() {
        File file = save();
        assertEquals("Photo Saved!", ShadowToast.getTextOfLatestToast());
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
        // The JPEG has the frame layout's size, not the photo's 60x40, so the saved image is the
        // drawn frame.
        assertEquals(activity.binding.frameLayout.getWidth(), jpeg.getWidth());
        assertEquals(activity.binding.frameLayout.getHeight(), jpeg.getHeight());
        // The shadow records each path passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void shareSendsTheSavedJpegOnlyAfterASave() throws Exception {
        // Before any save, share shows not_saved and starts no intent.
        activity.binding.shareImgBtn.performClick();
        assertEquals(activity.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        File file = save();
        activity.binding.shareImgBtn.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri comes from FileProvider under the package name plus ".provider", and it
        // points at the file just saved.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(file.getName()));
    }

    @Test
    public void backAsksBeforeLeavingUnlessSaved() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The neutral button keeps the user on the screen. Screens.idle runs the click the button
        // posted before the check.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAtOnceAfterASave() {
        // After a save, back finishes at once without showing a dialog.
        save();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
