/*
 * Formats a Date as year-month-day text, using a new formatter for each call with the default
 * locale and time zone.
 */
package bike.rapido.obelus.referralApp.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
