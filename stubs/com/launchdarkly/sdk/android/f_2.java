// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under a short name (members renamed):
// opens the tracking SDK's database file and hands creation and upgrades to the callback.
package com.launchdarkly.sdk.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import t7.p_2;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class f_2 extends SQLiteOpenHelper {
    /** context */
    public final Context e;
    /** callback */
    public final p_2 k;
    /** lazyDelegate: the OpenHelper (j5.f_2) on the same file, made on first use */
    public final Lazy<j5.f_2> n;

    public f_2(Context context, p_2 callback) {
        super(context, "ADPMobileSDKDatabase.db", null, callback.a);
        this.e = context;
        this.k = callback;
        this.n = LazyKt.lazy(() -> new j5.f_2(context, "ADPMobileSDKDatabase.db", null, callback));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.k.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.k.onUpgrade(database, oldVersion, newVersion);
    }
}
