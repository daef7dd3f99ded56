/*
 * Page typed to Cap, with one extra callback, urlPulled.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;

public interface QRScannerPage extends Page<Cap> {
    void urlPulled();
}
