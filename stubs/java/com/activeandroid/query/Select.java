// Stand-in for ActiveAndroid's com.activeandroid.query.Select (library not served by any
// registry): starts a query, new Select().from(Type.class).where(...).orderBy(...).execute().
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type);
    }
}
