/*
 * Builds a presentation contact from a stored contact record. Identity fields go through the
 * constructor and plain fields are copied by setters. Phones pass through LocalPhoneListMapper,
 * while mail records are reduced to their address strings. A null record maps to null, and a null
 * phone or mail list leaves the matching setter uncalled.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.LocalContactD;
import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalPhone;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class LocalContactMapper extends BaseMapper implements Func1<LocalContactD, LocalContact> {
    @Inject
    public LocalContactMapper() {
    }

    @Override
    public LocalContact call(LocalContactD contactD) {

        if (contactD == null) return null;

        LocalContact contact = new LocalContact(contactD.getId(), contactD.getLookupKey(), contactD.getName(), contactD.getLastUpdateTime());

        contact.setDeviceId(contactD.getDeviceId());
        contact.setBirthday(contactD.getBirthday());
        contact.setPhotoFileName(contactD.getPhotoFileName());
        contact.setPhotoBytes(contactD.getPhotoBytes());

        // LocalPhoneListMapper would return an empty list for null, but here a missing phone list
        // leaves the contact's phones untouched instead.
        if (contactD.getPhones() != null) {
            List<LocalPhone> localPhoneList = Observable.just(contactD.getPhones())
                    .map(new LocalPhoneListMapper())
                    .toBlocking()
                    .first();

            contact.setPhones(localPhoneList);

        }

        if (contactD.getMails() != null) {
            List<String> mailList = new ArrayList<>();
            // Only each mail's address is kept; label and type are dropped, unlike
            // LocalEmailMapper, which copies all three.
            for (LocalMailD d : contactD.getMails())
                mailList.add(d.getAddress());

            contact.setMails(mailList);
        }

        // The deleted flag is stored as a byte: true becomes 1, false becomes 0.
        contact.setDeleted((byte) (contactD.isDeleted() ? 1 : 0));

        return contact;
    }
}
