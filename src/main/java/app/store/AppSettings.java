/*
 * Persists app settings and a serialized Token as strings in Prefs, converting each value on the
 * way in and out. Numeric setters store the decimal text, and getters parse it back with a
 * fallback default. A missing key yields the default, but a stored non-numeric string makes the
 * parse throw NumberFormatException. The token round-trips through the shared Gson from JsonUtils.
 * Every method goes through Prefs.preferences, so Prefs.initialize must have run first.
 */
package app.store;

import android.text.TextUtils;

import app.util.DateUtils;
import app.util.JsonUtils;

import com.rennolio.mo.Token;

public class AppSettings {

    public static void saveToken(Token token) {
        Prefs.putString("token", JsonUtils.getGson().toJson(token, Token.class));
    }

    public static long getLastUploadPosition() {
        return Long.parseLong(Prefs.getStringOrDefault("LastUploadPosition","0"));
    }

    public static void setOrderSumStartDate(String value) {
        Prefs.putString("OrderSumStartDate",value);
    }

    public static int getOrderInfoTextSize() {
        // The default "1" applies only while the key has never been written.
        return Integer.parseInt(Prefs.getStringOrDefault("OrderInfoTextSize","1"));
    }

    public static String getOrderSumEndDate() {
        return Prefs.getStringOrDefault("OrderSumEndDate", DateUtils.getDefaultDate());
    }

    public static String getOrderSumStartDate() {
        return Prefs.getStringOrDefault("OrderSumStartDate", DateUtils.getDefaultDate());
    }

    /**
     * Returns null both when no token is stored (missing or empty string) and when the stored JSON
     * cannot be parsed, so callers cannot tell the two cases apart.
     */
    public static Token getToken() {
        String strToken=Prefs.getString("token");
        if(TextUtils.isEmpty(strToken)){
           return null;
        }else{
            try {
                return JsonUtils.getGson().fromJson(strToken,Token.class);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
    }

    public static void setOrderSumEndDate(String value){
        Prefs.putString("OrderSumEndDate",value);
    }

    public static int getNotifyVoiceSwitch() {
        return Integer.parseInt(Prefs.getStringOrDefault("NotifyVoiceSwitch","1"));
    }

    public static void setLastUploadPosition(long value) {
        Prefs.putString("LastUploadPosition",""+value);
    }

    public static void setOrderInfoTextSize(int value) {
        Prefs.putString("OrderInfoTextSize",""+value);
    }

    public static void setNotifyVoiceSwitch(int value){
        Prefs.putString("NotifyVoiceSwitch",""+value);
    }

    public static void setGeTuiClientId(String value) {
        Prefs.putString("GeTuiClientId",value);
    }

    /**
     * Returns null when nothing has been stored, unlike the getters that take defaults.
     */
    public static String getGeTuiClientId() {
        return Prefs.getString("GeTuiClientId");
    }
}
