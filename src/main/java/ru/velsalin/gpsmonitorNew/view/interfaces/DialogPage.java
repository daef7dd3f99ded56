/*
 * Page showing a list of Message objects, plus a showSentMessage callback.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Message;

public interface DialogPage extends Page<List<Message>>{
    void showSentMessage();
}
