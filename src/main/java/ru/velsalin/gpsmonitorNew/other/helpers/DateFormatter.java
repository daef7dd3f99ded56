package ru.velsalin.gpsmonitorNew.other.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display in the device's time zone: the date, the date with hours and
 * minutes, and the full form with seconds.
 */
public class DateFormatter {

    private static DateFormatter instance;

    private DateFormatter() {
    }

    public static synchronized DateFormatter getInstance() {
        if (instance == null) instance = new DateFormatter();
        return instance;
    }

    // SimpleDateFormat is not thread-safe, so each call makes its own.
    public String format(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public String formatWithTime(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
    }

    public String formatFull(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(date);
    }
}
