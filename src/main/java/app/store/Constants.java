/*
 * Holds shared mutable values, including a 30 000 ms position upload interval and the
 * per-kilometre price that MoneyUtils.toMoney uses.
 */
package app.store;

import java.math.BigDecimal;

public class Constants {

    public static long positionUploadIntervalMillis = 30L * 1000;

    public static int ridingType = 1;

    //金额符号
    public static String currencySymbol = "¥";

    //每千米价格
    public static BigDecimal distanceFactor = BigDecimal.valueOf(1.1);

    public static final Integer defaultDeliveryMinutes = 30;
}
