// Stand-in for the GeTui push SDK, which no registry serves: a transmitted payload. The app id and
// task id belong to the push server's console and are not set here.
package com.igexin.sdk.message;

import java.util.UUID;

public class GTTransmitMessage {
    public final byte[] payload;
    public final String clientId;
    public final String pkgName;
    public final String messageId = UUID.randomUUID().toString();

    public GTTransmitMessage(byte[] payload, String clientId, String pkgName) {
        this.payload = payload;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getAppid() {
        return null;
    }

    public String getTaskId() {
        return null;
    }
}
