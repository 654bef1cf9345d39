/*
 * Tests push handling. A payload goes through PushManager.transmit, which queues service starts,
 * and runStartedServices runs each one as GeTuiIntentService, then settles. The client id is saved
 * when the SDK reports it and is sent at login. A manual_accept payload closes other screens,
 * moves main to the pending tab and reloads it. A vie_for_accept payload moves live main screens
 * to the waiting tab, and other payloads change nothing.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.store.AppSettings;

import com.igexin.sdk.PushManager;
import com.rennolio.backend.DeliveryBackend;
import com.rennolio.pospal.R;
import com.rennolio.service.GeTuiIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends AppTestBase {

    /** Starts the services that the push SDK asked for, as Android would. */
    public void runStartedServices() {
        Intent intent;
        // Drains every queued service start. Each one must target GeTuiIntentService and is
        // created and started like a real service start.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(GeTuiIntentService.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
        }
        settle();
    }

    public void push(String payload) {
        PushManager.getInstance().transmit(app, payload.getBytes());
        runStartedServices();
    }

    @Test
    public void clientIdIsSavedAndSentAtLogin() {
        // Running the services before login delivers the SDK's client id, which the app saves in
        // AppSettings; login then sends it to rider01's record.
        runStartedServices();
        String clientId = PushManager.getInstance().clientId;
        assertEquals(clientId, AppSettings.getGeTuiClientId());
        login("rider01", "123456");
        assertEquals(clientId, DeliveryBackend.find(backend.riders, "account", "rider01").get("clientId").getAsString());
    }

    @Test
    public void manualAcceptClosesOtherScreensAndReloadsPendingTab() {
        MainActivity main = login("rider01", "123456");
        click(main.findViewById(R.id.left_ll));
        MineActivity mine = next(MineActivity.class);
        // The backend now lists A1001 as pending for rider01, so the reload after the push finds
        // two pending orders.
        order("A1001").addProperty("status", DeliveryBackend.PENDING);
        order("A1001").addProperty("rider", "rider01");

        push("manual_accept");
        // Only the screen opened from main finishes, while main switches to tab 1 and toasts the
        // new pending count.
        assertTrue(mine.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, main.mainOrderPg.getCurrentItem());
        assertEquals(2, main.pendingOrders.size());
        assertEquals("待取货，共 2 条记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vieForAcceptShowsWaitingTabAndOtherPayloadsAreIgnored() {
        MainActivity main = login("rider01", "123456");
        // A second MainActivity is moved to tab 2 and then destroyed. It keeps tab 2 after the
        // push, so only the live main screen reacts.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        closed.get().mainOrderPg.setCurrentItem(2, false);
        closed.pause().stop().destroy();
        main.mainOrderPg.setCurrentItem(2, false);
        ShadowToast.reset();
        // An unknown payload leaves the tab unchanged and shows no toast.
        push("hello");
        assertEquals(2, main.mainOrderPg.getCurrentItem());
        assertEquals(0, ShadowToast.shownToastCount());

        // vie_for_accept moves the live main screen to the waiting tab and toasts its count of
        // two.
        push("vie_for_accept");
        assertEquals(0, main.mainOrderPg.getCurrentItem());
        assertEquals(2, closed.get().mainOrderPg.getCurrentItem());
        assertEquals("待接单，共 2 条记录", ShadowToast.getTextOfLatestToast());
    }
}
