/*
 * Lets the user set order text size and the notification sound, and log out. onCreate shows the
 * stored values. Tapping a row records that row in pendingOptionId and opens a two-option
 * selector. onFunOneClick and onFunTwoClick then apply the value that matches the first or second
 * label to that row. Text size is saved locally at once and announced by a local broadcast, while
 * the sound switch is sent to the server and saved only when the request succeeds. Logout asks for
 * confirmation, calls the server, then opens the login screen.
 */
package com.rennolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.store.AppSettings;
import app.ui.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.manager.ManagerApp;
import com.rennolio.pospal.R;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.order_info_text_size_tv)
    public TextView orderInfoTextSizeTv;
    @Bind(R.id.notify_voice_switch_tv)
    public TextView notifyVoiceSwitchTv;

    /**
     * Stores the id of the row that opened the selector, and both option callbacks switch on it.
     * Its initial 0 matches no case, so an option callback before any row tap changes nothing.
     */
    public int pendingOptionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setTitleText(getString(R.string.setting_str));

        int textSize = AppSettings.getOrderInfoTextSize();
        // Only the values 1 and 2 have labels; any other stored value leaves the layout's text in
        // place.
        switch (textSize) {
            case 1:
                orderInfoTextSizeTv.setText("标准");
                break;
            case 2:
                orderInfoTextSizeTv.setText("大号");
                break;
        }
        // A stored 1 reads as on, and every other value, including 0, reads as off.
        notifyVoiceSwitchTv.setText(AppSettings.getNotifyVoiceSwitch() == 1 ? "开启" : "关闭");
    }

    @Override
    public void onFunOneClick() {
        super.onFunOneClick();

        //选择
        switch (pendingOptionId) {
            case R.id.order_info_text_size_ll:
                orderInfoTextSizeTv.setText("标准");
                //存储
                AppSettings.setOrderInfoTextSize(1);
                //通知主页刷新
                Intent intent = new Intent("ResetMainOrderPgBroadcast");
                // This broadcast reaches only receivers registered for this action through
                // LocalBroadcastManager inside this app.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                break;
            case R.id.notify_voice_switch_ll:
                // The first option means on. The label and the stored setting wait for the
                // server's reply inside updateRingSwitch.
                updateRingSwitch(1);
                break;
        }
    }

    @Override
    public void onFunTwoClick() {
        super.onFunTwoClick();

        //选择
        switch (pendingOptionId) {
            case R.id.order_info_text_size_ll:
                orderInfoTextSizeTv.setText("大号");
                //存储
                AppSettings.setOrderInfoTextSize(2);

                //通知主页刷新
                Intent intent = new Intent("ResetMainOrderPgBroadcast");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                break;
            case R.id.notify_voice_switch_ll:
                // The second option means off and is sent as 0.
                updateRingSwitch(0);
                break;
        }
    }

    @OnClick({R.id.order_info_text_size_ll, R.id.notify_voice_switch_ll, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //订单文字大小
            case R.id.order_info_text_size_ll:
                pendingOptionId = R.id.order_info_text_size_ll;
                showFunSelect("标准", "大号");
                break;
            //提示音
            case R.id.notify_voice_switch_ll:
                pendingOptionId = R.id.notify_voice_switch_ll;
                showFunSelect("开启", "关闭");
                break;
            //注销登录
            case R.id.logout_tv:
                // The confirm listener dismisses the dialog right after sending, without waiting
                // for the reply. Activities are closed and login opened only on success, so a
                // failed logout leaves the user on this screen.
                showAffirm("确定注销登录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> paramMap = new HashMap<>();
                        HttpRequest.getInstance().request(activity, "/rider/account/loginOut", paramMap, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                showToast("注销成功");
                                ManagerApp.finishAllActivities();
                                startActivity(new Intent(activity, LoginActivity.class));
                            }

                            @Override
                            public void onFail(String apiErrorData) {
                            }
                        }, "注销中...");

                        dismissAffirm();
                    }
                });
                break;
        }
    }

    /**
     * Sends the new switch as "1" or "0" under ringSwitch. The label and AppSettings are updated
     * only on success, so a failed call leaves both unchanged. ringSwitch must be non-null because
     * intValue is called on it.
     */
    public final void updateRingSwitch(final Integer ringSwitch) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ringSwitch", ringSwitch + "");
        HttpRequest.getInstance().request(activity, "/rider/account/ringSwitch", paramMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                notifyVoiceSwitchTv.setText(ringSwitch.intValue() == 1 ? "开启" : "关闭");
                AppSettings.setNotifyVoiceSwitch(ringSwitch.intValue());
            }

            @Override
            public void onFail(String apiErrorData) {
            }
        });
    }
}
