/*
 * Maps the rows of a CursorRow into a Value through a row mapper held in a ValueHolder, and
 * classId picks the mode. Mode 0 collects one mapped item per remaining row into a list. Any other
 * id expects at most one row: it gives a Value of null when there is none and throws
 * IllegalStateException if a second row follows.
 */
package app.request;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.database.CursorRow;

import kotlin.jvm.functions.Function1;

import wrappers.Value;

public final class CursorMapper extends Lambda implements Function1 {
    public final int classId;
    public final ValueHolder mapper;

    public CursorMapper(ValueHolder valueHolder, int i) {
        super(1);
        this.classId = i;
        this.mapper = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                CursorRow row = (CursorRow) obj;
                Intrinsics.checkNotNullParameter(row, "cursor");
                ArrayList list = new ArrayList<>();
                // The cursor moves before each mapping, so the mapper reads the row just reached;
                // an empty cursor gives an empty list.
                while (row.cursor.moveToNext()) {
                    list.add(((Function1) this.mapper.value).invoke(row));
                }
                return new Value(list);
            }
            default: {
                CursorRow row = (CursorRow) obj;
                Intrinsics.checkNotNullParameter(row, "cursor");
                Cursor cursor = row.cursor;
                Value result;
                if (!cursor.moveToNext()) {
                    result = new Value(null);
                } else {
                    ValueHolder holder = this.mapper;
                    // The mapper gets the whole row object once the cursor is on the first row.
                    Object value = ((Function1) holder.value).invoke(row);
                    // A single-row query must not yield a second row.
                    if (cursor.moveToNext()) {
                        String message = "ResultSet returned more than 1 row for " + holder;
                        throw new IllegalStateException(message.toString());
                    }
                    result = new Value(value);
                }
                return result;
            }
        }
    }
}
