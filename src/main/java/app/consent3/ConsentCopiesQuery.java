package app.consent3;

import app.request.CursorMapper;
import app.request.ValueHolder;


import wrappers.Value;

/**
 * The ConsentCopies row of one locale. The mapper passed in (value) turns the cursor row into the
 * result.
 */
public final class ConsentCopiesQuery extends ValueHolder {
    public final DatabaseEventQueries queries;
    public final String locale;

    public ConsentCopiesQuery(DatabaseEventQueries queries, String locale, Object mapper) {
        super(0, mapper);
        this.queries = queries;
        this.locale = locale;
    }

    @Override
    public final Value createCall(kotlin.jvm.functions.Function1 block) {
        return (Value) this.queries.driver.executeQuery(-1001372533, "SELECT copies, country, locale, okButtonText, richText, selectAllText, subtitle, title\nFROM ConsentCopies\nWHERE locale = ?", block, 1, new RequestConfigurator(this.locale, 1));
    }

    /** The row, or null when the locale has none; more than one row is an error. */
    public final ConsentCopies executeAsOneOrNull() {
        return (ConsentCopies) createCall(new CursorMapper(this, 1)).value;
    }

    /** A query is no observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }

    @Override
    public final String toString() {
        return "ConsentCopies.sq:getConsentCopies";
    }
}
