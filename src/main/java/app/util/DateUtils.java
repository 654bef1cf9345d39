package app.util;

import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Parses date with inFormat, adds the minutes and formats the result with outFormat. A date
     * that does not parse gives "".
     */
    public static String addMinutes(String date, Integer minutes, String inFormat, String outFormat) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(inFormat, Locale.CHINA).parse(date));
            calendar.add(Calendar.MINUTE, minutes);
            return new SimpleDateFormat(outFormat, Locale.CHINA).format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDefaultDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Sets the picker to a yyyy-MM-dd date; DatePicker months count from 0.
     */
    public static void setDatePicker(String date, DatePicker picker) {
        String[] parts = date.split("-");
        picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }
}
