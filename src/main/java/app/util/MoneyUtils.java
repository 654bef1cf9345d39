/*
 * Computes and formats money amounts held as BigDecimal. toMoney prices a distance using
 * Constants.distanceFactor, and roundToOneDecimal rounds half up to one place.
 * formatMoneyOrDefault rounds half-even to the given scale, then strips trailing zeros through
 * trimTrailingZeros.
 */
package app.util;

import app.store.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {


    /**
     * 按距离计算金额（每千米Constants.distanceFactor元）
     * @param distance 距离，单位（米）
     * @return 金额
     */
    public static BigDecimal toMoney(double distance){
        BigDecimal tip = BigDecimal.ZERO;
        if(distance > 0){
            BigDecimal bigDecimal = new BigDecimal(distance);
            // Example: 2500 m gives 2500 × 1.1 / 1000 = 2.75, which rounds half up to 2.8. A zero,
            // negative or NaN distance returns 0.
            tip = bigDecimal.multiply(Constants.distanceFactor)
                    .divide(BigDecimal.valueOf(1000),1,BigDecimal.ROUND_HALF_UP);
        }
        return tip;
    }

    /**
     * 四舍五入保留1位小数
     * @param source 金额
     * @return 金额
     */
    public static BigDecimal roundToOneDecimal(BigDecimal source){
        BigDecimal bigDecimalValue = source == null ? BigDecimal.ZERO : source;
        return bigDecimalValue.setScale(1,BigDecimal.ROUND_HALF_UP);
    }

    public static String formatMoney(BigDecimal money) {
        return formatMoneyOrDefault(money, "0", 0);
    }

    public static String formatMoneyOrDefault(BigDecimal money, String defaultValue, int scale) {
        if (money == null)
            return defaultValue;
        // With scale 0, as formatMoney uses, half-even rounding turns 2.5 into "2" and 3.5 into
        // "4".
        return trimTrailingZeros(money.setScale(scale, RoundingMode.HALF_EVEN).toPlainString());
    }

    public static String trimTrailingZeros(String number) {
        // 去掉小数末尾的0，以及随后多余的小数点
        if (number.indexOf(".") > 0) {
            // "12.50" becomes "12.5", and "3.0" becomes "3." and then "3". Strings with no dot
            // after the first character are left unchanged.
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }
}
