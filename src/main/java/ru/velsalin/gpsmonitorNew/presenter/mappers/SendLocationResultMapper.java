/*
 * Converts the location-send response DTO into a SendLocationResult, turning its integer flag into
 * a boolean.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.SendLocationResultD;
import ru.velsalin.gpsmonitorNew.presenter.vo.SendLocationResult;

import rx.functions.Func1;

public class SendLocationResultMapper extends BaseMapper implements Func1<SendLocationResultD, SendLocationResult> {

    @Inject
    public SendLocationResultMapper() {
    }

    @Override
    public SendLocationResult call(SendLocationResultD sendLocationResultD) {
        if (sendLocationResultD == null) return null;
        SendLocationResult result = new SendLocationResult();
        // Any non-zero value, such as 1 or -1, means true, and only 0 means false; a null DTO
        // yields null.
        result.setNeedSendGPS(sendLocationResultD.getNeedSendGps() != 0);
        return result;
    }
}
