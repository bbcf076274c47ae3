// Stand-in for androidx.sqlite's FrameworkSQLiteStatement under a short name: the compiled
// android.database.sqlite statement in d, which it wraps.
package j5;

import android.database.sqlite.SQLiteStatement;

public final class h_2 {
    /** delegate */
    public final SQLiteStatement d;

    public h_2(SQLiteStatement statement) {
        this.d = statement;
    }
}
