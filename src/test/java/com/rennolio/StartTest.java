/*
 * Robolectric tests of the app's start and its permission handling. The launch helper checks that
 * the app's singleton is the test application, starts WelcomeActivity with the package's launcher
 * intent and lets two seconds of main-looper time pass. With all permissions granted the next
 * started activity is the login screen. A refusal brings a dialog that offers another request or
 * an exit.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.rennolio.manager.ManagerApp;
import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTestBase {

    public WelcomeActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The application singleton must be the test's application instance before the welcome
        // screen starts.
        assertTrue(ManagerApp.getInstance() != null && ManagerApp.getInstance() == app);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Lets tasks posted with delays of up to two seconds run before the result is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return controller.get();
    }

    @Test
    public void startWithPermissionsOpensLogin() throws Exception {
        WelcomeActivity welcome = launch();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusedPermissionsOfferExitAndRetry() throws Exception {
        // With CALL_PHONE denied, the welcome screen requests permissions with code 10000 instead
        // of moving on.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        WelcomeActivity welcome = launch();
        assertEquals(10000, shadowOf(welcome).getLastRequestedPermission().requestCode);
        // The result is fed in by hand, in the order of welcome.permissions. One denied entry,
        // here the third, is enough to bring up the dialog.
        welcome.onRequestPermissionsResult(10000, welcome.permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(welcome.affirmDialog.isShowing());
        assertEquals("去授予", ((TextView) welcome.affirmDialog.findViewById(R.id.ok_tv)).getText().toString());

        welcome.affirmDialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(10000, shadowOf(welcome).getLastRequestedPermission().requestCode);

        // 0 equals PERMISSION_GRANTED. A second refusal leaves the exit button, and pressing it
        // finishes the screen.
        welcome.onRequestPermissionsResult(10000, welcome.permissions, new int[]{0, 0, PackageManager.PERMISSION_DENIED});
        assertEquals("退出", ((TextView) welcome.affirmDialog.findViewById(R.id.cancel_tv)).getText().toString());
        welcome.affirmDialog.findViewById(R.id.cancel_tv).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void popAffirmShowsConfirmLayout() {
        PopAffirmActivity pop = Robolectric.buildActivity(PopAffirmActivity.class).setup().get();
        assertNotNull(pop.findViewById(R.id.hit_tv));
        assertNotNull(pop.findViewById(R.id.ok_tv));
    }
}
