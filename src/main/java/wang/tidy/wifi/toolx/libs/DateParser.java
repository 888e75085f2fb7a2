package wang.tidy.wifi.toolx.libs;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Turns date strings into calendars. Unparseable input must raise ParseException.
 */
public interface DateParser {

    /**
     * Parses a date string into a calendar.
     *
     * @param dateStr the date string.
     * @return the date.
     * @throws ParseException if the date cannot be parsed.
     */
    Calendar parseDate(String dateStr) throws ParseException;
}
