// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under a short name (members
// renamed): what the open helper runs when it creates or upgrades the database.
package t7;

import android.database.sqlite.SQLiteDatabase;

public abstract class p_2 {
    /** version */
    public final int a;

    public p_2(int version) {
        this.a = version;
    }

    public abstract void onCreate(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
