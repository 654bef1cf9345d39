/*
 * Login screen: the account and password fields drive whether the login button is enabled, and a
 * saved token prefills both fields. Tapping the button posts the trimmed credentials, with the
 * push client id, to the login endpoint. On success the returned token is saved together with the
 * account and the encoded password, and work status and the ring switch are copied into app state.
 * MainActivity then replaces this screen.
 */
package com.rennolio;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.store.AppSettings;
import app.store.LocationState;
import app.ui.BaseActivity;
import app.util.StringCodec;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.mo.Token;
import com.rennolio.pospal.R;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

  /**
   * View beside the account field whose activated state follows that field's focus.
   */
  @Bind(R.id.account_et_line)
  public View accountEtLine;
  @Bind(R.id.account_et)
  public EditText accountEt;
  @Bind(R.id.password_et_line)
  public View passwordEtLine;
  @Bind(R.id.password_et)
  public EditText passwordEt;
  @Bind(R.id.login_btn)
  public Button loginBtn;

  /**
   * Trimmed field values cached by refreshLoginButton on each text change; onViewClicked reads the
   * fields directly instead.
   */
  public String accountText;
  public String passwordText;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Must run after setContentView so the ids resolve; every listener below dereferences the
    // bound fields.
    ButterKnife.bind(this);

    accountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        accountEtLine.setActivated(hasFocus);
      }
    });
    passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        passwordEtLine.setActivated(hasFocus);
      }
    });
    accountEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        refreshLoginButton();
      }
    });
    passwordEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        refreshLoginButton();
      }
    });
    // The watchers are added first, so setText here runs refreshLoginButton and enables the button
    // when both saved values are present.
    if (AppSettings.getToken() != null) {
      accountEt.setText(AppSettings.getToken().getAccount());
      // The token keeps the password in StringCodec's encoded form, so it is decoded before being
      // shown.
      passwordEt.setText(StringCodec.decode(AppSettings.getToken().getPassword()));
    }
  }

  @OnClick(R.id.login_btn)
  public void onViewClicked() {
    String account = accountEt.getText().toString().trim();
    String password = passwordEt.getText().toString().trim();
    // Because of the trim above, whitespace-only input counts as empty.
    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
      showToast("请输入用户名或密码");
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("account", account);
    map.put("password", password);
    // clientId comes from AppSettings.getGeTuiClientId and is sent with every login.
    map.put("clientId", AppSettings.getGeTuiClientId());
    HttpRequest.getInstance().request(activity, "/rider/account/login", map, new HttpCallBack<Token>() {
      @Override
      public void onSuccess(Token token) {
        // 持久化 Token
        token.setAccount(account);
        // Only the encoded password is stored; the prefill in onCreate reverses it.
        token.setPassword(StringCodec.encode(password));
        AppSettings.saveToken(token);
        // 记录工作状态和提示音开关
        if (token.getWorkStatus() != null)
          LocationState.workStatus = token.getWorkStatus();
        // As with work status, a null ring switch in the response leaves the stored setting
        // unchanged.
        if (token.getRingSwitch() != null)
          AppSettings.setNotifyVoiceSwitch(token.getRingSwitch());

        showToast("登录成功");
        startActivity(new Intent(LoginActivity.this.activity, MainActivity.class));
        // finish removes the login screen, so Back from MainActivity does not return here.
        finish();
      }

      @Override
      public void onFail(String info) {
      }
    }, "登录中...");
  }

  /**
   * 刷新按钮状态
   */
  public final void refreshLoginButton() {
    accountText = accountEt.getText().toString().trim();
    passwordText = passwordEt.getText().toString().trim();
    // Example: account "rider" with password "   " trims to an empty password, so the button stays
    // disabled.
    if (!TextUtils.isEmpty(accountText) && !TextUtils.isEmpty(passwordText)) {
      loginBtn.setEnabled(true);
    } else
      loginBtn.setEnabled(false);
  }
}
