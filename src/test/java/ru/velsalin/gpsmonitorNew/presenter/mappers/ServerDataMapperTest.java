/*
 * Parses fixed server JSON with a Gson that has SafeTypeAdapterFactory registered, runs each DTO
 * through its mapper and checks the resulting view object field by field. The cases cover devices,
 * groups with a nested place, places with a fence, messages with links, and setting groups. For
 * setting groups it also checks the values map the group builds back after a value is changed.
 * Image links are compared against BaseMapper.basePicUrl() plus the relative path from the JSON,
 * so the asserts hold whatever the base URL is.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.model.gson.SafeTypeAdapterFactory;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Server JSON, read as the app reads it, mapped to the view objects the screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerDataMapperTest {

    /**
     * Registers the same factory as the app's reader, so the DTOs are filled the way the app fills
     * them.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SafeTypeAdapterFactory()).create();

    @Test
    public void device() {
        // The asserts below require permissions 5 to map to exactly [LOCATION, SMS] in that order,
        // and time 1500 to become 1500000 ms, so the mapper takes time as seconds.
        DeviceD d = gson.fromJson("{\"id\":7,\"name\":\"Маша\",\"img\":\"/a.png\","
                + "\"imgs\":{\"small\":[\"/s.png\"],\"medium\":[\"/m.png\"]},"
                + "\"permissions\":5,\"location\":{\"x\":55.7,\"y\":37.6,\"time\":1500},"
                + "\"mech\":\"fused\",\"period_w\":15}", DeviceD.class);
        Device device = new DeviceMapper().call(d);
        assertEquals(7, device.getId());
        // SMALL is expected from the first entry of imgs.small, while BIG is expected from the
        // top-level img rather than from imgs.
        assertEquals(BaseMapper.basePicUrl() + "/s.png", device.getMainImageLink(ImgSize.SMALL));
        assertEquals(BaseMapper.basePicUrl() + "/a.png", device.getMainImageLink(ImgSize.BIG));
        assertEquals(Arrays.asList(Permission.LOCATION, Permission.SMS), device.getPermissions());
        // x from the JSON (55.7) must come back as the latitude.
        assertEquals(55.7, device.getLocation().getLatitude(), 0);
        assertEquals(1500000L, device.getLocation().getTime());
        assertEquals(Integer.valueOf(15), device.getPeriodW());
        // period_i is absent from the JSON, so it must stay null and not default to 0.
        assertNull(device.getPeriodI());
    }

    @Test
    public void groupWithItsPlace() {
        // A negative id must come through the mapping unchanged.
        GroupD d = gson.fromJson("{\"id\":-3,\"name\":\"Семья\",\"min_age\":12,"
                + "\"place\":{\"id\":4,\"name\":\"Дом\",\"x\":55.0,\"y\":37.0,\"radius\":150,\"attribute\":1}}", GroupD.class);
        Group group = new GroupMapper().call(d);
        assertEquals(-3, group.getId());
        assertEquals(12, group.getMinAge());
        assertEquals("Дом", group.getPlace().getName());
        // The integer radius 150 from the JSON is read back as the double 150.0.
        assertEquals(150.0, group.getPlace().getRadius(), 0);
        // attribute 1 must make the place public; attribute 4, in the next test, must not.
        assertTrue(group.getPlace().isPublic());
    }

    @Test
    public void placeFenceAndPublicBit() {
        // No radius in the JSON, and three fence points given as x/y pairs.
        PlaceD d = gson.fromJson("{\"id\":9,\"name\":\"Школа\",\"attribute\":4,"
                + "\"fence\":[{\"x\":1.0,\"y\":2.0},{\"x\":1.5,\"y\":2.5},{\"x\":1.0,\"y\":3.0}]}", PlaceD.class);
        Place place = new PlaceMapper().call(d);
        assertFalse(place.isPublic());
        assertEquals(3, place.getFencePoints().size());
        // y of the second point (2.5) must come back as its longitude.
        assertEquals(2.5, place.getFencePoints().get(1).getLongitude(), 0);
        assertNull(place.getRadius());
    }

    @Test
    public void messageLinksDateAndAttributes() {
        // time 1000 in seconds must give a Date of 1000000 ms, attribute 3 must give DELIVERED
        // then READ, and the text holds two links.
        MessageD d = gson.fromJson("{\"id\":11,\"time\":1000,\"attribute\":3,"
                + "\"text\":\"смотри https://youtu.be/abc и https://example.org/x\"}", MessageD.class);
        Message message = new MessageMapper().call(d);
        assertEquals(1000000L, message.getDate().getTime());
        assertEquals(Arrays.asList(MessageAttr.DELIVERED, MessageAttr.READ), message.getAttrs());
        assertEquals(2, message.getUrlLinkList().size());
        // The youtu.be link comes first and must be typed YOUTUBE; the second link's type is not
        // checked.
        assertEquals(UrlType.YOUTUBE, message.getUrlLinkList().get(0).getType());
    }

    @Test
    public void settingsAndTheValuesTheySave() {
        // One setting of each type: a checkbox with save, a number with bounds, a select with a
        // selected option, and tabs whose selected tab carries a nested number setting.
        SettingGroupD d = gson.fromJson("{\"label\":\"Слежение\",\"items\":["
                + "{\"name\":\"gps\",\"title\":\"GPS\",\"type\":\"checkbox\",\"value\":\"1\",\"save\":1},"
                + "{\"name\":\"period\",\"type\":\"number\",\"value\":\"30\",\"min\":5,\"max\":600},"
                + "{\"name\":\"map_provider\",\"type\":\"select\",\"value\":\"osm\","
                + "\"options\":[{\"label\":\"Google\",\"value\":\"google\"},{\"label\":\"OSM\",\"value\":\"osm\",\"selected\":1}]},"
                + "{\"name\":\"mode\",\"type\":\"tabs\",\"tabs\":["
                + "{\"title\":\"Всегда\",\"value\":\"always\"},"
                + "{\"title\":\"По расписанию\",\"value\":\"schedule\",\"selected\":1,"
                + "\"items\":[{\"name\":\"from\",\"type\":\"number\",\"value\":\"8\"}]}]}]}", SettingGroupD.class);
        SettingGroup group = new SettingGroupMapper().call(d);
        Setting gps = group.getSettingList().get(0);
        assertEquals("GPS", gps.getLabel());
        assertTrue(gps.isOn());
        assertTrue(gps.isToSave());
        assertEquals(600, group.getSettingList().get(1).getMaxValue());
        // The tabs setting is the fourth entry (index 3); its second tab is marked selected, so
        // the initial index is 1.
        assertEquals(1, group.getSettingList().get(3).getInitialSelectedTabIndex());

        // Turned off after mapping, so the values map must reflect the current state, "0", and not
        // the JSON's value "1".
        gps.setOn(false);
        Map<String, String> values = group.getValuesMap();
        assertEquals("0", values.get("gps"));
        assertEquals("30", values.get("period"));
        // Here the field value and the selected option agree on osm, so either source would pass.
        assertEquals("osm", values.get("map_provider"));
        assertEquals("schedule", values.get("mode"));
        // The nested setting of the selected tab appears in the same flat map as the tab setting's
        // own value "schedule".
        assertEquals("8", values.get("from"));
    }
}
