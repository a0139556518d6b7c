/*
 * Drives MainActivity under Robolectric. Each test gets a fully set-up activity from setUp, clicks
 * its views or presses back, and then checks view visibility, the intent the shadow recorded, the
 * latest dialog or the latest toast. Dialog answers go through click, which idles the main looper
 * so the button handlers have run before the asserts. Tests of a failing store link turn on
 * checkActivities, so starting an intent that nothing resolves throws, and the app is expected to
 * answer with a toast.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the whole create, start, resume and visible sequence, so the views are
        // attached and laid out and their clicks work.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Dialog buttons post their clicks to the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without this idle, the asserts after a click would still see the state from before the
        // handler ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startScreenBouncesAndOpensApplyFrames() {
        // Replaces the activity from setUp with one that has only been created, not started or
        // resumed, and checks the root and the start button's animation in that state.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.binding.getRoot() instanceof FrameLayout);
        View start = view(R.id.start_btn);
        assertTrue(start.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        start.performClick();
        // getNextStartedActivity takes the intent the shadow recorded; no ApplyFrames screen is
        // actually launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyFrames.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void helpAndPrivacyShowTheirCardAndBackRestoresTheMainView() {
        view(R.id.how_to_use_btn).performClick();
        assertEquals(View.GONE, view(R.id.main_constraint).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.crd).getVisibility());
        assertEquals(activity.getString(R.string.how_to_use_title), ((TextView) view(R.id.crd_title)).getText().toString());
        assertEquals(activity.getString(R.string.how_to_use_info), ((TextView) view(R.id.crd_txt)).getText().toString());

        // The card's back button must restore the main view, so the privacy check below starts
        // from the same state as the help check.
        view(R.id.crd_back).performClick();
        assertEquals(View.GONE, view(R.id.crd).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.main_constraint).getVisibility());

        view(R.id.privacy_btn).performClick();
        assertEquals(View.VISIBLE, view(R.id.crd).getVisibility());
        assertEquals(activity.getString(R.string.privacy_policy_title), ((TextView) view(R.id.crd_title)).getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy_info), ((TextView) view(R.id.crd_txt)).getText().toString());
    }

    private AlertDialog backDialog() {
        // Back does not finish here; it opens an exit dialog, and the shadow's latest dialog is
        // that one. Each call opens a new dialog, so callers must not reuse an older one.
        activity.onBackPressed();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void theBounceStartsAtRestAndSettlesAtFullSize() {
        // Only the ends and the overshoot are pinned: 0 at t=0, within 0.04 of 1 at t=1, and above
        // 1 at t=0.1.
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.3, 30);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertEquals(1f, bounce.getInterpolation(1f), 0.04);
        assertTrue(bounce.getInterpolation(0.1f) > 1f);
    }

    @Test
    public void backOffersMoreAppsOnTheStorePageOrAToastWhereNothingOpensIt() {
        AlertDialog dialog = backDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the Play Store developer page, built from the acc_name string.
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.acc_name),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, starting an intent with no registered handler throws. The second click
        // therefore has nothing to open and must end in the errorMoreApps toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(backDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.errorMoreApps), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksForARatingWhoseButtonsOpenTheStoreOrFinish() {
        Uri market = Uri.parse("market://details?id=" + activity.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "store.app.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // The exit dialog's neutral button opens a second dialog, the rating one, which then
        // becomes the latest dialog.
        click(backDialog(), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(rate, AlertDialog.BUTTON_POSITIVE);
        // Because the store resolved, no error toast appears and the activity keeps running.
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getData());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        // The same rating dialog is clicked again; its neutral button finishes the activity.
        click(rate, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateShowsAToastWhereNoStoreHandlesIt() {
        // No market handler is registered, so the rating link throws and must show errorRateApp.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(backDialog(), AlertDialog.BUTTON_NEUTRAL);
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()), AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.errorRateApp), ShadowToast.getTextOfLatestToast());
    }
}
