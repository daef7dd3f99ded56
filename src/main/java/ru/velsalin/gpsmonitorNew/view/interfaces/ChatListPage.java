/*
 * Page showing a list of Chat objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Chat;

public interface ChatListPage extends Page<List<Chat>> {
}
