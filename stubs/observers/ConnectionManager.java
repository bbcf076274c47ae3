// Stand-in for androidx CursorAdapter's change-observer state under a given name, on the real
// BaseAdapter that CursorAdapter is: e is auto-requery, k the cursor and d whether its data is valid.
package observers;

import android.database.Cursor;

public abstract class ConnectionManager extends android.widget.BaseAdapter {
    public boolean e;
    public Cursor k;
    public boolean d;
}
