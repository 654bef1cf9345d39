/*
 * Tests login against the local backend. The button is enabled only when both fields hold text,
 * and a loading dialog shows during the request. The saved token keeps the password encoded, and
 * both fields are prefilled on the next login screen. An empty field or a wrong password leaves
 * the rider on the login screen. An expired token on any later request closes every open screen
 * and opens login, and an unreachable server reaches the callback's onFail.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.store.AppSettings;
import app.util.StringCodec;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.mo.Token;
import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void loginSavesTokenAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.accountEt.setText("rider01");
        // One filled field leaves the button disabled; the second field enables it.
        assertFalse(login.loginBtn.isEnabled());
        login.passwordEt.setText("123456");
        assertTrue(login.loginBtn.isEnabled());

        // Uses performClick without settle so the dialog can be checked while the request is still
        // running.
        login.loginBtn.performClick();
        assertTrue(login.loadingDialog.isShowing());
        assertEquals("登录中...", ((TextView) login.loadingDialog.findViewById(R.id.loading_msg_tv)).getText().toString());
        settle();
        assertFalse(login.loadingDialog.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(MainActivity.class);

        Token token = AppSettings.getToken();
        // The saved token is one the backend issued. Its password is not the plain text, but
        // StringCodec.decode restores it.
        assertTrue(backend.tokens.containsKey(token.getToken()));
        assertEquals("rider01", token.getAccount());
        assertFalse("123456".equals(token.getPassword()));
        assertEquals("123456", StringCodec.decode(token.getPassword()));

        // A new login screen fills both fields from the saved token.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("rider01", again.accountEt.getText().toString());
        assertEquals("123456", again.passwordEt.getText().toString());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // performClick runs the listener even while the disabled button has empty fields, so the
        // empty-field toast is reached.
        click(login.loginBtn);
        assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast());

        login.accountEt.setText("rider01");
        login.passwordEt.setText("654321");
        click(login.loginBtn);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password, no activity is started, no token is saved and the screen stays
        // open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AppSettings.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredLoginClosesScreensAndOpensLogin() {
        MainActivity main = login("rider01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clearing the backend's tokens makes the saved token unknown, so the next request, a
        // refresh, is answered as expired.
        backend.tokens.clear();

        click(main.findViewById(R.id.refresh_ll));
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // Both main and the separately built settings screen finish, not just the screen that made
        // the request.
        assertTrue(main.isFinishing() && setting.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void unreachableBackendCallsOnFailAndToasts() throws Exception {
        MainActivity main = login("rider01", "123456");
        // Remembers the port so that finally can restart the server on it and keep
        // rennolio.baseUrl valid for later tests.
        int port = backend.server.getAddress().getPort();
        backend.server.stop(0);
        // The one-element array lets the anonymous callback hand its message back.
        final String[] failure = {null};
        try {
            HttpRequest.getInstance().request(main, "/rider/account/detail", null, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFail(String errMsg) {
                    failure[0] = errMsg;
                }
            }, "加载中...");
            settle();
        } finally {
            backend = startBackend(port);
        }
        // The failure message names ConnectException, is shown as a toast, and the loading dialog
        // has closed.
        assertTrue(failure[0].contains("ConnectException"));
        assertEquals(failure[0], ShadowToast.getTextOfLatestToast());
        assertFalse(main.loadingDialog.isShowing());
    }
}
