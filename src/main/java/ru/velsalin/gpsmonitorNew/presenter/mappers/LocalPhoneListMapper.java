package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalPhoneD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalPhone;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
// Его отличие состоит в том, что в случае отсутствия
// входных данных возвращается пустой объект, чтобы не
// прерывать выполнение программы.
public class LocalPhoneListMapper extends BaseMapper implements Func1<List<LocalPhoneD>, ArrayList<LocalPhone>> {
    @Inject
    public LocalPhoneListMapper() {
    }

    /**
     * Null input gives an empty list. toList emits exactly one list, so an empty input also
     * returns an empty list and first() does not throw.
     */
    @Override
    public ArrayList<LocalPhone> call(List<LocalPhoneD> localPhoneDS) {

        if (localPhoneDS == null) return new ArrayList<>();

        return Observable.from(localPhoneDS)
                .map(new LocalPhoneMapper())
                .toList()
                .map(ArrayList::new)
                .toBlocking()
                .first();
    }
}
