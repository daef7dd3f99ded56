package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalEmail;

import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class LocalEmailMapper extends BaseMapper implements Func1<LocalMailD, LocalEmail> {
    @Inject
    public LocalEmailMapper() {}

    /**
     * Null input gives null rather than an empty object. Label, address and type are copied as
     * they are, without checks.
     */
    @Override
    public LocalEmail call(LocalMailD localEmailD) {
        if (localEmailD == null) return null;

        LocalEmail localEmail = new LocalEmail();
        localEmail.setLabel(localEmailD.getLabel());
        localEmail.setAddress(localEmailD.getAddress());
        localEmail.setType(localEmailD.getType());

        return localEmail;
    }
}
