package app.consent3;

import app.database.CursorRow;
import app.request.ValueHolder;
import app.setup.ConfigBlock;

import db.SqlStatement;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import scope.AppScope;

import wrappers.Value;

/**
 * The statements of the database's tables, all run on one driver (value). Each write tells the
 * queries of its table through addUniqueId.
 */
public final class DatabaseEventQueries extends ValueHolder {
    public final AppScope driver;

    public DatabaseEventQueries(int type, AppScope driver) {
        super(type, driver);
        this.driver = driver;
    }

    /** Removes the copies stored for locale. */
    public final void deleteConsentCopies(String locale) {
        this.driver.execute(-1265862402, "DELETE FROM ConsentCopies WHERE locale = ?", new RequestConfigurator(locale, 1));
        addUniqueId(-1265862402, new ConfigBlock(11));
    }

    /** Stores one locale's copies; a row of the same locale is replaced. */
    public final void addOrUpdateConsentCopies(ConsentCopies consentCopies) {
        this.driver.execute(1425683187, "INSERT OR REPLACE INTO ConsentCopies (copies, country, locale, okButtonText, richText, selectAllText, subtitle, title)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?)", new DatabaseStatementBinder(2, consentCopies));
        addUniqueId(1425683187, new ConfigBlock(12));
    }

    /** The copies stored for locale, read into ConsentCopies rows. */
    public final ConsentCopiesQuery getConsentCopies(String locale) {
        return new ConsentCopiesQuery(this, locale, new ConfigBlock(13));
    }

    /** Number of rows in Events. */
    public final long countEvents() {
        return count(-345796163, "SELECT COUNT(*) FROM Events");
    }

    /** Number of rows in PreConsentEvents. */
    public final long countPreConsentEvents() {
        return count(-870234198, "SELECT COUNT(*) FROM PreConsentEvents");
    }

    /** Removes the oldest row (lowest rowid) of Events. */
    public final void deleteOldestEvents() {
        this.driver.execute(-1033021202, "DELETE FROM Events\nWHERE rowid IN (\n    SELECT rowid\n    FROM Events\n    ORDER BY rowid ASC\n    LIMIT ?\n)", new ConfigBlock(4));
        addUniqueId(-1033021202, new ConfigBlock(5));
    }

    /** Removes the oldest row (lowest rowid) of PreConsentEvents. */
    public final void deleteOldestPreConsentEvents() {
        this.driver.execute(1142888623, "DELETE FROM PreConsentEvents\nWHERE rowid IN (\n    SELECT rowid\n    FROM PreConsentEvents\n    ORDER BY rowid ASC\n    LIMIT ?\n)", new ConfigBlock(16));
        addUniqueId(1142888623, new ConfigBlock(17));
    }

    public final void insertEvent(Event2 event) {
        this.driver.execute(-2000730602, "INSERT INTO Events (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(1, event));
        addUniqueId(-2000730602, new ConfigBlock(6));
    }

    public final void insertPreConsentEvent(PreConsentEvent event) {
        this.driver.execute(1810249118, "INSERT INTO PreConsentEvents (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(10, event));
        addUniqueId(1810249118, new ConfigBlock(18));
    }

    /** Sets syncStatus on the Events rows of these keys. */
    public final void updateSyncStatus(String syncStatus, Collection<String> keys) {
        this.driver.execute(null, "UPDATE Events\nSET syncStatus = ?\nWHERE key IN " + placeholders(keys.size()), bindStatusAndKeys(syncStatus, keys));
        addUniqueId(1419425447, new ConfigBlock(7));
    }

    /** Sets syncStatus on the PreConsentEvents rows of these keys. */
    public final void updatePreConsentSyncStatus(String syncStatus, Collection<String> keys) {
        this.driver.execute(null, "UPDATE PreConsentEvents\nSET syncStatus = ?\nWHERE key IN " + placeholders(keys.size()), bindStatusAndKeys(syncStatus, keys));
        addUniqueId(-1370547165, new ConfigBlock(20));
    }

    public final void deleteEventsByKeys(Collection<String> keys) {
        this.driver.execute(null, "DELETE FROM Events\nWHERE key IN " + placeholders(keys.size()), bindStatusAndKeys(null, keys));
        addUniqueId(-1894125431, new ConfigBlock(3));
    }

    public final void deletePreConsentEventsByKeys(Collection<String> keys) {
        this.driver.execute(null, "DELETE FROM PreConsentEvents\nWHERE key IN " + placeholders(keys.size()), bindStatusAndKeys(null, keys));
        addUniqueId(1547436253, new ConfigBlock(15));
    }

    private long count(int identifier, String sql) {
        Function1 mapper = cursor -> {
            CursorRow row = (CursorRow) cursor;
            row.cursor.moveToNext();
            return row.getLong(0);
        };
        return ((Long) this.driver.executeQuery(identifier, sql, mapper, 0, null)).longValue();
    }

    /** Binds syncStatus first when there is one, then each key in order. */
    private static Function1 bindStatusAndKeys(String syncStatus, Collection<String> keys) {
        return statement -> {
            SqlStatement sqlStatement = (SqlStatement) statement;
            int index = 0;
            if (syncStatus != null) {
                sqlStatement.bindString(index++, syncStatus);
            }
            for (String key : keys) {
                sqlStatement.bindString(index++, key);
            }
            return Unit.INSTANCE;
        };
    }

    /** The statements are no query of their own. */
    @Override
    public final Value createCall(kotlin.jvm.functions.Function1 block) {
        throw new UnsupportedOperationException("DatabaseEventQueries runs statements; use one of its queries");
    }

    /** No observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }
}
