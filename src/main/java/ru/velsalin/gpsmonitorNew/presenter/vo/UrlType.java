/*
 * Classifies what a link points to; UNKNOWN covers links matching no other kind.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public enum UrlType {
    IMAGE,
    VIDEO,
    YOUTUBE,
    UNKNOWN
}
