/*
 * Maps a list of GroupD to an ArrayList of Group through a new GroupMapper, synchronously and in
 * order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;

import rx.Observable;
import rx.functions.Func1;

public class GroupListMapper extends BaseMapper implements Func1<List<GroupD>, ArrayList<Group>> {
    @Inject
    GroupListMapper() {
    }

    @Override
    public ArrayList<Group> call(List<GroupD> groupList) {
        // A null list gives null rather than an empty list; the constructor is package-private.
        if (groupList == null) {
            return null;
        } else {
            return Observable.from(groupList)
                    .map(new GroupMapper())
                    .toList().map(ArrayList::new).toBlocking().first();
        }
    }
}
