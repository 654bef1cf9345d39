/*
 * Handles callbacks from the GeTui push SDK. Transparent message payloads are read as text, and
 * two exact command strings each close other activities and send an in-process local broadcast
 * that asks a page to refresh its order list. The client ID the SDK reports is handed to
 * AppSettings. Notification arrivals are only logged, and the remaining callbacks do nothing.
 */
package com.rennolio.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.store.AppSettings;
import app.util.ListUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.rennolio.manager.ManagerApp;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        // Logs the title, content, message ID and task ID together so each arrival can be traced
        // in logcat.
        String content = "GTNotificationMessage -> msg = " + gtNotificationMessage
                + " q = " + gtNotificationMessage.getTitle() + " " + gtNotificationMessage.getContent()
                + " " + gtNotificationMessage.getMessageId() + " " + gtNotificationMessage.getTaskId();
        Log.e("GTIntentService", content);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();

        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // Decoding uses the platform default charset. For example, the bytes of
            // "manual_accept" become that string.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);

            if (!TextUtils.isEmpty(data)) {
                // Only exact, case-sensitive matches act. Any other payload falls through with no
                // default branch and is ignored.
                switch (data) {
                    case "manual_accept": {
                        // If ManagerApp tracks no activities, nothing is closed and no broadcast
                        // is sent.
                        if (ListUtils.isNotEmpty( ManagerApp.getActivities())) {

                            ManagerApp.finishOtherActivities();

                            // The action string must equal the one the receiver registered, or the
                            // refresh is silently lost.
                            Intent messageIntent = new Intent("RefreshAcceptOrderPgBroadcast");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);
                        }
                        break;
                    }
                    case "vie_for_accept": {
                        if (ListUtils.isNotEmpty( ManagerApp.getActivities())) {

                            ManagerApp.finishOtherActivities();

                            // Same pattern as the manual case, but it targets the waiting-order
                            // page.
                            Intent messageIntent = new Intent("RefreshWaitingOrderPgBroadcast");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);
                        }

                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Hands the SDK-assigned ID to AppSettings so code outside this callback can read it.
        AppSettings.setGeTuiClientId(clientid);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
}
