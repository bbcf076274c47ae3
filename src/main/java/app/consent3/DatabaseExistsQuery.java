package app.consent3;

import app.request.ValueHolder;

import java.util.List;


import wrappers.Value;

/**
 * Kind 0: whether Events has any row; kind 3: whether PreConsentEvents has any row; kind 4: the
 * Preference rows of one user. The mapper passed in (value) turns each cursor row into the result.
 */
public final class DatabaseExistsQuery extends ValueHolder {
    public final DatabaseEventQueries queries;
    public final String userId;
    public final int kind;

    public DatabaseExistsQuery(DatabaseEventQueries queries, Object mapper, int kind) {
        this(queries, null, mapper, kind);
    }

    public DatabaseExistsQuery(DatabaseEventQueries queries, String userId, Object mapper, int kind) {
        super(0, mapper);
        this.queries = queries;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final Value createCall(kotlin.jvm.functions.Function1 block) {
        switch (this.kind) {
            case 0:
                return (Value) this.queries.driver.executeQuery(-1786413347, "SELECT EXISTS(SELECT 1 FROM Events)", block, 0, null);
            case 3:
                return (Value) this.queries.driver.executeQuery(1360229083, "SELECT EXISTS(SELECT 1 FROM PreConsentEvents)", block, 0, null);
            default:
                return (Value) this.queries.driver.executeQuery(-1208652418, "SELECT consentId, optIn, lastUpdated, userId\nFROM Preference\nWHERE userId = ?", block, 1, new RequestConfigurator(this.userId, 1));
        }
    }

    /** Every row, mapped. */
    public final List executeAsList() {
        return fetchList();
    }

    /** The single row, mapped; a query that returns no row is an error. */
    public final Object executeAsOne() {
        List rows = fetchList();
        if (rows.isEmpty()) {
            throw new NullPointerException("ResultSet returned null for " + this);
        }
        return rows.get(0);
    }

    /** A query is no observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "ADPMobile.sq:anyEventsExist";
            case 3:
                return "PreConsentDB.sq:anyPreConsentEventExists";
            default:
                return "Preference.sq:getPreferences";
        }
    }
}
