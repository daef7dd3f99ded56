// Stand-in for ActiveAndroid's com.activeandroid.Model (library not served by any registry): a
// row of its class's table. save() inserts it or updates it by id, load() reads one back; lists
// are read with com.activeandroid.query.Select.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

public abstract class Model {
    Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = TableInfo.get(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        if (mId == null) {
            mId = db.insertOrThrow(info.getTableName(), null, info.toValues(this));
        } else {
            db.update(info.getTableName(), info.toValues(this), TableInfo.ID + " = ?",
                    new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(TableInfo.ID + " = ?", id).executeSingle();
    }
}
