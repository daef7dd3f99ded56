/*
 * Page showing a list of Group results. getQuery is marked NotNull, unlike ContactListPage's
 * Nullable query.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.presenter.vo.Group;

public interface SearchGroupPage extends Page<List<Group>>{
    @NotNull
    String getQuery();
}
