/*
 * Page showing a list of Group objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Group;

public interface GroupListPage extends Page<List<Group>>{
}
