// Stand-in for PersistentCookieJar's cache.SetCookieCache (library not served by any registry):
// the cookies kept while the app runs, one by name, domain and path; a cookie set again takes the
// place of the one before.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void put(Cookie cookie) {
        cookies.put(key(cookie), cookie);
    }

    public void remove(Cookie cookie) {
        cookies.remove(key(cookie));
    }

    /** A cookie's place: its name, domain and path (the saved cookies are kept under it too). */
    public static String key(Cookie cookie) {
        return cookie.name() + " " + cookie.domain() + cookie.path();
    }

    /** A copy, so the caller may remove while it goes through them. */
    public List<Cookie> all() {
        return new ArrayList<>(cookies.values());
    }
}
