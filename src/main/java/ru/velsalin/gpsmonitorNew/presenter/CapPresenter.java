/*
 * Supplies capabilities loading to the InfoPresenter base. getLoadObservable fetches a CapD from
 * the model, and getMapper hands back the injected CapMapper that matches the CapD and Cap
 * generics.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.model.dto.CapD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.CapMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;

/**
 * Base of the pages that load the capabilities (Cap) before they work: creating a place and the QR
 * scanner.
 */
public abstract class CapPresenter extends InfoPresenter<Cap, CapD, CapMapper> {
    /**
     * This is field injection, so getMapper returns null until the injector has run on this
     * presenter.
     */
    @Inject
    CapMapper capMapper;

    public CapPresenter(Page<Cap> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
    }

    @Override
    protected Observable<CapD> getLoadObservable(Map<String, String> params, @Nullable String devId, @Nullable String regId) {
        // devId and regId are ignored, because the capabilities request depends only on params.
        return model.getCap(params);
    }

    @Override
    protected CapMapper getMapper() {
        return capMapper;
    }
}
