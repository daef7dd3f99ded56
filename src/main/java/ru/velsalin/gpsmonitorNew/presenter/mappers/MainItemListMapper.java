/*
 * Converts a list of main-item records into an ArrayList of presentation items. Each element is
 * mapped through MainItemMapper in order, and the results are collected synchronously on the
 * calling thread.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.MainItemD;
import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class MainItemListMapper extends BaseMapper implements Func1<List<MainItemD>, ArrayList<MainItem>> {
    @Inject
    public MainItemListMapper() {
    }

    @Override
    public ArrayList<MainItem> call(List<MainItemD> mainItemDS) {

        // Unlike the contact, phone and mail list mappers, a null list yields null, not an empty
        // list.
        if (mainItemDS == null) return null;

        // If MainItemMapper throws for any element, the error escapes this call and no partial
        // list is returned.
        return Observable.from(mainItemDS)
                .map(new MainItemMapper())
                .toList()
                .map(ArrayList::new)
                .toBlocking()
                .first();
    }
}
