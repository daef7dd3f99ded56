/*
 * Page showing a list of Dialog objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;

public interface DialogListPage extends Page<List<Dialog>> {
}
