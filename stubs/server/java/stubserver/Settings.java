/*
 * Part of the stand-in for the app's server (see StubServer): the settings the server offers for
 * each kind of object (my device, a device I watch, a tracked place, a group and a new group), in
 * the SettingGroupD/SettingD shape, with the values stored in State.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Settings {

    static final String MY_DEVICE = "my_device", OTHER_DEVICE = "other_device",
            TRACKING_PLACE = "tracking_place", GROUP = "group";

    private Settings() {}

    static class Def {
        final String group, name, label, type, value;
        final int min, max;
        final String[] options; // value, label, value, label, ...

        Def(String group, String name, String label, String type, String value, int min, int max, String... options) {
            this.group = group;
            this.name = name;
            this.label = label;
            this.type = type;
            this.value = value;
            this.min = min;
            this.max = max;
            this.options = options;
        }

        void check(String v) throws StubServer.Fail {
            boolean good;
            switch (type) {
                case "checkbox":
                    good = v.equals("0") || v.equals("1");
                    break;
                case "number":
                    try {
                        int n = Integer.parseInt(v);
                        good = n >= min && n <= max;
                    } catch (NumberFormatException e) {
                        good = false;
                    }
                    break;
                default:
                    good = false;
                    for (int i = 0; i < options.length; i += 2) good |= options[i].equals(v);
            }
            if (!good) throw new StubServer.Fail(409, "Bad value for " + name + ": " + v);
        }
    }

    private static Def check(String group, String name, String label, boolean on) {
        return new Def(group, name, label, "checkbox", on ? "1" : "0", 0, 0);
    }

    private static final List<Def> MY = List.of(
            new Def("Карта", "map_provider", "Карта", "select", "gmaps", 0, 0,
                    "gmaps", "Google Maps", "osm", "OpenStreetMap"),
            new Def("Определение местоположения", "mech", "Способ", "select", "fused", 0, 0,
                    "fused", "Сервисы Google", "manager", "Система Android"),
            new Def("Определение местоположения", "provider", "Источник", "select", "gps", 0, 0,
                    "gps", "GPS", "network", "Сеть", "passive", "Пассивный", "criteria", "Автоматически"),
            new Def("Определение местоположения", "period_i", "Период в покое, с", "number", "600", 60, 3600),
            new Def("Определение местоположения", "period_m", "Период в движении, с", "number", "60", 10, 3600),
            new Def("Определение местоположения", "period_w", "Период при слабом сигнале, с", "number", "300", 30, 3600),
            new Def("Определение местоположения", "accuracy", "Точность, м", "number", "50", 5, 1000),
            check("Устройство", "DEVICE_SETTINGS_GPS", "Не включать GPS", false),
            check("Устройство", "device_settings_gps_on_push", "Включать GPS по запросу", true),
            check("Устройство", "device_settings_sleep_in_fence", "Реже определять в зоне", false));

    private static final List<Def> OTHER = List.of(
            check("Оповещения", "alarm_sos", "Сигнал SOS", true),
            check("Оповещения", "low_battery", "Разряд батареи", true));

    private static final List<Def> PLACE = List.of(
            check("Оповещения", "alarm_fence_in", "Вход в зону", true),
            check("Оповещения", "alarm_fence_out", "Выход из зоны", true));

    private static final List<Def> GROUPS = List.of(
            check("Доступ", "public", "Публичная группа", false),
            check("Доступ", "one_way", "Только администратор видит участников на карте", false),
            check("Доступ", "member_hidden", "Скрыть список участников", false),
            check("Местоположение", "fine_gps_access", "Точное местоположение", true),
            check("Местоположение", "sos_disabled", "Отключить SOS", false),
            new Def("Доступ", "min_age", "Минимальный возраст", "number", "0", 0, 99));

    static List<Def> all(String kind) {
        switch (kind) {
            case MY_DEVICE:
                return MY;
            case OTHER_DEVICE:
                return OTHER;
            case TRACKING_PLACE:
                return PLACE;
            default:
                return GROUPS;
        }
    }

    static Def find(String kind, String name) {
        for (Def d : all(kind)) {
            if (d.name.equals(name)) return d;
        }
        return null;
    }

    static JsonArray groupsJson(String kind, Map<String, String> values) {
        JsonArray groups = new JsonArray();
        List<String> labels = new ArrayList<>();
        for (Def d : all(kind)) {
            if (!labels.contains(d.group)) labels.add(d.group);
        }
        for (String label : labels) {
            JsonArray items = new JsonArray();
            for (Def d : all(kind)) {
                if (!d.group.equals(label)) continue;
                String value = values.getOrDefault(d.name, d.value);
                JsonObject o = new JsonObject();
                o.addProperty("name", d.name);
                o.addProperty("label", d.label);
                o.addProperty("type", d.type);
                o.addProperty("value", value);
                o.addProperty("save", 1);
                if (d.type.equals("number")) {
                    o.addProperty("min", d.min);
                    o.addProperty("max", d.max);
                }
                if (d.options.length > 0) {
                    JsonArray options = new JsonArray();
                    for (int i = 0; i < d.options.length; i += 2) {
                        JsonObject opt = new JsonObject();
                        opt.addProperty("value", d.options[i]);
                        opt.addProperty("label", d.options[i + 1]);
                        opt.addProperty("selected", d.options[i].equals(value) ? 1 : 0);
                        options.add(opt);
                    }
                    o.add("options", options);
                }
                items.add(o);
            }
            JsonObject g = new JsonObject();
            g.addProperty("label", label);
            g.add("items", items);
            groups.add(g);
        }
        return groups;
    }

    /** The checkboxes of a group are its attribute bits (GroupAttribute), min_age its age. */
    static void applyGroup(State.Group g) {
        String[] bits = {"public", "one_way", "member_hidden", "fine_gps_access", "sos_disabled"};
        int attribute = 0;
        for (int i = 0; i < bits.length; i++) {
            if ("1".equals(g.settings.getOrDefault(bits[i], find(GROUP, bits[i]).value))) attribute |= 1 << i;
        }
        g.attribute = attribute;
        g.minAge = Integer.parseInt(g.settings.getOrDefault("min_age", "0"));
    }

    /** The checkboxes of a tracked place are its alarm bits (Alarm FENCE_OUT 0, FENCE_IN 1). */
    static void applyTrackingPlace(State.TrackingPlace tp) {
        int alarms = 0;
        if (!"0".equals(tp.settings.get("alarm_fence_out"))) alarms |= 1 << State.ALARM_FENCE_OUT;
        if (!"0".equals(tp.settings.get("alarm_fence_in"))) alarms |= 1 << State.ALARM_FENCE_IN;
        tp.alarms = alarms;
    }
}
