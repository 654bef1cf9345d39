/*
 * Runs the app under Robolectric against one DeliveryBackend server, which starts when the class
 * loads and whose URL is published in the rennolio.baseUrl system property. Before each test, the
 * server reloads its data file and the app's static state is reset. Tests drive screens through
 * helpers that click, open the last started activity and call settle. Settle pumps the main looper
 * until the request counter, fed by a Volley queue listener, drops back to zero, so every
 * assertion runs after the replies have been handled.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.LocationState;
import app.ui.BaseActivity;
import app.util.ClickThrottle;

import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.rennolio.backend.DeliveryBackend;
import com.rennolio.http.HttpRequest;
import com.rennolio.manager.ManagerApp;
import com.rennolio.mo.WorkStatusEnum;
import com.rennolio.pospal.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app in Robolectric against the backend stand-in, started once on a free port of this
 * machine; every test starts from the stand-in's data file and a fresh app state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final Path DATA = Paths.get("stubs/backend/data.json");
    /**
     * Port 0 lets the system pick a free port. The field is static, so the server outlives single
     * tests, and LoginTest can restart it on the same port.
     */
    public static DeliveryBackend backend = startBackend(0);
    /**
     * Counts requests that have been queued but not yet finished; settle waits for this to reach
     * zero.
     */
    public final AtomicInteger inFlight = new AtomicInteger();
    public Application app;

    public static DeliveryBackend startBackend(int port) {
        try {
            DeliveryBackend backend = new DeliveryBackend(DATA, port);
            System.setProperty("rennolio.baseUrl", backend.url());
            return backend;
        } catch (Exception e) {
            // A failed start is rethrown unchecked, so the static initializer fails the whole test
            // class.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetApp() throws Exception {
        // Reloading first means data changed by an earlier test does not carry over.
        backend.load(DATA);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // Stops the previous queue and clears the singleton, so getInstance builds a new queue.
        // The listener must be added to that new queue, or inFlight would never see this test's
        // requests.
        if (HttpRequest.mRequestQueue != null) {
            HttpRequest.mRequestQueue.stop();
        }
        HttpRequest.mHttpRequest = null;
        HttpRequest.getInstance();
        HttpRequest.mRequestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        // Static state survives between tests in the same process, so open screens, the broadcast
        // manager, location, work status and the throttle's last click time are all reset here.
        ManagerApp.activities.clear();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        LocationState.currentLocation = null;
        LocationState.workStatus = WorkStatusEnum.RESTING.getCode();
        ClickThrottle.lastClickTime = -1;
    }

    /** Runs the main looper until every request has had its reply handled. */
    public void settle() {
        // Gives up after 15 seconds and fails with "requests still running".
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Volley delivers replies and marks requests finished on the main looper, so idling is
            // what lets the counter fall. A callback that queues another request raises it again,
            // which keeps the loop going.
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight.get() == 0) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("requests still running");
    }

    public void click(View view) {
        view.performClick();
        // Settles so that any request the click starts has been answered before the test checks
        // anything.
        settle();
    }

    /** Opens the activity that the app started last, as Android would, and waits for its requests. */
    public <T extends Activity> T next(Class<T> type) {
        // Takes the intent the app started last. The assertion fails if it targets another class,
        // and a null intent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; settle then lets the new screen's first requests
        // finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.accountEt.setText(account);
        login.passwordEt.setText(password);
        click(login.loginBtn);
        return next(MainActivity.class);
    }

    public RecyclerView page(MainActivity main, int tab) {
        // Switches pages without animation, then idles so the pager lays out the page. Before
        // layout, findViewHolderForAdapterPosition would return null.
        main.mainOrderPg.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first child is the RecyclerView that holds its pages, and the page at
        // position tab contains the order_rv list.
        RecyclerView pager = (RecyclerView) main.mainOrderPg.getChildAt(0);
        return pager.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.order_rv);
    }

    public View card(MainActivity main, int tab, int row) {
        return page(main, tab).findViewHolderForAdapterPosition(row).itemView;
    }

    public String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * The button press opens the screen's affirm dialog. Clicking its ok_tv carries out the
     * action, and click then settles.
     */
    public void confirm(BaseActivity page, View card, int button) {
        card.findViewById(button).performClick();
        click(page.affirmDialog.findViewById(R.id.ok_tv));
    }

    public JsonObject order(String orderNo) {
        // Reads the order straight from the backend's JSON, so state checks do not depend on what
        // the app shows.
        return DeliveryBackend.find(backend.orders, "orderNo", orderNo);
    }

    public int state(String orderNo) {
        return DeliveryBackend.state(order(orderNo));
    }

}
