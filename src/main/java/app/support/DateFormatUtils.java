package app.support;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class for date format handling
 */
public class DateFormatUtils
{
    public static final Logger logger = new Logger(DateFormatUtils.class);

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // ISO datetime format, e.g.:
    // '2021-04-10 18:25:10'

    /**
     * Converts Date datatype in specified format to more convenient string representation
     * Append 'hs.' suffix to Date passed.
     * @param date Parsed date to be formatted. May be null, which returns empty string.
     * @param dateFormat Date format used on output
     * @return Converted date string
     */
    public static String format(Date date, @NonNull SimpleDateFormat dateFormat)
    {
        if (date == null)
            return "";

        // Example: a date at 10 April 2021, 19:00 with dateFormat gives '10/04/2021 19:00 hs.'.
        return dateFormat.format(date) + " hs.";
    }

    /**
     * Parse date string in ISO 8601 datetime format to more convenient string representation.
     * See isoDateFormat reference in this class for format details.
     * @param date ISO datetime string, e.g. '2021-04-10 19:00:00'. May be empty or null.
     * @return Parsed date, e.g. '10/04/2021 19:00 hs.', or null for a null or empty input.
     */
    public static String parse(String date)
    {
        // Null or empty input returns null, unlike format, which returns an empty string for a
        // null date.
        if (date == null || date.length() == 0)
            return null;

        Date finalDate = null;

        if (!date.isEmpty())
        {
            try
            {
                finalDate = isoDateFormat.parse(date);
            }
            catch (ParseException ex)
            {
                // Do nothing on exception, finalDate already initialized to null
            }
        }

        // Unparseable input returns "" rather than null, because format turns a null date into an
        // empty string.
        return format(finalDate, dateFormat);
    }
}
