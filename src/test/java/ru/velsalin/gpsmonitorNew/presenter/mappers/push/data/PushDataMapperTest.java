/*
 * Builds push data maps from alternating key/value strings, runs them through PushDataMapper and
 * checks which PushData subclass comes back and how its fields are converted. The key "m" picks
 * the type. Ids arrive as strings and come back as Long, coordinates come back as double, image
 * paths gain BaseMapper.basePicUrl(), and a permissions number becomes a list of Permission. A
 * type the mapper does not know, or a map without "m", yields UnknownPD holding the raw map.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.AlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SosAlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.UnknownPD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A push's data map becomes the data object of the type named by "m".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDataMapperTest {

    private static Map<String, String> push(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Reads the arguments two at a time; an odd count would make keyValues[i + 1] throw, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void messageFromAGroup() {
        PushData data = new PushDataMapper().call(push("m", "message", "id", "5", "text", "Привет",
                "group_id", "-2", "group_name", "Семья", "group_img", "/g.png"));
        MessagePD pd = (MessagePD) data;
        assertEquals(PushType.MESSAGE, pd.getType());
        assertEquals("Привет", pd.getText());
        // group_id "-2" must parse to Long -2.
        assertEquals(Long.valueOf(-2), pd.getGroupId());
        assertEquals(BaseMapper.basePicUrl() + "/g.png", pd.getGroupImgLink());
        // The push has no device_id, so getDeviceId must be null rather than 0.
        assertNull(pd.getDeviceId());
    }

    @Test
    public void alarmsCarryDeviceAndPosition() {
        // alarm_sos must give a SosAlarmPD, which the cast shows is an AlarmPD; x is read as the
        // latitude.
        AlarmPD sos = (AlarmPD) new PushDataMapper().call(push("m", "alarm_sos", "device_id", "3",
                "device_name", "Маша", "x", "55.5", "y", "37.5"));
        assertTrue(sos instanceof SosAlarmPD);
        assertEquals(Long.valueOf(3), sos.getDeviceId());
        assertEquals(55.5, sos.getLatitude(), 0);

        // A fence alarm carries its place, with place_id parsed to Long.
        FenceAlarmPD out = (FenceAlarmPD) new PushDataMapper().call(push("m", "alarm_fence_out",
                "device_id", "3", "place_id", "8", "place_name", "Школа"));
        assertEquals(PushType.ALARM_FENCE_OUT, out.getType());
        assertEquals("Школа", out.getPlaceName());
        assertEquals(Long.valueOf(8), out.getPlaceId());
    }

    @Test
    public void permissionRequestListsThePermissions() {
        // id becomes the message id, and permissions 9 must give LOCATION then UNLIMITED.
        ConfirmPermissionsPD pd = (ConfirmPermissionsPD) new PushDataMapper().call(push("m", "get_permission",
                "id", "12", "device_id", "4", "permissions", "9"));
        assertEquals(Long.valueOf(12), pd.getMessageId());
        assertEquals(Arrays.asList(Permission.LOCATION, Permission.UNLIMITED), pd.getPermissionList());
    }

    @Test
    public void unknownOrMissingTypeKeepsTheRawMap() {
        PushData unknown = new PushDataMapper().call(push("m", "something_new", "a", "b"));
        assertEquals(PushType.UNKNOWN, unknown.getType());
        assertEquals("b", ((UnknownPD) unknown).getMap().get("a"));
        // A map with no "m" at all must also give UnknownPD instead of throwing.
        assertTrue(new PushDataMapper().call(push("a", "b")) instanceof UnknownPD);
    }
}
