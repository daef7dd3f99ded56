// Stand-in for PersistentCookieJar's com.franmontiel.persistentcookiejar.PersistentCookieJar
// (library not served by any registry): the app's OkHttp cookie jar. Every cookie the server sets
// is kept while the app runs; one with an expiry date is also saved for the next start. A request
// carries the kept cookies that fit its address; those past their date are forgotten.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        for (Cookie cookie : persistor.read()) cache.put(cookie);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cache.put(cookie);
            if (cookie.persistent()) persistor.write(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> sent = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cache.all()) {
            if (cookie.expiresAt() < now) {
                cache.remove(cookie);
                persistor.erase(cookie);
            } else if (cookie.matches(url)) {
                sent.add(cookie);
            }
        }
        return sent;
    }
}
