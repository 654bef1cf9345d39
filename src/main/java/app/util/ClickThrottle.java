/*
 * Reports whether a call comes within 1000 ms (inclusive) of the previous one, using a static
 * timestamp shared by all callers. The timestamp updates on every call, even rapid ones.
 */
package app.util;

public class ClickThrottle {

    public static long lastClickTime = -1;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long timeElapsed = currentTime - lastClickTime;
        boolean isRapid = timeElapsed <= 1000;
        lastClickTime = currentTime;
        return isRapid;
    }
}
