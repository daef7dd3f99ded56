/*
 * Builds a Message view object from a message DTO. It copies the id and text, scans the text for
 * web URLs and records each one as a UrlLink with its character span. It converts the timestamp in
 * seconds to a Date and maps the optional device and info parts through their own mappers. YouTube
 * links also get a type and a thumbnail URL built from the video id. The nested MessageInfoMapper
 * handles the info part, turning its permission bit field into a Permission list.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Date;
import java.util.regex.Matcher;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlLink;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlType;

import rx.Observable;
import rx.functions.Func1;

public class MessageMapper extends BaseMapper implements Func1<MessageD, Message> {

    @Inject
    public MessageMapper() {
    }

    @Override
    public Message call(MessageD messageD) {
        if (messageD == null) return null;
        Message message = new Message(messageD.getId());
        message.setText(messageD.getText());
        // With null or empty text no URL scan runs, so no links are added.
        if (!TextUtils.isEmpty(messageD.getText())) {
            Matcher matcher = Patterns.WEB_URL.matcher(messageD.getText());

            while (matcher.find()) {
                String url = matcher.group();
                // end is exclusive, so e - s equals url.length() for every match.
                int s = matcher.start();
                int e = matcher.end();
                UrlLink urlLink = new UrlLink(url, s, e);
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                // A match whose parsed host is null or empty, for example a bare domain with no
                // scheme, is skipped and never reaches the link list.
                if (TextUtils.isEmpty(host)) {
                    continue;
                }
                if (host.equals("youtu.be") || host.equals("www.youtube.com")) {
                    //https://youtu.be/{videoId}?t=27
                    //https://www.youtube.com/watch?v={videoId}
                    String videoID = null;
                    switch (host) {
                        case "youtu.be":
                            // For youtu.be the first path segment is the video id, so
                            // youtu.be/abc?t=27 gives abc.
                            videoID = uri.getPathSegments().get(0);
                            break;
                        case "www.youtube.com":
                            videoID = uri.getQueryParameter("v");
                            break;
                    }
                    String thumbnailUrl = String.format("http://img.youtube.com/vi/%s/0.jpg", videoID);
                    urlLink.setType(UrlType.YOUTUBE);
                    urlLink.setThumbnailUrl(thumbnailUrl);
                }
                // Every link with a host is added, YouTube or not; only YouTube links get a type
                // and thumbnail here.
                message.getUrlLinkList().add(urlLink);
            }

        }
        // The DTO time is in seconds, and multiplying by 1000L in long arithmetic gives
        // milliseconds, so 1500 becomes 1500000 ms without int overflow.
        message.setDate(new Date(messageD.getTime() * 1000L));

        if (messageD.getDevice() != null) {
            // The device and info parts are optional and stay unset when absent; each present part
            // is mapped synchronously through a one-element Observable.
            Device device = Observable.just(messageD.getDevice()).map(new DeviceMapper()).toBlocking().first();
            message.setDevice(device);
        }

        // Converter receives all MessageAttr values and the DTO's attribute mask, and its result
        // becomes the message's attribute list.
        Converter<MessageAttr> messageAttrConverter = new Converter<>(MessageAttr.values());
        message.setAttrs(messageAttrConverter.getList(messageD.getAttributeMask()));

        MessageD.InfoD infoD = messageD.getInfo();
        if (infoD != null) {
            Message.Info info = Observable.just(infoD).map(new MessageInfoMapper()).toBlocking().first();
            message.setInfo(info);
        }

        return message;
    }

    public static class MessageInfoMapper extends BaseMapper implements Func1<MessageD.InfoD, Message.Info> {

        @Inject
        MessageInfoMapper() {
        }

        @Override
        public Message.Info call(MessageD.InfoD infoD) {
            // A null info DTO yields null, though MessageMapper only calls this with a non-null
            // one.
            if (infoD == null) return null;
            Message.Info info = new Message.Info();
            info.setM(infoD.getM());
            // The permission bit field goes through a Converter over all Permission values, just
            // as the message attribute mask does above.
            int permissionsBitFields = infoD.getPermissionsBitFields();
            Converter<Permission> converter = new Converter<>(Permission.values());
            info.setPermissionList(converter.getList(permissionsBitFields));
            return info;
        }
    }
}
