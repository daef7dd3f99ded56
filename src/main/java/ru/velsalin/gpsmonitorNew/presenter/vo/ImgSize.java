/*
 * Three image size tiers, in ordinal order small, medium, big.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Размеры изображений
 */
public enum ImgSize {
    SMALL, MEDIUM, BIG
}
