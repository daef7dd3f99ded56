// Stand-in for ActiveAndroid's com.activeandroid.app.Application (library not served by any
// registry): an Application that opens the app's SQLite database on create.
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    /** Robolectric ends each test's app with this: what the app left running finds no database. */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}
