package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class LocalLocationListMapper extends BaseMapper implements Func1<List<LocalLocation>, ArrayList<LocalLocation>> {
    @Inject
    public LocalLocationListMapper() {}

    /**
     * Unlike the empty-list mappers, null input gives null. Otherwise returns a new ArrayList
     * holding the same LocalLocation objects, so changes to the list do not reach the input.
     */
    @Override
    public ArrayList<LocalLocation> call(List<LocalLocation> localLocationList) {

        if (localLocationList == null) return null;

        return Observable.just(localLocationList)
                .map(ArrayList::new)
                .toBlocking()
                .first();
    }
}
