/*
 * Wraps one private SharedPreferences file that holds only string values. initialize must be
 * called with a Context before any other method; until then preferences is null and every call
 * throws NullPointerException.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static SharedPreferences preferences;

    public static void initialize(Context context){
        preferences = context.getSharedPreferences("pospal_rider.options", Context.MODE_PRIVATE);
    }

    public static void putString(String key,String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        editor.commit();
    }

    public static String getString(String key) {
        return preferences.getString(key,null);
    }

    public static String getStringOrDefault(String key,String defaultValue) {
        return preferences.getString(key,defaultValue);
    }
}
