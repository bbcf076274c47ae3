// Stand-in for androidx CursorAdapter under a short name: the cursor an adapter requeries when its
// content changes (state in ConnectionManager). As CursorAdapter does, it watches its cursor's content
// (ObserverAdapter) and validity (DataSetChangeObserver).
package n;

import android.database.Cursor;

public abstract class b3_2 extends observers.ConnectionManager {
    public b3_2(Cursor cursor, boolean autoRequery) {
        this.k = cursor;
        this.e = autoRequery;
        this.d = cursor != null;
        if (cursor != null) {
            cursor.registerContentObserver(new observers.ObserverAdapter(this));
            cursor.registerDataSetObserver(new observers.DataSetChangeObserver(0, this));
        }
    }
}
