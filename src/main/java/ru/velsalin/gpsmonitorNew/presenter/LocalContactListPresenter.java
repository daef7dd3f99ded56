/*
 * Presents a paged list of the phone's contacts and lets the user act on the contact they pick.
 * Pages load through the model using the page's search text, and the mapper handed to
 * ListPresenter turns each batch of LocalContactD into LocalContact values. Picking a contact
 * either requests location permission for its device or leads the user through dialogs to send an
 * invite by SMS, WhatsApp or mail. Mail addresses are read only when first needed and are stored
 * on the contact before the dialogs open.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ShareCompat;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.LocalContactD;
import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalContactListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalPhone;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChooseChannelToWriteMsgDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChooseMailAddressDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChoosePhoneNumberDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.ContactListPage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class LocalContactListPresenter extends ListPresenter<LocalContact, LocalContactD, LocalContactListMapper> {
    /**
     * Dagger sets this field, and getMapper hands it to ListPresenter, so it must be injected
     * before any page loads.
     */
    @Inject
    protected LocalContactListMapper localContactListMapper;

    @Inject
    public LocalContactListPresenter() {

    }

    public LocalContactListPresenter(Page<List<LocalContact>>  page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Injection runs after super returns, so the injected fields, including the mapper, are
        // still null while ListPresenter's constructor runs.
        App.getComponent().inject(this);
    }

    @Override
    protected LocalContactListMapper getMapper() {
        return localContactListMapper;
    }

    @Override
    protected Observable<List<LocalContactD>> getLoadObservable(
            int pageNum, Map<String, String> params, @Nullable String devId, @Nullable String regId) {
        // The cast requires page to implement ContactListPage; otherwise loading throws
        // ClassCastException. The query and pageNum go straight to the model.
        String query = ((ContactListPage)page).getQuery();
        return model.readContacts(context, query, pageNum);
    }

    public void chooseContact(LocalContact contact) {
        // Contacts that have a device id skip the messaging dialogs and go only to
        // requestLocationPermission.
        if (contact.getDeviceId() != null) {
            requestLocationPermission(contact.getDeviceId());
        } else {
            // A null mail list means the addresses have not been read yet. Once they load, the
            // callback calls chooseContact again, and this time it passes this check because
            // onNext stores a non-null list, which may be empty. If the read fails, the callback
            // never runs and nothing further happens.
            if (contact.getMails() == null) {
                loadMailsToContact(contact, () -> {
                    chooseContact(contact);
                });
                return;
            }

            // The channel dialog's callback picks the target. SMS and WhatsApp use phone numbers,
            // and every other channel falls through to mail addresses.
            ChooseChannelToWriteMsgDlg chooseChannelToWriteMsgDlg = new ChooseChannelToWriteMsgDlg(activityCallback, contact, channel -> {
                if (channel == ChooseChannelToWriteMsgDlg.ResultChannel.SMS || channel == ChooseChannelToWriteMsgDlg.ResultChannel.WHATS_APP) {
                    // With no phones the choice does nothing, and the user gets no message.
                    if (contact.getPhones() == null || contact.getPhones().isEmpty())
                        return;

                    // With exactly one number the picker is skipped. With two or more numbers the
                    // user chooses one, and any status other than OK drops the action.
                    if (contact.getPhones().size() == 1) {
                        String phoneNumber = contact.getPhones().get(0).getNumber();
                        if (channel == ChooseChannelToWriteMsgDlg.ResultChannel.SMS) {
                            toWriteSMS(phoneNumber);
                        } else {
                            toWriteWhatsApp(phoneNumber);
                        }
                    } else {
                        List<String> phoneNumberList = new ArrayList<String>();
                        for (LocalPhone phone : contact.getPhones()) {
                            phoneNumberList.add(phone.getNumber());
                        }
                        ChoosePhoneNumberDlg choosePhoneNumberDlg = new ChoosePhoneNumberDlg(activityCallback, phoneNumberList, (status, phone) -> {
                            if (status == ChoosePhoneNumberDlg.ResultStatus.OK) {
                                if (channel == ChooseChannelToWriteMsgDlg.ResultChannel.SMS) {
                                    toWriteSMS(phone);
                                } else {
                                    toWriteWhatsApp(phone);
                                }
                            }
                        });
                        choosePhoneNumberDlg.show();
                    }
                } else {
                    // Mail follows the same pattern: no addresses returns silently, one address
                    // opens the mail chooser directly, and several open an address picker.
                    if (contact.getMails() == null || contact.getMails().isEmpty())
                        return;

                    if (contact.getMails().size() == 1) {
                        toWriteMail(contact.getMails().get(0));
                    } else {
                        List<String> mailAddressList = new ArrayList<String>();
                        for (String mail : contact.getMails()) {
                            mailAddressList.add(mail);
                        }
                        ChooseMailAddressDlg chooseMailAddressDlg = new ChooseMailAddressDlg(activityCallback, mailAddressList, (status, mailAddress) -> {
                            if (status == ChooseMailAddressDlg.ResultStatus.OK) {
                                toWriteMail(mailAddress);
                            }
                        });
                        chooseMailAddressDlg.show();
                    }
                }
            });
            chooseChannelToWriteMsgDlg.show();
        }
    }

    private void loadMailsToContact(LocalContact contact, MailsLoadedListener loadedListener) {
        // The loading indicator is hidden on completion and on error, so it never stays up after a
        // failed read.
        page.showOperationLoading();
        Subscription subscription = model.readMailList(context, contact)
                .map(mailDS -> {
                    List<String> mailList = new ArrayList<>();
                    if (mailDS != null) {
                        for (LocalMailD mailD : mailDS) {
                            mailList.add(mailD.getAddress());
                        }
                    }
                    return mailList;
                })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                        page.hideOperationLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        page.hideOperationLoading();
                    }

                    @Override
                    public void onNext(List<String> localMails) {
                        contact.setMails(localMails);
                        loadedListener.mailsLoaded();
                    }
                });
        // The subscription is added to the shared composite, so unsubscribing that composite also
        // cancels a pending mail read.
        compositeSubscription.add(subscription);
    }

    private void toWriteSMS(@NotNull String phone) {
        // The sms: URI fills in the recipient, and sms_body fills in the invite text.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body", context.getString(R.string.invite_app_text));
        context.startActivity(intent);
    }

    private void toWriteWhatsApp(@NotNull String phone) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String url;
        try {
            // URLEncoder turns the invite text into a query value; for example, each space becomes
            // "+". setPackage limits the intent to the WhatsApp app. resolveActivity returns null
            // when no handler exists, and in that case startActivity is skipped rather than
            // throwing.
            url = "https://api.whatsapp.com/send?phone="+ phone +"&text=" + URLEncoder.encode(context.getString(R.string.invite_app_text), "UTF-8");
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));

            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception in this block, such as an unsupported encoding, is printed and the
            // invite is dropped.
            e.printStackTrace();
        }
    }

    private void toWriteMail(String mailAddress) {
        // Uses the Activity from activityCallback rather than context. The message/rfc822 type
        // steers the chooser toward mail apps, with the app name as the subject and the invite
        // text as the body.
        ShareCompat.IntentBuilder.from(activityCallback.getActivity())
                .setType("message/rfc822")
                .addEmailTo(mailAddress)
                .setSubject(context.getString(R.string.app_name))
                .setText(context.getString(R.string.invite_app_text))
                .setChooserTitle(context.getString(R.string.send_mail))
                .startChooser();
    }

    /**
     * Callback for loadMailsToContact, run from onNext after the contact's mails have been set.
     */
    private interface MailsLoadedListener {
        void mailsLoaded();
    }
}
