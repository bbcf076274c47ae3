// Stand-in for SQLDelight's AndroidSqliteDriver.Callback under a renamed name: creates the
// StateStore schema, and on an upgrade runs the after-version steps that the upgrade passes.
package t7;

import android.database.sqlite.SQLiteDatabase;

import app.model.store.StateStoreSchema;

import wrappers.Wrapper;

public final class ArrayProvider extends p_2 {
    public final Wrapper[] callbacks;

    public ArrayProvider(Wrapper[] callbacks) {
        super(StateStoreSchema.VERSION);
        this.callbacks = callbacks;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        StateStoreSchema.create(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (Wrapper callback : this.callbacks) {
            if (callback.afterVersion >= oldVersion && callback.afterVersion < newVersion) {
                callback.block.invoke(database);
            }
        }
    }
}
