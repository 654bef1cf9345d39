package app.util;

import java.io.UnsupportedEncodingException;

public class StringCodec {

    /**
     * text must not be null. Returns null only if UTF-8 encoding fails.
     */
    public static String encode(String text) {
        byte[] textByteArray = null;
        try {
            textByteArray = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return textByteArray != null ? new c.a.b_2().a(textByteArray) : null;
    }

    public static String decode(String encodedText) {
        // Returns null for null input and for any failure while decoding, so callers cannot tell
        // these cases apart.
        if (encodedText != null) {
            b.d.c_2 decoder = new c.a.a_2();
            try {
                byte[] decodedByteArray = decoder.a(encodedText);
                return new String(decodedByteArray, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
