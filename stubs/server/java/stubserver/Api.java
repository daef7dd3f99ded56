/*
 * Part of the stand-in for the app's server (see StubServer): one handler for each endpoint that
 * model.api.ApiInterface and model.other.OtherInterface declare, each answer computed from State
 * and the request. Every answer is HTTP 200 with an ApiResponse body: "status" 200 on success
 * (data in "item"), 204 for an empty page, otherwise the status that ApiResponse names
 * (401 unknown caller, 403, 404, 409, 422 with "inputs").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import stubserver.State.Device;
import stubserver.State.Group;
import stubserver.State.Loc;
import stubserver.State.Message;
import stubserver.State.Place;
import stubserver.State.TrackingPlace;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

class Api {

    private final State s;
    private final Random random = new Random();

    Api(State state) {
        this.s = state;
    }

    void register(StubServer server) {
        server.route("POST", "/file/upload", this::uploadFile);
        server.route("GET", "/files/{name}", this::file);
        server.route("HEAD", "/files/{name}", this::file);
        server.route("GET", "/qr.png", this::inviteQr);

        server.route("POST", "/device/register", this::registerDevice);
        server.route("GET", "/device/my", r -> item(s.deviceJson(me(r), me(r), true), r));
        server.route("POST", "/device/my", this::setMyDevice);
        server.route("GET", "/device/info", this::deviceInfo);
        server.route("GET", "/device/list", this::deviceList);
        server.route("GET", "/device/near", this::nearDevices);
        server.route("POST", "/device/edit", this::editDevice);
        server.route("POST", "/device/location_settings", this::setLocationSettings);
        server.route("POST", "/device/sound_on", this::soundOn);
        server.route("GET", "/device/movies", this::movies);

        server.route("GET", "/main/items", this::mainItems);
        server.route("POST", "/main/show", this::showOnMainScreen);
        server.route("GET", "/link/counts", this::linkCounts);

        server.route("POST", "/place/create", this::createPlace);
        server.route("POST", "/place/change", this::changePlace);
        server.route("GET", "/place/info", r -> item(State.placeJson(visiblePlace(me(r), r.needLong("place_id"))), r));
        server.route("GET", "/place/list", this::placeList);
        server.route("POST", "/place/delete", this::deletePlace);

        server.route("GET", "/tracking_place/list", this::trackingPlaces);
        server.route("GET", "/tracking_place/my", this::myTrackingPlaces);
        server.route("POST", "/tracking_place/add", this::addTrackingPlace);
        server.route("POST", "/tracking_place/delete", this::deleteTrackingPlace);
        server.route("POST", "/alarm/send", this::sendAlarm);

        server.route("GET", "/group/my", this::myGroups);
        server.route("GET", "/group/search", this::searchGroups);
        server.route("GET", "/group/info", this::groupInfo);
        server.route("POST", "/group/connect", this::connectGroup);
        server.route("POST", "/group/exit", this::exitGroup);
        server.route("POST", "/group/create", this::createGroup);
        server.route("POST", "/group/edit", this::editGroup);
        server.route("GET", "/group/devices", this::groupDevices);
        server.route("POST", "/group/exclude", this::excludeDevice);
        server.route("GET", "/group/code", this::groupCode);
        server.route("POST", "/group/add_place", this::addPlaceToGroup);
        server.route("POST", "/group/my_settings", this::setMyGroupSettings);

        server.route("GET", "/dialog/list", this::dialogList);
        server.route("GET", "/message/list", this::messageList);
        server.route("GET", "/message/warnings", this::warningList);
        server.route("POST", "/message/send", this::sendMessage);
        server.route("POST", "/message/read", this::markRead);
        server.route("POST", "/permission/request", this::requestPermissions);
        server.route("POST", "/permission/grant", this::grantPermissions);

        server.route("POST", "/rating/send", this::sendRating);
        server.route("POST", "/url/pull", this::pullUrl);

        server.route("GET", "/setting/groups", this::settingGroups);
        server.route("GET", "/setting/groups/new", r -> {
            me(r);
            return item(Settings.groupsJson(Settings.GROUP, new java.util.HashMap<>()), r);
        });
        server.route("POST", "/setting/save", r -> saveSettings(r, "from_group_id", "active_group_id"));
        server.route("POST", "/setting/set", r -> saveSettings(r, "group_id", "device_id"));

        server.route("POST", "/location/send", this::sendLocations);
        server.route("POST", "/contacts/upload", this::uploadContacts);
        server.route("GET", "/contacts/download", this::downloadContacts);

        server.route("GET", "/cap", r -> ok());
    }

    // ---- replies and the caller ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject item(JsonElement item, Req r) {
        JsonObject o = ok();
        // an empty page of a paged list is 204, which the app reads as the end of the list
        if (item.isJsonArray() && item.getAsJsonArray().size() == 0 && r.str("page") != null) o.addProperty("status", 204);
        o.add("item", item);
        return o;
    }

    /** The calling device: by login_token (the device id of the app), else by the session cookie. */
    Device me(Req r) throws Fail {
        String login = r.str("login_token");
        if (login != null) {
            Device d = s.byInstallId.get(login);
            if (d == null) throw new Fail(401, "Unknown device");
            String token = r.str("token");
            if (token != null) d.fcmToken = token;
            startSession(r, d);
            return d;
        }
        String sid = r.cookies.get(State.SESSION_COOKIE);
        Device d = sid == null ? null : s.bySession.get(sid);
        String token = r.str("token");
        if (d == null && token != null) {
            // a call that carries only a token (the location upload): the device's push token
            for (Device x : s.devices.values()) {
                if (token.equals(x.fcmToken) || token.equals(x.installId)) d = x;
            }
        }
        if (d == null) throw new Fail(401, "Not logged in");
        return d;
    }

    private void startSession(Req r, Device d) {
        if (d.session == null) {
            d.session = UUID.randomUUID().toString();
            s.bySession.put(d.session, d);
        }
        if (!d.session.equals(r.cookies.get(State.SESSION_COOKIE))) r.sessionToSet = d.session;
    }

    /** A confirmation flag: the field, or the same name among the inputs of a confirmation. */
    private static boolean confirmed(Req r) {
        List<String> values = r.params.get("confirm");
        if (values == null) return false;
        for (String v : values) {
            if (v.equals("1") || v.equalsIgnoreCase("true")) return true;
        }
        return false;
    }

    private Message addMessage(long from, long to, String text, String m, int permissions, boolean warning) {
        Message msg = new Message();
        msg.id = s.nextMessageId++;
        msg.from = from;
        msg.to = to;
        msg.time = State.now();
        msg.text = text;
        msg.m = m;
        msg.permissions = permissions;
        msg.warning = warning;
        s.messages.add(msg);
        return msg;
    }

    // ---- files ----

    private Object uploadFile(Req r) throws Fail {
        if (r.files.isEmpty()) throw new Fail(409, "No file sent");
        StubServer.Upload up = r.files.values().iterator().next();
        String ext = "";
        int dot = up.filename.lastIndexOf('.');
        if (dot >= 0) ext = up.filename.substring(dot);
        String name = (s.nextFileId++) + ext;
        s.files.put(name, up);
        JsonObject o = new JsonObject();
        o.addProperty("temp", "/files/" + name);
        o.addProperty("name", up.filename);
        o.addProperty("icon", "/files/" + name);
        o.addProperty("filesize", String.valueOf(up.data.length));
        return item(o, r);
    }

    private Object file(Req r) throws Fail {
        StubServer.Upload up = s.files.get(r.path("name"));
        if (up == null) throw new Fail(404, "No such file");
        return new StubServer.FileBody(up.data, up.contentType);
    }

    /** About's QR image: the QR code of the app's invite link (the address in its invite_app_text). */
    private Object inviteQr(Req r) {
        try {
            BitMatrix qr = new QRCodeWriter().encode(
                    "https://play.google.com/store/apps/details?id=ru.velsalin.gpsmonitorNew", BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) image.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new StubServer.FileBody(png.toByteArray(), "image/png");
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- devices ----

    /** Makes the device of the app's device id (login_token); without one, renews the caller's push token. */
    private Object registerDevice(Req r) throws Fail {
        String installId = r.str("login_token");
        Device d = installId == null ? me(r) : s.byInstallId.get(installId);
        if (d == null) {
            d = new Device();
            d.id = s.nextDeviceId++;
            d.installId = installId;
            s.devices.put(d.id, d);
            s.byInstallId.put(installId, d);
        }
        if (r.str("system_name") != null) d.lang = r.str("system_name");
        if (r.str("token") != null) d.fcmToken = r.str("token");
        Double lat = r.dbl("lat"), lon = r.dbl("lon");
        if (lat != null && lon != null) {
            Loc l = new Loc();
            l.x = lat;
            l.y = lon;
            l.time = State.now();
            d.track.add(l);
        }
        startSession(r, d);
        return item(s.deviceJson(d, d, true), r);
    }

    private Object setMyDevice(Req r) throws Fail {
        Device me = me(r);
        String phone = r.str("phone");
        if (phone != null) {
            if (phone.equals(me.phone) && !me.phoneConfirmed) {
                // the same phone again asks to confirm it: the server calls the phone, and the
                // last four digits of the calling number are the code
                String code = r.str("call_code");
                if (code == null || !code.equals(me.phoneCode)) {
                    me.phoneCode = String.format("%04d", random.nextInt(10000));
                    JsonArray inputs = new JsonArray();
                    JsonObject input = new JsonObject();
                    input.addProperty("type", "call");
                    input.addProperty("name", "call_code");
                    input.addProperty("required", 1);
                    input.addProperty("title", "Введите 4 последние цифры номера, с которого вам позвонят");
                    input.addProperty("max_length", 4);
                    inputs.add(input);
                    throw new Fail(422, code == null ? "Подтвердите номер телефона" : "Неверный код", inputs);
                }
                me.phoneConfirmed = true;
            } else if (!phone.equals(me.phone)) {
                me.phone = phone;
                me.phoneConfirmed = false;
                me.phoneTime = State.now();
            }
        }
        if (r.str("name") != null) me.name = r.str("name");
        if (r.str("img") != null) me.img = r.str("img");
        if (r.str("sound_on_disabled") != null) me.soundOnDisabled = r.flag("sound_on_disabled");
        if (r.str("gps_disabled") != null) me.gpsDisabled = r.flag("gps_disabled");
        return item(s.deviceJson(me, me, true), r);
    }

    /** A device that viewer knows: itself, one linked by permissions, messages or the phone book, or a fellow member of a group. */
    private Device known(Device viewer, long id) throws Fail {
        Device d = s.device(id);
        if (d.id == viewer.id || d.granted.containsKey(viewer.id) || viewer.granted.containsKey(d.id)
                || viewer.mainScreen.contains(d.id) || hasDialog(viewer, d)
                || (d.phone != null && viewer.contacts.containsKey(digits(d.phone)))) return d;
        for (Group g : s.groups.values()) {
            if (g.members.containsKey(viewer.id) && g.members.containsKey(d.id)) return d;
        }
        throw new Fail(403, "No access to device " + id);
    }

    private boolean hasDialog(Device a, Device b) {
        for (Message m : s.messages) {
            if ((m.from == a.id && m.to == b.id) || (m.from == b.id && m.to == a.id)) return true;
        }
        return false;
    }

    private Object deviceInfo(Req r) throws Fail {
        Device me = me(r);
        Long id = r.lng("device_id");
        Device d = id == null ? me : known(me, id);
        JsonObject o = s.deviceJson(me, d, r.flag("place_report"));
        if (!r.flag("phone_report") && d.id != me.id) o.remove("phone");
        return item(o, r);
    }

    private Object deviceList(Req r) throws Fail {
        Device me = me(r);
        String filter = r.need("filter");
        List<Device> out = new ArrayList<>();
        for (Device d : s.devices.values()) {
            if (d.id == me.id) continue;
            boolean monitored = d.granted.containsKey(me.id);    // d lets me watch it
            boolean monitoring = me.granted.containsKey(d.id);   // d watches me
            if (filter.equals("list_master") ? monitored
                    : filter.equals("list_slave") ? monitoring
                    : filter.equals("list_our") ? monitored && monitoring : false) out.add(d);
        }
        JsonArray a = new JsonArray();
        for (Device d : State.page(out, r.page())) a.add(s.deviceJson(me, d, false));
        return item(a, r);
    }

    private Object nearDevices(Req r) throws Fail {
        Device me = me(r);
        Loc mine = me.last();
        JsonArray a = new JsonArray();
        if (mine == null) return item(a, r);
        List<Device> near = new ArrayList<>();
        for (Device d : s.devices.values()) {
            if (d.id != me.id && d.last() != null && s.seesLocation(me, d)
                    && distance(mine.x, mine.y, d.last().x, d.last().y) <= 5000) near.add(d);
        }
        near.sort((p, q) -> Double.compare(distance(mine.x, mine.y, p.last().x, p.last().y),
                distance(mine.x, mine.y, q.last().x, q.last().y)));
        for (Device d : near) a.add(s.deviceJson(me, d, false));
        return item(a, r);
    }

    /** What I call another device and its picture; the device itself keeps its own. */
    private Object editDevice(Req r) throws Fail {
        Device me = me(r);
        Device d = known(me, r.needLong("device_id"));
        if (r.str("name") != null) d.aliases.put(me.id, r.str("name"));
        if (r.str("img") != null) d.aliasImgs.put(me.id, r.str("img"));
        return item(s.deviceJson(me, d, true), r);
    }

    private Object setLocationSettings(Req r) throws Fail {
        Device me = me(r);
        Long id = r.lng("device_id");
        Device d = id == null ? me : s.device(id);
        if (d.id != me.id && !d.granted.containsKey(me.id)) {
            throw new Fail(550, "No permission to change the location settings of device " + d.id);
        }
        String[][] fields = {{"mode", "mech"}, {"sync_type", "provider"}, {"time_flat", "period_i"},
                {"time_move", "period_m"}, {"time_bad", "period_w"}, {"time_good", "accuracy"}};
        for (String[] f : fields) {
            if (r.str(f[0]) != null) d.settings.put(f[1], r.str(f[0]));
        }
        if (d.id != me.id) addMessage(me.id, d.id, null, "set_settings", 0, false);
        return ok();
    }

    private Object soundOn(Req r) throws Fail {
        Device me = me(r);
        Device d = known(me, r.needLong("device_id"));
        if (d.soundOnDisabled) throw new Fail(403, "Sound on is disabled on this device");
        addMessage(me.id, d.id, null, "sound_on", 0, false);
        return ok();
    }

    private Object movies(Req r) throws Fail {
        Device me = me(r);
        Long id = r.lng("device_id");
        Device d = id == null ? me : known(me, id);
        if (!s.seesLocation(me, d)) throw new Fail(550, "No permission to see the location");
        long start = r.needLong("start"), end = r.needLong("end");
        JsonArray a = new JsonArray();
        for (Loc l : d.track) {
            if (l.time >= start && l.time <= end) a.add(State.locJson(l));
        }
        return item(a, r);
    }

    // ---- main screen ----

    private Object mainItems(Req r) throws Fail {
        Device me = me(r);
        List<Long> ids = new ArrayList<>(me.mainScreen);
        JsonArray a = new JsonArray();
        for (Long id : State.page(ids, r.page())) {
            JsonObject o = new JsonObject();
            if (id > 0) o.add("device", s.deviceJson(me, s.device(id), false));
            else o.add("group", s.groupJson(me, s.group(id)));
            a.add(o);
        }
        return item(a, r);
    }

    private Object showOnMainScreen(Req r) throws Fail {
        Device me = me(r);
        Long deviceId = r.lng("device_id"), groupId = r.lng("group_id");
        long id;
        if (deviceId != null) id = known(me, deviceId).id;
        else if (groupId != null) {
            Group g = s.group(groupId);
            if (!g.members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
            id = g.id;
        } else throw new Fail(409, "Neither device_id nor group_id");
        if (r.flag("show")) me.mainScreen.add(id);
        else me.mainScreen.remove(id);
        return ok();
    }

    private Object linkCounts(Req r) throws Fail {
        Device me = me(r);
        int groups = 0, children = 0;
        for (Group g : s.groups.values()) {
            if (g.members.containsKey(me.id) && !me.mainScreen.contains(g.id)) groups++;
        }
        for (Device d : s.devices.values()) {
            if (d.id != me.id && d.granted.containsKey(me.id) && !me.mainScreen.contains(d.id)) children++;
        }
        JsonObject o = ok();
        o.addProperty("groups", groups);
        o.addProperty("children", children);
        return o;
    }

    // ---- places ----

    private Place visiblePlace(Device me, long id) throws Fail {
        Place p = s.place(id);
        if (p.owner == me.id) return p;
        for (Group g : s.groups.values()) {
            if (g.placeId == p.id && g.members.containsKey(me.id)) return p;
        }
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.placeId == p.id && tp.deviceId == me.id) return p;
        }
        throw new Fail(403, "No access to place " + id);
    }

    private Place ownPlace(Device me, long id) throws Fail {
        Place p = s.place(id);
        if (p.owner != me.id) throw new Fail(403, "Not your place");
        return p;
    }

    /** Point and radius, or a polygon of at least three points. */
    private void shape(Place p, Req r, boolean creating) throws Fail {
        List<Double> fx = r.doubles("fence_x"), fy = r.doubles("fence_y");
        Double x = r.dbl("point_x"), y = r.dbl("point_y"), radius = r.dbl("radius");
        if (!fx.isEmpty() || !fy.isEmpty()) {
            if (fx.size() != fy.size() || fx.size() < 3) throw new Fail(409, "A fence needs three points or more");
            p.fence = new ArrayList<>();
            for (int i = 0; i < fx.size(); i++) p.fence.add(new double[]{fx.get(i), fy.get(i)});
            p.x = p.y = p.radius = null;
        } else if (x != null || y != null || radius != null) {
            if (x != null) p.x = x;
            if (y != null) p.y = y;
            if (radius != null) p.radius = radius;
            if (p.x == null || p.y == null || p.radius == null || p.radius <= 0) {
                throw new Fail(409, "A place needs a point and a radius above 0");
            }
            p.fence = null;
        } else if (creating) {
            throw new Fail(409, "A place needs a point and a radius, or a fence");
        }
    }

    private Object createPlace(Req r) throws Fail {
        Device me = me(r);
        Place p = new Place();
        p.name = r.need("name");
        p.owner = me.id;
        shape(p, r, true);
        p.id = s.nextPlaceId++;
        s.places.put(p.id, p);
        return item(State.placeJson(p), r);
    }

    private Object changePlace(Req r) throws Fail {
        Device me = me(r);
        Place p = ownPlace(me, r.needLong("place_id"));
        if (r.str("name") != null) p.name = r.str("name");
        shape(p, r, false);
        return item(State.placeJson(p), r);
    }

    private Object placeList(Req r) throws Fail {
        Device me = me(r);
        List<Place> out = new ArrayList<>();
        for (Place p : s.places.values()) {
            if (p.owner == me.id) out.add(p);
        }
        JsonArray a = new JsonArray();
        for (Place p : State.page(out, r.page())) a.add(State.placeJson(p));
        return item(a, r);
    }

    private Object deletePlace(Req r) throws Fail {
        Device me = me(r);
        Place p = ownPlace(me, r.needLong("place_id"));
        List<String> users = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (g.placeId == p.id) users.add("группа «" + g.name + "»");
        }
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.placeId == p.id) users.add("отслеживание устройства " + name(me, s.devices.get(tp.deviceId)));
        }
        if (!users.isEmpty() && !confirmed(r)) {
            throw new Fail(422, "Место «" + p.name + "» используется: " + String.join(", ", users)
                    + ". Удалить его?", new JsonArray());
        }
        for (Group g : s.groups.values()) {
            if (g.placeId == p.id) g.placeId = 0;
        }
        s.trackingPlaces.values().removeIf(tp -> tp.placeId == p.id);
        s.places.remove(p.id);
        return ok();
    }

    private String name(Device viewer, Device d) {
        if (d == null) return "";
        String alias = d.aliases.get(viewer.id);
        return alias != null ? alias : d.name != null ? d.name : String.valueOf(d.id);
    }

    // ---- tracking places ----

    private Object trackingPlaces(Req r) throws Fail {
        Device me = me(r);
        Device d = known(me, r.needLong("device_id"));
        JsonArray a = new JsonArray();
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.deviceId == d.id && (tp.owner == me.id || d.id == me.id)) a.add(s.trackingPlaceJson(tp));
        }
        return item(a, r);
    }

    private Object myTrackingPlaces(Req r) throws Fail {
        Device me = me(r);
        JsonArray a = new JsonArray();
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.deviceId == me.id) a.add(s.trackingPlaceJson(tp));
        }
        return item(a, r);
    }

    private Object addTrackingPlace(Req r) throws Fail {
        Device me = me(r);
        Device d = known(me, r.needLong("device_id"));
        if (d.id != me.id && !State.bit(d.granted.getOrDefault(me.id, 0), State.PERMISSION_LOCATION)) {
            throw new Fail(550, "No permission to track device " + d.id);
        }
        Place p = visiblePlace(me, r.needLong("place_id"));
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.deviceId == d.id && tp.placeId == p.id && tp.owner == me.id) throw new Fail(409, "The place is tracked already");
        }
        TrackingPlace tp = new TrackingPlace();
        tp.id = s.nextTrackingId++;
        tp.deviceId = d.id;
        tp.placeId = p.id;
        tp.owner = me.id;
        tp.locationUrl = r.str("location_url");
        Integer alarms = r.integer("alarms");
        tp.alarms = alarms == null ? 0 : alarms;
        tp.settings.put("alarm_fence_in", State.bit(tp.alarms, State.ALARM_FENCE_IN) ? "1" : "0");
        tp.settings.put("alarm_fence_out", State.bit(tp.alarms, State.ALARM_FENCE_OUT) ? "1" : "0");
        Loc last = d.last();
        tp.inFence = (byte) (last != null && inside(p, last.x, last.y) ? 1 : 0);
        s.trackingPlaces.put(tp.id, tp);
        return item(s.trackingPlaceJson(tp), r);
    }

    private Object deleteTrackingPlace(Req r) throws Fail {
        Device me = me(r);
        long id = r.needLong("place_id");
        TrackingPlace tp = s.trackingPlaces.get(id);
        if (tp == null) throw new Fail(404, "Tracking place " + id + " not found");
        if (tp.owner != me.id && tp.deviceId != me.id) throw new Fail(403, "Not your tracking place");
        s.trackingPlaces.remove(id);
        return ok();
    }

    /**
     * An alarm of the caller ("alarm": alarm_sos, the default, or low_battery), sent to the devices
     * given (or to all that watch it or share a group).
     */
    private Object sendAlarm(Req r) throws Fail {
        Device me = me(r);
        String alarm = r.str("alarm") == null ? "alarm_sos" : r.str("alarm");
        if (!alarm.equals("alarm_sos") && !alarm.equals("low_battery")) throw new Fail(409, "alarm: " + alarm);
        me.alarms |= 1 << (alarm.equals("alarm_sos") ? State.ALARM_SOS : State.ALARM_BATTERY_LOW);
        List<Long> targets = new ArrayList<>();
        for (String part : (r.str("device_ids") == null ? "" : r.str("device_ids")).split(",")) {
            if (part.trim().isEmpty()) continue;
            try {
                targets.add(known(me, Long.parseLong(part.trim())).id);
            } catch (NumberFormatException e) {
                throw new Fail(409, "device_ids: " + part);
            }
        }
        if (targets.isEmpty()) {
            for (Long viewer : me.granted.keySet()) targets.add(viewer);
        }
        for (Long t : targets) {
            // unless the receiver turned this alarm off for this device
            if (!"0".equals(me.settings.get(t + "." + alarm))) addMessage(me.id, t, null, alarm, 0, true);
        }
        return ok();
    }

    // ---- groups ----

    private List<Group> groupsOf(Device me) {
        List<Group> out = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (g.members.containsKey(me.id)) out.add(g);
        }
        return out;
    }

    private Object myGroups(Req r) throws Fail {
        Device me = me(r);
        JsonArray a = new JsonArray();
        for (Group g : State.page(byDistance(groupsOf(me), r.dbl("lat"), r.dbl("lon")), r.page())) a.add(s.groupJson(me, g));
        return item(a, r);
    }

    /** Public groups whose name holds the text, nearest first when a point is given. */
    private Object searchGroups(Req r) throws Fail {
        Device me = me(r);
        String filter = r.str("filter") == null ? "" : r.str("filter").toLowerCase();
        List<Group> found = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (!State.bit(g.attribute, State.GROUP_PUBLIC) || g.banned.contains(me.id)) continue;
            if (g.name.toLowerCase().contains(filter)) found.add(g);
        }
        JsonArray a = new JsonArray();
        for (Group g : State.page(byDistance(found, r.dbl("lat"), r.dbl("lon")), r.page())) a.add(s.groupJson(me, g));
        return item(a, r);
    }

    private List<Group> byDistance(List<Group> list, Double lat, Double lon) {
        if (lat != null && lon != null) {
            list.sort((p, q) -> Double.compare(groupDistance(p, lat, lon), groupDistance(q, lat, lon)));
        }
        return list;
    }

    private double groupDistance(Group g, double lat, double lon) {
        Place p = s.places.get(g.placeId);
        if (p == null) return Double.MAX_VALUE;
        if (p.x != null) return distance(lat, lon, p.x, p.y);
        return distance(lat, lon, p.fence.get(0)[0], p.fence.get(0)[1]);
    }

    private Group byIdOrCode(Req r) throws Fail {
        Long id = r.lng("group_id");
        if (id != null) return s.group(id);
        String code = normalizeCode(r.need("code"));
        for (Group g : s.groups.values()) {
            if (code.equals(g.code)) return g;
        }
        throw new Fail(404, "No group with this code");
    }

    private static String normalizeCode(String code) {
        return code.replace("-", "").replace(" ", "").toUpperCase();
    }

    private Object groupInfo(Req r) throws Fail {
        Device me = me(r);
        Group g = byIdOrCode(r);
        // by id: members and public groups only; by code: whoever has the code
        if (r.lng("group_id") != null && !g.members.containsKey(me.id) && !State.bit(g.attribute, State.GROUP_PUBLIC)) {
            throw new Fail(403, "A private group");
        }
        return item(s.groupJson(me, g), r);
    }

    private Object connectGroup(Req r) throws Fail {
        Device me = me(r);
        Group g = byIdOrCode(r);
        if (r.lng("group_id") != null && !State.bit(g.attribute, State.GROUP_PUBLIC)) {
            throw new Fail(403, "A private group is joined by its code");
        }
        if (g.banned.contains(me.id)) throw new Fail(403, "You are banned from this group");
        if (!g.members.containsKey(me.id)) g.members.put(me.id, (1 << State.MY_SOS_SEND) | (1 << State.MY_SOS_RECEIVE));
        return item(s.groupJson(me, g), r);
    }

    private Object exitGroup(Req r) throws Fail {
        Device me = me(r);
        Group g = s.group(r.needLong("group_id"));
        if (g.members.remove(me.id) == null) throw new Fail(409, "Not a member of the group");
        me.mainScreen.remove(g.id);
        if (g.members.isEmpty()) {
            s.groups.remove(g.id);
        } else if (!hasAdmin(g)) {
            Map.Entry<Long, Integer> first = g.members.entrySet().iterator().next();
            first.setValue(first.getValue() | (1 << State.MY_ADMIN));
        }
        return ok();
    }

    private static boolean hasAdmin(Group g) {
        for (int bits : g.members.values()) {
            if (State.bit(bits, State.MY_ADMIN)) return true;
        }
        return false;
    }

    private Group adminGroup(Device me, long id) throws Fail {
        Group g = s.group(id);
        if (!State.bit(g.members.getOrDefault(me.id, 0), State.MY_ADMIN)) throw new Fail(403, "Only the group's admin may do this");
        return g;
    }

    private Object createGroup(Req r) throws Fail {
        Device me = me(r);
        Group g = new Group();
        g.name = r.need("title");
        g.id = -(s.nextGroupId++);
        g.code = newCode();
        g.members.put(me.id, (1 << State.MY_ADMIN) | (1 << State.MY_SOS_SEND) | (1 << State.MY_SOS_RECEIVE));
        for (Settings.Def def : Settings.all(Settings.GROUP)) {
            String v = r.str(def.name);
            if (def.type.equals("checkbox")) v = v == null ? "0" : v;
            if (v != null) g.settings.put(def.name, v);
        }
        Settings.applyGroup(g);
        s.groups.put(g.id, g);
        me.mainScreen.add(g.id);
        return item(s.groupJson(me, g), r);
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
            boolean used = false;
            for (Group g : s.groups.values()) used |= b.toString().equals(g.code);
            if (!used) return b.toString();
        }
    }

    private Object editGroup(Req r) throws Fail {
        Device me = me(r);
        Group g = adminGroup(me, r.needLong("group_id"));
        if (r.str("title") != null) g.name = r.str("title");
        // the picture is the link of a file uploaded before
        String img = r.str("img");
        if (img != null) {
            if (!img.startsWith("/files/") || !s.files.containsKey(img.substring("/files/".length()))) throw new Fail(404, "No uploaded picture " + img);
            g.img = img;
        }
        return item(s.groupJson(me, g), r);
    }

    private Object groupDevices(Req r) throws Fail {
        Device me = me(r);
        Group g = s.group(r.needLong("group_id"));
        boolean member = g.members.containsKey(me.id);
        if (!member && !State.bit(g.attribute, State.GROUP_PUBLIC) && !r.flag("show")) throw new Fail(403, "A private group");
        List<Device> list = new ArrayList<>();
        boolean hidden = State.bit(g.attribute, 2) && !State.bit(g.members.getOrDefault(me.id, 0), State.MY_ADMIN);
        for (Long id : g.members.keySet()) {
            if (!hidden || id == me.id) list.add(s.device(id));
        }
        JsonArray a = new JsonArray();
        for (Device d : State.page(list, r.page())) {
            JsonObject o = s.deviceJson(me, d, false);
            o.addProperty("my_attribute", g.members.get(d.id));
            a.add(o);
        }
        return item(a, r);
    }

    private Object excludeDevice(Req r) throws Fail {
        Device me = me(r);
        Group g = adminGroup(me, r.needLong("group_id"));
        Device d = s.device(r.needLong("device_id"));
        if (!g.members.containsKey(d.id)) throw new Fail(404, "The device is not in the group");
        if (d.id == me.id) throw new Fail(409, "Use exit to leave the group");
        g.members.remove(d.id);
        d.mainScreen.remove(g.id);
        // the app asks before it calls, and sends its ban flag as "confirm"
        if (confirmed(r)) g.banned.add(d.id);
        return ok();
    }

    private Object groupCode(Req r) throws Fail {
        Device me = me(r);
        Group g = s.group(r.needLong("group_id"));
        if (!g.members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
        JsonObject o = ok();
        o.addProperty("code", g.code);
        return o;
    }

    private Object addPlaceToGroup(Req r) throws Fail {
        Device me = me(r);
        Group g = adminGroup(me, r.needLong("group_id"));
        g.placeId = visiblePlace(me, r.needLong("place_id")).id;
        return ok();
    }

    private Object setMyGroupSettings(Req r) throws Fail {
        Device me = me(r);
        Group g = s.group(r.needLong("group_id"));
        if (!g.members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
        for (String key : new String[]{"alias", "comment", "clear_zones_level"}) {
            if (r.str(key) != null) g.settings.put(me.id + "." + key, r.str(key));
        }
        return ok();
    }

    // ---- dialogs and messages ----

    /** The messages between me and a correspondent: a device, or a group (negative id). */
    private List<Message> conversation(Device me, long with) {
        List<Message> out = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.warning) continue;
            boolean in = with < 0 ? m.to == with
                    : (m.from == me.id && m.to == with) || (m.from == with && m.to == me.id);
            if (in) out.add(m);
        }
        return out;
    }

    private Object dialogList(Req r) throws Fail {
        Device me = me(r);
        List<Long> correspondents = new ArrayList<>();
        List<Message> lasts = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            Message m = s.messages.get(i);
            if (m.warning) continue;
            Long with = null;
            if (m.to < 0 && s.groups.containsKey(m.to) && s.groups.get(m.to).members.containsKey(me.id)) with = m.to;
            else if (m.from == me.id && m.to > 0) with = m.to;
            else if (m.to == me.id) with = m.from;
            if (with != null && !correspondents.contains(with)) {
                correspondents.add(with);
                lasts.add(m);
            }
        }
        JsonArray a = new JsonArray();
        int from = r.page() * 30;
        for (int i = from; i < Math.min(correspondents.size(), from + 30); i++) {
            long with = correspondents.get(i);
            JsonObject o = new JsonObject();
            if (with < 0) o.add("group", s.groupJson(me, s.group(with)));
            else o.add("device", s.deviceJson(me, s.device(with), false));
            o.add("message", s.messageJson(me, lasts.get(i)));
            a.add(o);
        }
        return item(a, r);
    }

    private Object messageList(Req r) throws Fail {
        Device me = me(r);
        long with = r.needLong("device_id");
        if (with < 0 && !s.group(with).members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
        if (with > 0) known(me, with);
        List<Message> list = conversation(me, with);
        java.util.Collections.reverse(list); // newest first
        JsonArray a = new JsonArray();
        for (Message m : State.page(list, r.page())) {
            a.add(s.messageJson(me, m));
            // what the caller has now seen is read
            if (m.from != me.id) m.readBy.add(me.id);
        }
        return item(a, r);
    }

    private Object warningList(Req r) throws Fail {
        Device me = me(r);
        JsonArray a = new JsonArray();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            Message m = s.messages.get(i);
            if (m.warning && m.to == me.id) {
                a.add(s.messageJson(me, m));
                m.readBy.add(me.id);
            }
        }
        return item(a, r);
    }

    private Object sendMessage(Req r) throws Fail {
        Device me = me(r);
        long to = r.needLong("device_id");
        Long toDevice = r.lng("to_device_id");
        String text = r.str("text");
        if (text == null) throw new Fail(409, "Empty message");
        if (to < 0) {
            Group g = s.group(to);
            if (!g.members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
            if (toDevice != null) {
                // a private message to one member of the group
                if (!g.members.containsKey(toDevice)) throw new Fail(404, "No such member");
                to = toDevice;
            }
        } else {
            s.device(to);
        }
        addMessage(me.id, to, text, null, 0, false);
        return ok();
    }

    /** Marks one message that the caller got as read (a permission request answered by deny). */
    private Object markRead(Req r) throws Fail {
        Device me = me(r);
        long id = r.needLong("dialog_id");
        for (Message m : s.messages) {
            if (m.id == id && (m.to == me.id || (m.to < 0 && m.from != me.id))) {
                m.readBy.add(me.id);
                return ok();
            }
        }
        throw new Fail(404, "Message " + id + " not found");
    }

    private Object requestPermissions(Req r) throws Fail {
        Device me = me(r);
        Device d = s.device(r.needLong("device_id"));
        int permissions = r.integer("permissions") == null ? 0 : r.integer("permissions");
        if (permissions == 0) throw new Fail(409, "No permissions asked");
        if (d.id == me.id) throw new Fail(409, "A device can't ask itself");
        // what is granted already is not asked again
        int missing = permissions & ~d.granted.getOrDefault(me.id, 0);
        if (missing == 0) return ok("Разрешения уже получены");
        addMessage(me.id, d.id, null, "get_permission", missing, false);
        return ok();
    }

    /** The caller grants (or with 0 takes back) permissions to the device that asked. */
    private Object grantPermissions(Req r) throws Fail {
        Device me = me(r);
        Device asker = s.device(r.needLong("device_id"));
        int permissions = r.integer("permissions") == null ? 0 : r.integer("permissions");
        if (permissions == 0) me.granted.remove(asker.id);
        else me.granted.put(asker.id, permissions);
        for (Message m : s.messages) {
            if (m.from == asker.id && m.to == me.id && "get_permission".equals(m.m)) m.readBy.add(me.id);
        }
        addMessage(me.id, asker.id, null, "set_permission", permissions, false);
        return ok();
    }

    // ---- rating, URL ----

    private Object sendRating(Req r) throws Fail {
        Device me = me(r);
        Integer rating = r.integer("rating");
        if (rating == null || rating < 1 || rating > 5) throw new Fail(409, "Rating must be 1 to 5");
        State.Rating x = new State.Rating();
        x.device = me.id;
        x.rating = rating;
        x.comment = r.str("comment");
        x.reason = r.str("reason");
        x.photo = r.str("photo");
        s.ratings.add(x);
        return ok();
    }

    /** A URL read from a QR code: an invitation to a group (…/CODE) joins it. */
    private Object pullUrl(Req r) throws Fail {
        Device me = me(r);
        String url = r.need("url");
        if (!url.startsWith("https://")) throw new Fail(409, "Only https links");
        String tail = url.replaceAll("/+$", "");
        String code = normalizeCode(tail.substring(tail.lastIndexOf('/') + 1));
        for (Group g : s.groups.values()) {
            if (code.equals(g.code)) {
                if (g.banned.contains(me.id)) throw new Fail(403, "You are banned from this group");
                g.members.putIfAbsent(me.id, (1 << State.MY_SOS_SEND) | (1 << State.MY_SOS_RECEIVE));
                return ok("Вы в группе «" + g.name + "»");
            }
        }
        throw new Fail(404, "The link leads nowhere");
    }

    // ---- settings ----

    /**
     * The settings object: link "group" (group_id) or "device"; for a device, group_id is the
     * device (none: my own) and device_id a tracked place of it. Returns the stored values and
     * the kind of catalogue.
     */
    private Object[] settingsTarget(Device me, String link, Long id, Long placeId) throws Fail {
        if ("group".equals(link)) {
            if (id == null) throw new Fail(409, "group_id is not specified");
            Group g = s.group(id);
            if (!g.members.containsKey(me.id)) throw new Fail(403, "Not a member of the group");
            return new Object[]{g.settings, Settings.GROUP, g};
        }
        Device d = id == null ? me : known(me, id);
        if (placeId != null) {
            for (TrackingPlace tp : s.trackingPlaces.values()) {
                if (tp.deviceId == d.id && tp.placeId == placeId && (tp.owner == me.id || d.id == me.id)) {
                    return new Object[]{tp.settings, Settings.TRACKING_PLACE, tp};
                }
            }
            throw new Fail(404, "The place is not tracked for this device");
        }
        if (d.id == me.id) return new Object[]{d.settings, Settings.MY_DEVICE, d};
        String prefix = me.id + ".";
        Map<String, String> view = new java.util.HashMap<>();
        for (Map.Entry<String, String> e : d.settings.entrySet()) {
            if (e.getKey().startsWith(prefix)) view.put(e.getKey().substring(prefix.length()), e.getValue());
        }
        return new Object[]{view, Settings.OTHER_DEVICE, d};
    }

    @SuppressWarnings("unchecked")
    private void store(Device me, Object[] target, String name, String value) throws Fail {
        Settings.Def def = Settings.find((String) target[1], name);
        if (def == null) throw new Fail(404, "No setting " + name);
        def.check(value);
        if (target[2] instanceof Group && !State.bit(((Group) target[2]).members.getOrDefault(me.id, 0), State.MY_ADMIN)) {
            throw new Fail(403, "Only the group's admin may do this");
        }
        if (target[1] == Settings.OTHER_DEVICE) ((Device) target[2]).settings.put(me.id + "." + name, value);
        else ((Map<String, String>) target[0]).put(name, value);
        if (target[2] instanceof Group) Settings.applyGroup((Group) target[2]);
        if (target[2] instanceof TrackingPlace) Settings.applyTrackingPlace((TrackingPlace) target[2]);
    }

    @SuppressWarnings("unchecked")
    private Object settingGroups(Req r) throws Fail {
        Device me = me(r);
        Object[] target = settingsTarget(me, r.str("link"), r.lng("group_id"), r.lng("device_id"));
        return item(Settings.groupsJson((String) target[1], (Map<String, String>) target[0]), r);
    }

    /** Stores each setting of the object that the fields name; idField and placeField name it. */
    private Object saveSettings(Req r, String idField, String placeField) throws Fail {
        Device me = me(r);
        Object[] target = settingsTarget(me, r.str("type"), r.lng(idField), r.lng(placeField));
        int saved = 0;
        for (Settings.Def def : Settings.all((String) target[1])) {
            if (r.str(def.name) != null) {
                store(me, target, def.name, r.str(def.name));
                saved++;
            }
        }
        if (saved == 0) throw new Fail(404, "No such setting");
        return ok();
    }

    // ---- locations and contacts ----

    private static String unzipFirst(byte[] zip) throws Fail {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry e = in.getNextEntry();
            if (e == null) throw new Fail(409, "Empty zip");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Fail(409, "Not a zip: " + e.getMessage());
        }
    }

    private Object sendLocations(Req r) throws Fail {
        Device me = me(r);
        StubServer.Upload up = r.files.get("locations");
        if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
        if (up == null) throw new Fail(409, "No locations sent");
        JsonElement json = new JsonParser().parse(unzipFirst(up.data));
        List<Loc> received = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("x") || !o.has("y") || o.get("x").isJsonNull() || o.get("y").isJsonNull()) continue;
            Loc l = new Loc();
            l.x = o.get("x").getAsDouble();
            l.y = o.get("y").getAsDouble();
            long t = o.has("time") ? o.get("time").getAsLong() : State.now();
            l.time = t > 100_000_000_000L ? t / 1000 : t; // milliseconds become seconds
            if (o.has("to") && !o.get("to").isJsonNull()) {
                long to = o.get("to").getAsLong();
                l.to = to > 100_000_000_000L ? to / 1000 : to;
            }
            if (o.has("accuracy") && !o.get("accuracy").isJsonNull()) l.accuracy = o.get("accuracy").getAsFloat();
            if (o.has("info") && !o.get("info").isJsonNull()) {
                l.info = o.get("info").isJsonPrimitive() ? o.get("info").getAsString() : o.get("info").toString();
            }
            received.add(l);
        }
        received.sort((p, q) -> Long.compare(p.time, q.time));
        for (Loc l : received) {
            me.track.add(l);
            checkFences(me, l);
        }
        me.track.sort((p, q) -> Long.compare(p.time, q.time));
        JsonObject o = ok();
        // GPS is asked for while someone may watch the device
        boolean watched = false;
        for (int bits : me.granted.values()) watched |= State.bit(bits, State.PERMISSION_LOCATION);
        o.addProperty("send_gps", watched ? 1 : 0);
        return o;
    }

    /** A position may take a device into or out of a tracked place: the tracker gets the alarm. */
    private void checkFences(Device d, Loc l) {
        for (TrackingPlace tp : s.trackingPlaces.values()) {
            if (tp.deviceId != d.id) continue;
            Place p = s.places.get(tp.placeId);
            if (p == null) continue;
            byte now = (byte) (inside(p, l.x, l.y) ? 1 : 0);
            if (now != tp.inFence) {
                tp.inFence = now;
                int alarm = now == 1 ? State.ALARM_FENCE_IN : State.ALARM_FENCE_OUT;
                if (State.bit(tp.alarms, alarm) && tp.owner != d.id) {
                    addMessage(d.id, tp.owner, p.name, now == 1 ? "alarm_fence_in" : "alarm_fence_out", 0, true);
                }
            }
        }
    }

    static boolean inside(Place p, double x, double y) {
        if (p.x != null) return distance(x, y, p.x, p.y) <= p.radius;
        boolean in = false;
        List<double[]> f = p.fence;
        for (int i = 0, j = f.size() - 1; i < f.size(); j = i++) {
            double[] a = f.get(i), b = f.get(j);
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    /** Metres between two points given in degrees. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object uploadContacts(Req r) throws Fail {
        Device me = me(r);
        StubServer.Upload up = r.files.get("contacts");
        if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
        if (up == null) throw new Fail(409, "No contacts sent");
        JsonElement json = new JsonParser().parse(unzipFirst(up.data));
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String name = c.has("name") && !c.get("name").isJsonNull() ? c.get("name").getAsString() : null;
            JsonElement phones = c.get("phones");
            if (phones == null || !phones.isJsonArray()) continue;
            for (JsonElement p : phones.getAsJsonArray()) {
                JsonObject po = p.getAsJsonObject();
                if (po.has("number") && !po.get("number").isJsonNull()) {
                    String number = digits(po.get("number").getAsString());
                    me.contacts.put(number, name);
                    me.keys.put(number, c.get("lookupKey"));
                }
            }
        }
        return ok();
    }

    private static String digits(String phone) {
        String d = phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    /** My contacts that use the app (their phone is a device's), changed since "from". */
    private Object downloadContacts(Req r) throws Fail {
        Device me = me(r);
        long from = r.lng("from") == null ? 0 : r.lng("from");
        JsonArray a = new JsonArray();
        for (Device d : s.devices.values()) {
            if (d.id == me.id || d.phone == null || d.phoneTime < from) continue;
            String key = digits(d.phone);
            if (!me.contacts.containsKey(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", me.contacts.get(key));
            o.addProperty("phone", d.phone);
            JsonObject device = s.deviceJson(me, d, false);
            device.add("key", me.keys.get(key));
            o.add("device", device);
            a.add(o);
        }
        return item(a, r);
    }
}
