/*
 * Declares an empty class in the Yandex map view package.
 */
package ru.velsalin.gpsmonitorNew.view.map.yandex;

public class YandexMapWrapper {
}
