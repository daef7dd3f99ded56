/*
 * Part of the stand-in for the app's server (see StubServer): everything the server knows, kept in
 * memory, and the JSON views of it in the shapes that the app's DTOs read (DeviceD, GroupD, PlaceD,
 * MessageD, ...). Device ids are positive, group ids negative, as the app tells them apart by sign.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    static final String SESSION_COOKIE = "sid";

    // Bits as the app's enums read them (getIndex of presenter.vo.*).
    static final int STATUS_READY = 0, STATUS_MONITORING = 2, STATUS_GPS_DISABLED = 3, STATUS_CONFIRMED = 5, STATUS_WARNING = 8;
    static final int PERMISSION_LOCATION = 0;
    static final int GROUP_PUBLIC = 0;
    static final int MY_SOS_SEND = 0, MY_SOS_RECEIVE = 1, MY_BAN = 3, MY_MAIN_SCREEN = 4, MY_ADMIN = 8;
    static final int ALARM_FENCE_OUT = 0, ALARM_FENCE_IN = 1, ALARM_BATTERY_LOW = 2, ALARM_SOS = 4;
    static final int MSG_DELIVERED = 0, MSG_READ = 1;

    long nextDeviceId = 1, nextGroupId = 1, nextPlaceId = 1, nextTrackingId = 1, nextMessageId = 1, nextFileId = 1;

    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<String, Device> byInstallId = new HashMap<>();
    final Map<String, Device> bySession = new HashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Place> places = new LinkedHashMap<>();
    final Map<Long, TrackingPlace> trackingPlaces = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, StubServer.Upload> files = new HashMap<>();
    final List<Rating> ratings = new ArrayList<>();

    static class Device {
        long id;
        String installId, fcmToken, lang, session;
        String name, phone, img;
        String phoneCode;
        long phoneTime;
        /** uploaded phone book: phone digits -> contact name */
        final Map<String, String> contacts = new HashMap<>();
        /** the lookup key sent with each of those phones: phone digits -> key */
        final Map<String, JsonElement> keys = new HashMap<>();
        boolean phoneConfirmed, gpsDisabled, soundOnDisabled;
        int alarms;
        final List<Loc> track = new ArrayList<>();
        /** permission bits this device has granted to others: viewer id -> bits */
        final Map<Long, Integer> granted = new HashMap<>();
        /** what others call this device: viewer id -> name */
        final Map<Long, String> aliases = new HashMap<>();
        final Map<Long, String> aliasImgs = new HashMap<>();
        /** the home screen: device ids (positive) and group ids (negative), in the order added */
        final Set<Long> mainScreen = new LinkedHashSet<>();
        /** setting name -> value, for "device" settings of this device */
        final Map<String, String> settings = new HashMap<>();

        Loc last() {
            return track.isEmpty() ? null : track.get(track.size() - 1);
        }
    }

    static class Loc {
        double x, y;
        Float accuracy;
        long time;
        Long to;
        String info;
    }

    static class Group {
        long id;
        String name, img, code;
        long placeId;
        int attribute, minAge;
        /** member device id -> my_attribute bits */
        final Map<Long, Integer> members = new LinkedHashMap<>();
        final Set<Long> banned = new LinkedHashSet<>();
        final Map<String, String> settings = new HashMap<>();
    }

    static class Place {
        long id, owner;
        String name;
        Double x, y, radius;
        List<double[]> fence;
    }

    static class TrackingPlace {
        long id, deviceId, placeId, owner;
        int alarms;
        byte inFence;
        String locationUrl;
        final Map<String, String> settings = new HashMap<>();
    }

    static class Message {
        long id, from, time;
        /** a device id, or a group id (negative) */
        long to;
        String text;
        /** "message", "get_permission", "set_permission", "alarm_sos", "sound_on", ... */
        String m;
        int permissions;
        boolean warning;
        final Set<Long> readBy = new LinkedHashSet<>();
    }

    static class Rating {
        long device;
        int rating;
        String comment, reason, photo;
    }

    // ---- lookups ----

    Device device(long id) throws StubServer.Fail {
        Device d = devices.get(id);
        if (d == null) throw new StubServer.Fail(404, "Device " + id + " not found");
        return d;
    }

    Group group(long id) throws StubServer.Fail {
        Group g = groups.get(id);
        if (g == null) throw new StubServer.Fail(404, "Group " + id + " not found");
        return g;
    }

    Place place(long id) throws StubServer.Fail {
        Place p = places.get(id);
        if (p == null) throw new StubServer.Fail(404, "Place " + id + " not found");
        return p;
    }

    static boolean bit(int bits, int index) {
        return (bits & (1 << index)) != 0;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** true when viewer may see where d is: itself, granted LOCATION, or a fellow group member */
    boolean seesLocation(Device viewer, Device d) {
        if (viewer.id == d.id) return true;
        if (bit(d.granted.getOrDefault(viewer.id, 0), PERMISSION_LOCATION)) return true;
        for (Group g : groups.values()) {
            if (g.members.containsKey(viewer.id) && g.members.containsKey(d.id)) return true;
        }
        return false;
    }

    boolean hasUnreadWarnings(Device d) {
        for (Message msg : messages) {
            if (msg.warning && msg.to == d.id && !msg.readBy.contains(d.id)) return true;
        }
        return false;
    }

    // ---- JSON views ----

    JsonObject deviceJson(Device viewer, Device d, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        String alias = d.aliases.get(viewer.id);
        o.addProperty("name", alias != null ? alias : d.name);
        if (alias != null) o.addProperty("my_name", alias);
        String img = d.aliasImgs.containsKey(viewer.id) ? d.aliasImgs.get(viewer.id) : d.img;
        if (img != null) {
            o.addProperty("img", img);
            JsonObject imgs = new JsonObject();
            for (String size : new String[]{"small", "medium", "big"}) {
                JsonArray a = new JsonArray();
                a.add(img);
                imgs.add(size, a);
            }
            o.add("imgs", imgs);
        }
        if (viewer.id == d.id || d.granted.containsKey(viewer.id) || full) o.addProperty("phone", d.phone);
        int status = 1 << STATUS_READY;
        if (d.gpsDisabled) status |= 1 << STATUS_GPS_DISABLED;
        if (d.phoneConfirmed) status |= 1 << STATUS_CONFIRMED;
        if (!d.granted.isEmpty()) status |= 1 << STATUS_MONITORING;
        if (viewer.id == d.id && hasUnreadWarnings(d)) status |= 1 << STATUS_WARNING;
        o.addProperty("status", status);
        o.addProperty("permissions", viewer.id == d.id ? 0 : d.granted.getOrDefault(viewer.id, 0));
        o.addProperty("alarms", d.alarms);
        Loc last = d.last();
        if (last != null && seesLocation(viewer, d)) o.add("location", locJson(last));
        if (viewer.id == d.id) {
            o.addProperty("map_provider", d.settings.getOrDefault("map_provider", "gmaps"));
            for (String key : new String[]{"mech", "provider"}) {
                if (d.settings.containsKey(key)) o.addProperty(key, d.settings.get(key));
            }
            for (String key : new String[]{"period_i", "period_w", "period_m", "accuracy"}) {
                if (d.settings.containsKey(key)) o.addProperty(key, Integer.valueOf(d.settings.get(key)));
            }
            // MySetting bits: GPS_DISABLED 0, GPS_ON_PUSH 1, SLEEP_IN_FENCE 2
            String[] checks = {"DEVICE_SETTINGS_GPS", "device_settings_gps_on_push", "device_settings_sleep_in_fence"};
            int bits = 0;
            for (int i = 0; i < checks.length; i++) {
                if ("1".equals(d.settings.getOrDefault(checks[i], Settings.find(Settings.MY_DEVICE, checks[i]).value))) bits |= 1 << i;
            }
            o.addProperty("settings", bits);
        }
        if (full) {
            JsonArray tps = new JsonArray();
            for (TrackingPlace tp : trackingPlaces.values()) {
                if (tp.deviceId == d.id && (tp.owner == viewer.id || d.id == viewer.id)) tps.add(trackingPlaceJson(tp));
            }
            o.add("places", tps);
            o.addProperty("in_fence", inAnyFence(d));
        }
        return o;
    }

    boolean inAnyFence(Device d) {
        for (TrackingPlace tp : trackingPlaces.values()) {
            if (tp.deviceId == d.id && tp.inFence != 0) return true;
        }
        return false;
    }

    static JsonObject locJson(Loc l) {
        JsonObject o = new JsonObject();
        o.addProperty("x", l.x);
        o.addProperty("y", l.y);
        o.addProperty("time", l.time);
        if (l.to != null) o.addProperty("to", l.to);
        if (l.accuracy != null) o.addProperty("accuracy", l.accuracy);
        if (l.info != null) o.addProperty("info", l.info);
        return o;
    }

    JsonObject groupJson(Device viewer, Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        if (g.img != null) {
            o.addProperty("img", g.img);
            JsonObject imgs = new JsonObject();
            for (String size : new String[]{"small", "medium", "big"}) {
                JsonArray a = new JsonArray();
                a.add(g.img);
                imgs.add(size, a);
            }
            o.add("imgs", imgs);
        }
        Place p = places.get(g.placeId);
        if (p != null) o.add("place", placeJson(p));
        o.addProperty("attribute", g.attribute);
        int my = g.members.getOrDefault(viewer.id, 0);
        if (g.banned.contains(viewer.id)) my |= 1 << MY_BAN;
        if (viewer.mainScreen.contains(g.id)) my |= 1 << MY_MAIN_SCREEN;
        o.addProperty("my_attribute", my);
        o.addProperty("min_age", g.minAge);
        return o;
    }

    static JsonObject placeJson(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        if (p.x != null) o.addProperty("x", p.x);
        if (p.y != null) o.addProperty("y", p.y);
        if (p.radius != null) o.addProperty("radius", p.radius);
        if (p.fence != null) {
            JsonArray a = new JsonArray();
            for (double[] pt : p.fence) {
                JsonObject po = new JsonObject();
                po.addProperty("x", pt[0]);
                po.addProperty("y", pt[1]);
                a.add(po);
            }
            o.add("fence", a);
        }
        return o;
    }

    JsonObject trackingPlaceJson(TrackingPlace tp) {
        JsonObject o = new JsonObject();
        o.addProperty("id", tp.id);
        o.addProperty("in_fence", tp.inFence);
        o.addProperty("alarms", tp.alarms);
        Place p = places.get(tp.placeId);
        if (p != null) o.add("place", placeJson(p));
        return o;
    }

    JsonObject messageJson(Device viewer, Message msg) {
        JsonObject o = new JsonObject();
        o.addProperty("id", msg.id);
        o.addProperty("time", msg.time);
        Device from = devices.get(msg.from);
        if (from != null) o.add("device", deviceJson(viewer, from, false));
        if (msg.text != null) o.addProperty("text", msg.text);
        int attr = 1 << MSG_DELIVERED;
        boolean read = msg.from == viewer.id
                ? !msg.readBy.isEmpty()
                : msg.readBy.contains(viewer.id);
        if (read) attr |= 1 << MSG_READ;
        o.addProperty("attribute", attr);
        if (msg.m != null) {
            JsonObject info = new JsonObject();
            info.addProperty("m", msg.m);
            info.addProperty("permissions", msg.permissions);
            o.add("info", info);
        }
        return o;
    }

    /** Pages of 30, as the app's lists read them; page 0 is the first. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, page) * 30;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 30)));
    }
}
