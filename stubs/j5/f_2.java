// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper under a short name: opens the named
// database file and hands creation and upgrades to the callback; d is the database reference holder it was given.
package j5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import t7.p_2;

public final class f_2 extends SQLiteOpenHelper {
    public final Context a;
    public final Object d;
    public final p_2 k;

    public f_2(Context context, String name, Object dbRef, p_2 callback) {
        super(context, name, null, callback.a);
        this.a = context;
        this.d = dbRef;
        this.k = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.k.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.k.onUpgrade(database, oldVersion, newVersion);
    }

    /** getSupportDatabase(writable): the writable database, wrapped. */
    public c_2 c() {
        return new c_2(getWritableDatabase());
    }
}
