package app.consent3;

import app.request.ValueHolder;

import db.SqlStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import wrappers.Value;

/**
 * Up to limit PENDING rows, oldest first: kind 0 of Events, any other kind of PreConsentEvents.
 * The mapper passed in (value) turns each cursor row into the result.
 */
public final class DatabaseSelectQuery extends ValueHolder {
    public final DatabaseEventQueries queries;
    public final long limit;
    public final int kind;

    public DatabaseSelectQuery(DatabaseEventQueries queries, long limit, Object mapper, int kind) {
        super(0, mapper);
        this.queries = queries;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public final Value createCall(kotlin.jvm.functions.Function1 block) {
        String table = this.kind == 0 ? "Events" : "PreConsentEvents";
        Function1 binders = statement -> {
            SqlStatement sqlStatement = (SqlStatement) statement;
            sqlStatement.bindString(0, "PENDING");
            sqlStatement.bindLong(1, this.limit);
            return Unit.INSTANCE;
        };
        return (Value) this.queries.driver.executeQuery(this.kind == 0 ? 1590476133 : -1137512999, "SELECT key, value, syncStatus\nFROM " + table + "\nWHERE syncStatus = ?\nORDER BY rowid ASC\nLIMIT ?", block, 2, binders);
    }

    /** Every row, mapped. */
    public final java.util.List executeAsList() {
        return fetchList();
    }

    /** A query is no observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }

    @Override
    public final String toString() {
        return this.kind == 0 ? "ADPMobile.sq:selectEventsForUpload" : "PreConsentDB.sq:selectPreConsentEventsForUpload";
    }
}
