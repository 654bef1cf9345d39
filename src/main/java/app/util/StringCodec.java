/*
 * Converts text to and from Base64 of its UTF-8 bytes, with no line breaks.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringCodec {

    public static String encode(String text) {
        byte[] textByteArray = null;
        try {
            // A null text throws NullPointerException here instead of returning null.
            textByteArray = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return textByteArray != null ? Base64.encodeToString(textByteArray, Base64.NO_WRAP) : null;
    }

    public static String decode(String encodedText) {
        if (encodedText != null) {
            try {
                byte[] decodedByteArray = Base64.decode(encodedText, Base64.NO_WRAP);
                return new String(decodedByteArray, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
