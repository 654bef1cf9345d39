// Stand-in for the GeTui push SDK, which no registry serves: the service through which the SDK
// hands the app its client id and the payloads that the push server transmits.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_CLIENT_ID = "clientId";
    public static final String EXTRA_PAYLOAD = "payload";

    /**
     * Only onReceiveMessageData (when a payload extra is present) and onReceiveClientId are ever
     * called here; the SDK also calls the pid, online-state, command and notification callbacks.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            onReceiveMessageData(this, new GTTransmitMessage(payload));
        } else {
            onReceiveClientId(this, clientId);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
