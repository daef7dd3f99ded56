/*
 * Page showing a list of MainItem objects, plus the goToAddMainItem call.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;

public interface HomePage extends Page<List<MainItem>>{
    void goToAddMainItem();
}
