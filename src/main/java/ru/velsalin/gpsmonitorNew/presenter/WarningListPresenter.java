/*
 * Gives ListPresenter the two things it asks this subclass for: the injected MessageListMapper,
 * and an observable of MessageD items taken from the model's warning list call.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MessageListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;

public class WarningListPresenter extends ListPresenter<Message,MessageD,MessageListMapper> {
    @Inject
    MessageListMapper messageListMapper;

    /**
     * This constructor injects nothing, so messageListMapper and the other injected fields stay
     * null until something else injects this object.
     */
    public WarningListPresenter(){

    }

    public WarningListPresenter(Page<List<Message>> page, @Nullable ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Injection runs only after the superclass constructor has returned, so during that
        // constructor messageListMapper and model are still null.
        App.getComponent().inject(this);
    }

    @Override
    protected MessageListMapper getMapper() {
        return messageListMapper;
    }

    @Override
    protected Observable<List<MessageD>> getLoadObservable(int page, Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        // The page argument is not used. The confirm parameters, devId and regId go to the model
        // unchanged, and devId and regId may be null.
        return model.getWarningList(confirmParams,devId,regId );
    }

}
