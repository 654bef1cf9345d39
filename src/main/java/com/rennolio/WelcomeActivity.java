/*
 * Shows a welcome screen, waits two seconds, then checks three runtime permissions: writing
 * storage, coarse location and phone calls. If all are granted it opens the login screen and
 * finishes. Otherwise it requests them, and onRequestPermissionsResult either continues to login
 * or shows a dialog offering to quit or to ask again. Asking again goes back through
 * checkAndRequestPermissions, so the user can retry any number of times.
 */
package com.rennolio;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.BaseActivity;

import com.rennolio.manager.ManagerApp;
import com.rennolio.pospal.R;

public class WelcomeActivity extends BaseActivity {

    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容视图
        setContentView(R.layout.activity_welcome);
        // 在欢迎界面停留 2s
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAndRequestPermissions();
            }
        }, 2000L);
    }


    public final void checkAndRequestPermissions() {
        if (hasPermissions(permissions)) {
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
        } else {
            // The request code 10000 is the value onRequestPermissionsResult matches to recognise
            // this request.
            ActivityCompat.requestPermissions(activity, permissions, 10000);
        }
    }

    /**
     * Returns false at the first permission that is not granted; an empty array returns true.
     */
    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            boolean allGranted = true;
            // An empty grantResults leaves allGranted true and leads to login.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startActivity(new Intent(activity, LoginActivity.class));
                finish();
            } else {
                // The quit button closes all activities through ManagerApp. The other button
                // re-runs the check, which goes straight to login if the permissions have since
                // been granted.
                showAffirmWithButtons("请授予权限，否则影响部分使用功能", "退出", "去授予", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出程序
                        ManagerApp.finishAllActivities();
                        affirmDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //继续申请权限
                        checkAndRequestPermissions();
                        affirmDialog.dismiss();
                    }
                }, false);
            }
        }
    }
}
