/*
 * Covers the app's entry path and tool menu. That means the splash screen handing over to the
 * start screen, the start screen's permission checks, buttons and back-press handling, and the
 * tools screen's rows and frame dialog. It also covers the lifecycle adapter that forwards start
 * events to a callbacks object. Each test builds an activity, clicks a view or calls a callback,
 * and checks which activity started next through next and classOf. ShadowLooper advances the main
 * looper's clock for the timed steps.
 */
package com.ixvodor.lovedaycalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndToolsTest {

    static Class<?> next(Activity activity) {
        // Returns null both when nothing was started and when the intent has no component, such as
        // an implicit action intent, so callers can compare the result with a class directly.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component that names no loadable class fails the test as an assertion rather than
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    static void grantMedia() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted on the application shadow, so every activity built
        // afterwards sees them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    @Test
    public void appOpenAdapterCallsTheReceiversStartHandlers() {
        StringBuilder calls = new StringBuilder();
        // The anonymous receiver records only its two start handlers; its activity callbacks do
        // nothing.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(new app.clicks.ActivityCallbacksBase() {
            @Override public void onStart() { calls.append("start "); }
            @Override public void onMoveToForeground() { calls.append("foreground"); }
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
        adapter.invokeLifecycleMethods(Lifecycle.Event.ON_START, false, null);
        // An ON_START event with the flag false calls onStart and then onMoveToForeground, in that
        // order.
        assertEquals("start foreground", calls.toString());
        adapter.invokeLifecycleMethods(Lifecycle.Event.ON_START, true, null);
        adapter.invokeLifecycleMethods(Lifecycle.Event.ON_STOP, false, null);
        // With the flag true, or for ON_STOP, neither handler is called, so the record is
        // unchanged.
        assertEquals("start foreground", calls.toString());
    }

    @Test
    public void splashOpensFullScreenAndHandsOverToStartAfterSixSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // After five seconds nothing has started. One more second reaches the hand-over to the
        // start screen, which also finishes the splash.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(StartActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAndMyWorkOpenTheirScreensWhenPermitted() {
        grantMedia();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.img_strt).performClick();
        assertEquals(ToolsActivity.class, next(start));
        start.findViewById(R.id.img_mywork).performClick();
        assertEquals(MyWorkActivity.class, next(start));
    }

    @Test
    public void withoutPermissionsStartAsksAndAGrantContinues() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.img_strt).performClick();
        // Without the permissions the click starts nothing and instead requests media images
        // first, then camera.
        assertNull(next(start));
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked[0]);
        assertEquals(Manifest.permission.CAMERA, asked[1]);
        grantMedia();
        // Grant results of 0 mean granted, and the permissions are also granted beforehand as the
        // system would have, so the tools screen opens.
        start.onRequestPermissionsResult(1, asked, new int[] {0, 0});
        assertEquals(ToolsActivity.class, next(start));
    }

    @Test
    public void aFinalRefusalOffersTheAppSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.img_mywork).performClick();
        // A result of -1 means denied, and the start screen then shows a dialog offering the app's
        // settings page.
        start.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, new int[] {-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries a package Uri for this app, so the system opens this app's
        // details page.
        assertEquals("package:" + start.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());

        // Clearing the recorded starts makes the final null check see only what the second dialog
        // did.
        shadowOf(start).clearNextStartedActivities();
        start.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, new int[] {-1});
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(second.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyShowsThePolicyPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.privacypolicy).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class, classOf(intent));
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The policy screen's content view holds the WebView as its first child.
        WebView page = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void firstBackOnlyWarnsAndIsForgottenAfterTwoSeconds() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(start.backPressedOnce);
        assertFalse(start.isFinishing());
        // Two seconds later the flag is cleared, so a later single press only warns again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(start.backPressedOnce);
    }

    @Test
    public void toolsRowsOpenTheirScreens() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.findViewById(R.id.lnr_calc).performClick();
        assertEquals(LoveCalculatorActivity.class, next(tools));
        tools.findViewById(R.id.lnr_photoedit).performClick();
        assertEquals(PhotoEditorActivity.class, next(tools));
        tools.onBackPressed();
        // Back on the tools screen finishes it.
        assertTrue(tools.isFinishing());
    }

    @Test
    public void framesDialogChoiceOpensTheFrameScreen() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.findViewById(R.id.lnr_frames).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_double).performClick();
        // Choosing the dual frame sets the static choice and gives that option a background,
        // leaving the single option without one.
        assertEquals("Dual", ToolsActivity.frameChoice);
        assertNotNull(dialog.findViewById(R.id.img_double_bg).getBackground());
        assertNull(dialog.findViewById(R.id.img_single_bg).getBackground());
        // The dialog is still up at 700 ms and gone by 800 ms, after which the frame screen has
        // been started.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(tools).getNextStartedActivity();
        assertEquals(FrameScreenActivity.class, classOf(intent));
        // The started intent is enough to build the frame screen without error.
        assertNotNull(Robolectric.buildActivity(FrameScreenActivity.class, intent).setup().get());
    }
}
