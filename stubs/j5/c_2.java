// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase under a short name: the open
// android.database.sqlite database in d, which it wraps.
package j5;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    /** delegate */
    public final SQLiteDatabase d;

    public c_2(SQLiteDatabase database) {
        this.d = database;
    }
}
