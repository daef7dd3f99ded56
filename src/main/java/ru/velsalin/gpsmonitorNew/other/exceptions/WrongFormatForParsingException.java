package ru.velsalin.gpsmonitorNew.other.exceptions;

/**
 * Text that a parse method cannot read; the message tells what was wrong.
 */
public class WrongFormatForParsingException extends Exception {

    public WrongFormatForParsingException(String message) {
        super(message);
    }
}
