// Stand-in for SQLDelight's Android driver under a short name (members renamed), run directly on
// android.database.sqlite: statements are compiled with their parameters bound, never spliced
// into the SQL text.
package c6;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import app.database.CursorRow;

import db.SqlStatement;

import kotlin.jvm.functions.Function1;

import scope.AppScope;

public class j implements AppScope {
    /** the current transaction of each thread (e_2), null outside one */
    public final ThreadLocal e = new ThreadLocal();

    private final SQLiteOpenHelper openHelper;
    /** openHelper, when it is androidx.sqlite's helper (com.launchdarkly.sdk.android.f_2), else null */
    public final com.launchdarkly.sdk.android.f_2 d;

    public j(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
        this.d = openHelper instanceof com.launchdarkly.sdk.android.f_2 ? (com.launchdarkly.sdk.android.f_2) openHelper : null;
    }

    /** getDatabase(): the writable database, wrapped. */
    public j5.c_2 f() {
        return new j5.c_2(getDatabase());
    }

    public SQLiteDatabase getDatabase() {
        return this.openHelper.getWritableDatabase();
    }

    @Override
    public void execute(Integer identifier, String sql, Function1 binders) {
        SQLiteStatement statement = getDatabase().compileStatement(sql);
        try {
            if (binders != null) {
                binders.invoke(new Statement(statement));
            }
            statement.execute();
        } finally {
            statement.close();
        }
    }

    @Override
    public Object executeQuery(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders) {
        Cursor cursor = getDatabase().rawQueryWithFactory((db, masterQuery, editTable, query) -> {
            if (binders != null) {
                binders.invoke(new Statement(query));
            }
            return new SQLiteCursor(masterQuery, editTable, query);
        }, sql, null, null);
        try {
            return mapper.invoke(new CursorRow(cursor));
        } finally {
            cursor.close();
        }
    }

    /** execute(identifier, sql, binders) */
    public void c(Integer identifier, String sql, Function1 binders) {
        execute(identifier, sql, binders);
    }

    /** executeQuery(identifier, sql, mapper, parameters, binders) */
    public Object e(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders) {
        return executeQuery(identifier, sql, mapper, parameters, binders);
    }

    /**
     * notifyListeners(queryKeys): tells the live queries of these tables to run again. No caller
     * registers a live query, so there is nobody to tell.
     */
    public void i(String... queryKeys) {
    }

    /** Binds at index + 1: the driver's indexes start at 0, SQLite's at 1. */
    static final class Statement implements SqlStatement, k_2 {
        private final SQLiteProgram program;

        Statement(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindString(int index, String value) {
            if (value == null) {
                this.program.bindNull(index + 1);
            } else {
                this.program.bindString(index + 1, value);
            }
        }

        @Override
        public void bindLong(int index, Long value) {
            if (value == null) {
                this.program.bindNull(index + 1);
            } else {
                this.program.bindLong(index + 1, value.longValue());
            }
        }

        @Override
        public void b(int index, Long value) {
            bindLong(index, value);
        }
    }
}
