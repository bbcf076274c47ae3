/*
 * Maps a test entity, Drawing, between MatrixCursor rows and ContentValues using BaseEntity's
 * createFromCursor and toContentValues. Columns are matched to @DbColumn fields by the
 * annotation's name; where no name is given, as for pages, the column "pages" is what the test
 * reads. Scale shows a field type that converts its own column value through ColumnConverter.
 * Reading uses the cursor's current row, so each test moves to a row first. last_update is checked
 * as a field that Drawing itself does not declare.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.MatrixCursor;
import android.net.Uri;

import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.ColumnConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The SDK's entities as its local database keeps them: a row becomes an entity and back. */
@RunWith(HostRunner.class)
public class EntityCursorTest {
    public static class Drawing extends BaseEntity {
        @DbColumn(name = "title") public String title;
        @DbColumn public int pages;
        @DbColumn(name = "is_shared") public boolean shared;
        /**
         * The default shows what happens to a field whose column the cursor lacks.
         */
        @DbColumn(name = "owner") public String owner = "nobody";
        @DbColumn(name = "scale") public Scale scale = new Scale();

        @Override public String tableName() {
            return "drawings";
        }

        @Override public Uri contentUri() {
            return Uri.parse("content://test/drawings");
        }
    }

    /** A column kept through its field's own conversion. */
    public static class Scale implements ColumnConverter {
        /**
         * The one value the column holds: fromDbValue builds a new Scale from it and toDbValue
         * hands it back, so 50 read in is 50 written out.
         */
        int factor;

        @Override public Object fromDbValue(Object dbValue) {
            Scale scale = new Scale();
            // The cast throws ClassCastException if the cursor yields anything other than an
            // Integer for this column.
            scale.factor = (Integer) dbValue;
            return scale;
        }

        @Override public Object toDbValue() {
            return factor;
        }
    }

    @Test
    public void aConvertedColumnKeepsItsValue() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"scale"});
        cursor.addRow(new Object[] {50});
        cursor.moveToFirst();
        Drawing drawing = BaseEntity.createFromCursor(Drawing.class, cursor);
        assertEquals(50, drawing.scale.factor);
        assertEquals(Integer.valueOf(50), drawing.toContentValues().getAsInteger("scale"));
    }

    @Test
    public void rowBecomesEntityAndEntityBecomesRow() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"title", "pages", "is_shared", "last_update"});
        cursor.addRow(new Object[] {"Floor plan", 3, 1, 1700000000000L});
        // The second row is read only for its is_shared value of 2, which tests the boolean rule.
        cursor.addRow(new Object[] {"Section", 1, 2, 5L});
        cursor.moveToFirst();
        Drawing first = BaseEntity.createFromCursor(Drawing.class, cursor);
        assertEquals("Floor plan", first.title);
        assertEquals(3, first.pages);
        assertTrue(first.shared);
        assertEquals(1700000000000L, first.last_update);
        // a column the cursor lacks leaves the field as it was
        assertEquals("nobody", first.owner);

        cursor.moveToNext();
        // only 1 reads as true
        assertFalse(BaseEntity.createFromCursor(Drawing.class, cursor).shared);

        // Clearing owner shows that a null field is still written, as a present key with a null
        // value, rather than left out.
        first.owner = null;
        ContentValues values = first.toContentValues();
        assertEquals("Floor plan", values.getAsString("title"));
        assertEquals(Integer.valueOf(3), values.getAsInteger("pages"));
        assertEquals(Integer.valueOf(1), values.getAsInteger("is_shared"));
        assertEquals(Long.valueOf(1700000000000L), values.getAsLong("last_update"));
        assertTrue(values.containsKey("owner"));
        assertNull(values.get("owner"));
    }

    @Test
    public void anEmptyCursorIsRefused() {
        try {
            // The cursor has columns but no rows and was never moved, so there is no current row
            // to read.
            BaseEntity.createFromCursor(Drawing.class, new MatrixCursor(new String[] {"title"}));
            fail("no exception");
        } catch (IllegalArgumentException expected) {
        }
    }
}
