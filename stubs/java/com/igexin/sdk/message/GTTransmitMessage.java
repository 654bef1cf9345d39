// Stand-in for the GeTui push SDK, which no registry serves: a transmitted payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    public final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
