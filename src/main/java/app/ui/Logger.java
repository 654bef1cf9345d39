/*
 * Debug-only logging: both methods print only while debug is true, which starts from
 * BuildConfig.DEBUG and, as a public non-final field, can be changed at runtime.
 */
package app.ui;

import android.util.Log;

import app.config.BuildConfig;

public class Logger {

    public static boolean debug = BuildConfig.DEBUG;

    public static void logError(String tag, Object msg) {
        if (debug) {
            Log.e(tag, msg.toString());
        }
    }

    public static void printLong(Object objectToPrint) {

        if (debug) {
            String print = objectToPrint.toString();
            // Longer text prints in 2000-character pieces; for example, 4,500 characters print as
            // 0-2000, 2000-4000 and 4000-4500, and exactly 2000 prints whole.
            if (print.length() > 2000) {
                for (int i = 0; i < print.length(); i += 2000) {
                    //当剩余字段不够2000，直接获取后面全部
                    int end = i + 2000 > print.length() ? print.length() : i + 2000;
                    System.out.println(print.substring(i, end));
                }
            } else {
                System.out.println(objectToPrint);
            }
        }
    }
}
