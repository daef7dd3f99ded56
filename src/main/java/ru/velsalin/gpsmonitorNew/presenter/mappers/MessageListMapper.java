/*
 * Turns a list of message DTOs into an ArrayList of Message view objects, mapping each element
 * with a new MessageMapper and keeping input order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;

import rx.Observable;
import rx.functions.Func1;

public class MessageListMapper extends BaseMapper implements Func1<List<MessageD>, ArrayList<Message>> {

    @Inject
    public MessageListMapper() {
    }

    @Override
    public ArrayList<Message> call(List<MessageD> messageDS) {
        if (messageDS == null) return null;
        // No scheduler is set, so the chain runs on the caller's thread, and an empty list yields
        // an empty ArrayList.
        return Observable.from(messageDS).map(new MessageMapper()).toList()
            .map(ArrayList::new).toBlocking().first();
    }
}
