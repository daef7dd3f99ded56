package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalPhoneD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalPhone;

import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class LocalPhoneMapper extends BaseMapper implements Func1<LocalPhoneD, LocalPhone> {
    @Inject
    public LocalPhoneMapper() {
    }

    /**
     * Null input gives null, so a list mapper over null elements produces null entries. Label,
     * number and type are copied unchanged.
     */
    @Override
    public LocalPhone call(LocalPhoneD localPhoneD) {

        if (localPhoneD == null) return null;

        LocalPhone localPhone = new LocalPhone();
        localPhone.setLabel(localPhoneD.getLabel());
        localPhone.setNumber(localPhoneD.getNumber());
        localPhone.setType(localPhoneD.getType());

        return localPhone;
    }
}
