// Stand-in for the GeTui push SDK, which no registry serves: a push service is not rebuilt.
// initialize() hands the app a new client id, and transmit() delivers a payload as the push server
// would; both start the GTIntentService that the app's manifest declares.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    public static final PushManager instance = new PushManager();
    public String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        clientId = UUID.randomUUID().toString().replace("-", "");
        startIntentService(context, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    public void transmit(Context context, byte[] payload) {
        startIntentService(context, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    public void startIntentService(Context context, Intent intent) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    context.startService(intent.setClassName(context, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
