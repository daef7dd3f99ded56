/*
 * Page listing LocalContact items. getQuery is marked Nullable, so callers must handle a missing
 * query.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;

public interface ContactListPage extends Page<List<LocalContact>>{
    @Nullable
    String getQuery();
}
