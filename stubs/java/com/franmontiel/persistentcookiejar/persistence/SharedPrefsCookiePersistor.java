// Stand-in for PersistentCookieJar's persistence.SharedPrefsCookiePersistor (library not served by
// any registry): the saved cookies, in the app's "saved_cookies" SharedPreferences, one entry by
// name, domain and path holding the cookie's parts separated by tabs.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("saved_cookies", Context.MODE_PRIVATE);
    }

    public List<Cookie> read() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object saved : preferences.getAll().values()) {
            // An entry that does not split into eight tab-separated parts, or whose expiry is not
            // a number, makes read() throw; the library's persistor stores serialized cookies and
            // skips entries it cannot decode.
            String[] part = String.valueOf(saved).split("\t", -1);
            Cookie.Builder cookie = new Cookie.Builder().name(part[0]).value(part[1])
                    .expiresAt(Long.parseLong(part[2])).path(part[4]);
            if (Boolean.parseBoolean(part[5])) cookie.hostOnlyDomain(part[3]);
            else cookie.domain(part[3]);
            if (Boolean.parseBoolean(part[6])) cookie.secure();
            if (Boolean.parseBoolean(part[7])) cookie.httpOnly();
            cookies.add(cookie.build());
        }
        return cookies;
    }

    public void write(Cookie cookie) {
        preferences.edit().putString(SetCookieCache.key(cookie),
                String.join("\t", cookie.name(), cookie.value(), String.valueOf(cookie.expiresAt()),
                        cookie.domain(), cookie.path(), String.valueOf(cookie.hostOnly()),
                        String.valueOf(cookie.secure()), String.valueOf(cookie.httpOnly()))).apply();
    }

    public void erase(Cookie cookie) {
        preferences.edit().remove(SetCookieCache.key(cookie)).apply();
    }
}
