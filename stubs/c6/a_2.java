// Stand-in for SQLDelight's Android cursor under a short name (members renamed): column reads on
// the current row of an android.database.Cursor; a NULL column reads as null.
package c6;

import android.database.Cursor;

public class a_2 {
    public final Cursor a;

    public a_2(Cursor cursor) {
        this.a = cursor;
    }

    /** getLong(index) */
    public Long a(int index) {
        return this.a.isNull(index) ? null : Long.valueOf(this.a.getLong(index));
    }

    /** getString(index) */
    public String b(int index) {
        return this.a.isNull(index) ? null : this.a.getString(index);
    }
}
