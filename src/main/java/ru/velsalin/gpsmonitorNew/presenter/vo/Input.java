/*
 * Abstract base for inputs tagged with a Type; Type.parseType maps a raw string to a constant,
 * returning UNKNOWN for null or unmatched text, e.g. "call" gives CALL and "sms" gives UNKNOWN.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

public abstract class Input {

    private Type type;

    public Input(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        CALL("call"),
        UNKNOWN(null);
        @Nullable
        private String value;

        Type(@Nullable String value) {
            this.value = value;
        }

        public static Type parseType(@Nullable String value) {
            if (value == null) {
                return UNKNOWN;
            }
            for (Type type : Type.values()) {
                // The null check skips UNKNOWN, whose value is null; matching is exact and
                // case-sensitive, so "CALL" yields UNKNOWN.
                if (type.getValue() != null && type.getValue().equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        @Nullable
        public String getValue() {
            return value;
        }
    }
}
