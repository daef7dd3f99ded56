package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.velsalin.gpsmonitorNew.other.exceptions.WrongFormatForParsingException;

/**
 * The daily time window of a tracking place, written "HH:mm-HH:mm"; a window that ends before it
 * starts runs past midnight.
 */
public class Schedule implements Serializable {

    private static final Pattern PATTERN = Pattern.compile("(\\d{1,2}):(\\d{2})-(\\d{1,2}):(\\d{2})");

    private final int fromMinute;
    private final int toMinute;

    private Schedule(int fromMinute, int toMinute) {
        this.fromMinute = fromMinute;
        this.toMinute = toMinute;
    }

    public static Schedule parse(String text) throws WrongFormatForParsingException {
        Matcher matcher = PATTERN.matcher(text.trim());
        if (!matcher.matches()) {
            throw new WrongFormatForParsingException("Schedule is not HH:mm-HH:mm: " + text);
        }
        int fromH = Integer.parseInt(matcher.group(1));
        int fromM = Integer.parseInt(matcher.group(2));
        int toH = Integer.parseInt(matcher.group(3));
        int toM = Integer.parseInt(matcher.group(4));
        if (fromH > 23 || toH > 23 || fromM > 59 || toM > 59) {
            throw new WrongFormatForParsingException("Schedule time out of range: " + text);
        }
        return new Schedule(fromH * 60 + fromM, toH * 60 + toM);
    }

    public int getFromMinute() {
        return fromMinute;
    }

    public int getToMinute() {
        return toMinute;
    }
}
