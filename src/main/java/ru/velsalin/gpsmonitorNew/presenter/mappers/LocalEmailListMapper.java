package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalEmail;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
// Его отличие состоит в том, что в случае отсутствия
// входных данных возвращается пустой объект, чтобы не
// прерывать выполнение программы.
public class LocalEmailListMapper extends BaseMapper implements Func1<List<LocalMailD>, ArrayList<LocalEmail>> {
    @Inject
    public LocalEmailListMapper() {}

    /**
     * Null input gives an empty list. Because toList always emits one list, an empty input also
     * ends in an empty list; null elements map to null entries.
     */
    @Override
    public ArrayList<LocalEmail> call(List<LocalMailD> localEmailDS) {

        if (localEmailDS == null) return new ArrayList<>();

        return Observable.from(localEmailDS)
                .map(new LocalEmailMapper())
                .toList()
                .map(ArrayList::new)
                .toBlocking()
                .first();
    }
}
