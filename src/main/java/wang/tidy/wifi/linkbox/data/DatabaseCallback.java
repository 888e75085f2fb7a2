/*
 * Room lifecycle callback that only checks that its database argument is non-null on create and on
 * open, then runs the base callback's behaviour, adding no setup of its own.
 */
package wang.tidy.wifi.linkbox.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallback extends RoomDatabase.Callback {
    public DatabaseCallback() {
    }
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onOpen(db);
    }
}
