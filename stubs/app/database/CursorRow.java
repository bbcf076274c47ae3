// Stand-in for SQLDelight's Android cursor under a renamed package: the same cursor as c6.a_2,
// with the readable names.
package app.database;

import android.database.Cursor;

public final class CursorRow extends c6.a_2 {
    public final Cursor cursor;

    public CursorRow(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    public Long getLong(int index) {
        return a(index);
    }

    public String getString(int index) {
        return b(index);
    }
}
