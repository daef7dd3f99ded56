package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalContactD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
// Его отличие состоит в том, что в случае отсутствия
// входных данных возвращается пустой объект, чтобы не
// прерывать выполнение программы.
public class LocalContactListMapper extends BaseMapper implements Func1<List<LocalContactD>, ArrayList<LocalContact>> {
    @Inject
    public LocalContactListMapper() {}

    /**
     * Null input yields an empty list, not null. toList emits one list even for an empty source,
     * so first() does not fail there; a null element becomes a null entry.
     */
    @Override
    public ArrayList<LocalContact> call(List<LocalContactD> contactDS) {

        if (contactDS == null) return new ArrayList<>();

        return Observable.from(contactDS)
                .map(new LocalContactMapper())
                .toList()
                .map(ArrayList::new)
                .toBlocking()
                .first();
    }
}
