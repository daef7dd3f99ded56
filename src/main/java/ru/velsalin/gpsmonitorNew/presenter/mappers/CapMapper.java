/*
 * Maps CapD to Cap by returning a new, unpopulated Cap; the argument, even null, is never read.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.CapD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;

import rx.functions.Func1;

public class CapMapper extends BaseMapper implements Func1<CapD,Cap> {
    @Inject
    public CapMapper() {
    }

    @Override
    public Cap call(CapD capD) {
        return new Cap();
    }
}
