package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;
import java.util.regex.Pattern;

import ru.velsalin.gpsmonitorNew.other.exceptions.WrongFormatForParsingException;

/**
 * The daily time window of a tracking place, written "HH:mm-HH:mm". Nothing reads its times yet.
 */
public class Schedule implements Serializable {

    private static final Pattern PATTERN = Pattern.compile("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}");

    public static Schedule parse(String text) throws WrongFormatForParsingException {
        if (!PATTERN.matcher(text.trim()).matches()) {
            throw new WrongFormatForParsingException("Schedule is not HH:mm-HH:mm: " + text);
        }
        return new Schedule();
    }
}
