/*
 * Each invoke branches on the kind fixed at construction and casts its argument to a SqlStatement
 * for a bind kind or a CursorRow for a read kind, so a kind paired with the wrong argument or
 * target fails with a ClassCastException. Bind kinds write the target's fields by 0-based index
 * and return Unit; read kinds return whatever the mapper builds. A mapper for kinds 0 and 9 can be
 * a DatabaseEventRowMapper, which turns the three strings into an Event2 or a PreConsentEvent.
 */
package app.consent3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.database.CursorRow;

import db.SqlStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function15;

/**
 * One Function1 serves the tables' rows, chosen by kind. Kinds 1, 2, 4 and 10 bind a row to an
 * INSERT in the column order of the table; kinds 0, 5 and 9 read the current cursor row, in the
 * column order of the SELECT, and hand the columns to the mapper held in target.
 */
public final class DatabaseStatementBinder implements Function1 {
    /**
     * Checked only when invoke runs, so a kind with no branch (3, 6, 7, 8 or any other) builds
     * without error and throws on first use.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Function3 or Function15 mapper for a read kind, or the row
     * object itself for a bind kind. It is cast on every invoke.
     */
    public final Object target;

    public DatabaseStatementBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Events and PreConsentEvents rows: key, value, syncStatus.
            case 0:
            case 9: {
                CursorRow cursor = (CursorRow) obj;
                // A null cursor throws here, before any column is read.
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // The three columns are passed as getString returns them, which may be null. With
                // a DatabaseEventRowMapper of kind 0, the columns "k", "v" and "PENDING" become
                // Event2("k", "v", "PENDING").
                return ((Function3) this.target).invoke(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            }
            case 1: {
                SqlStatement statement = (SqlStatement) obj;
                Event2 event = (Event2) this.target;
                // The label only names the parameter in the exception that a null statement
                // raises.
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // Index n fills the (n+1)th placeholder of the INSERT, so this order must match
                // the statement's column list.
                statement.bindString(0, event.key);
                statement.bindString(1, event.value);
                statement.bindString(2, event.syncStatus);
                return Unit.INSTANCE;
            }
            // Same binding as kind 1, but the target must be a PreConsentEvent.
            case 10: {
                SqlStatement statement = (SqlStatement) obj;
                PreConsentEvent event = (PreConsentEvent) this.target;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, event.key);
                statement.bindString(1, event.value);
                statement.bindString(2, event.syncStatus);
                return Unit.INSTANCE;
            }
            // ConsentCopies: copies, country, locale, okButtonText, richText, selectAllText,
            // subtitle, title.
            case 2: {
                SqlStatement statement = (SqlStatement) obj;
                ConsentCopies row = (ConsentCopies) this.target;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, row.copies);
                statement.bindString(1, row.country);
                statement.bindString(2, row.locale);
                statement.bindString(3, row.okButtonText);
                statement.bindString(4, row.richText);
                statement.bindString(5, row.selectAllText);
                statement.bindString(6, row.subtitle);
                statement.bindString(7, row.title);
                return Unit.INSTANCE;
            }
            // Configurations, in the order of AppConfigurations' fields.
            case 4: {
                SqlStatement statement = (SqlStatement) obj;
                AppConfigurations row = (AppConfigurations) this.target;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, row.oxygenEnv);
                statement.bindString(1, row.configSvcUrl);
                statement.bindString(2, row.aseUrl);
                // From index 3 on, every field, flags included, is bound as an integer rather than
                // a string.
                statement.bindLong(3, row.userPrefUpdateIntervalHour);
                statement.bindLong(4, row.sessionTimeout);
                statement.bindLong(5, row.batchSize);
                statement.bindLong(6, row.batchUploadEnabled);
                statement.bindLong(7, row.batchUploadTimeout);
                statement.bindLong(8, row.maxDiskSpaceMb);
                statement.bindLong(9, row.eventCount);
                statement.bindLong(10, row.perfAnalyticsEnabled);
                statement.bindLong(11, row.stabilityAnalyticsEnabled);
                statement.bindLong(12, row.usageAnalyticsEnabled);
                statement.bindLong(13, row.assistantAnalyticsEnabled);
                statement.bindLong(14, row.cpuMemoryAnalyticsEnabled);
                return Unit.INSTANCE;
            }
            case 5: {
                CursorRow cursor = (CursorRow) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // oxygenEnv is the key and never NULL.
                String oxygenEnv = cursor.getString(0);
                // A NULL in column 0 throws a NullPointerException here, so the mapper's first
                // argument is never null. The other fourteen columns are passed on unchecked.
                Intrinsics.checkNotNull(oxygenEnv);
                // Indices 0 to 14 mirror kind 4's bind order, so a row written by kind 4 and read
                // back here keeps each value in its field.
                return ((Function15) this.target).invoke(oxygenEnv, cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getLong(5), cursor.getLong(6),
                        cursor.getLong(7), cursor.getLong(8), cursor.getLong(9), cursor.getLong(10),
                        cursor.getLong(11), cursor.getLong(12), cursor.getLong(13), cursor.getLong(14));
            }
            default:
                // Reached by any kind that has no branch above, whatever its argument.
                throw new IllegalArgumentException("No row binding of kind " + this.kind);
        }
    }
}
