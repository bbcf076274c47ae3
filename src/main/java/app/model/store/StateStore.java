/*
 * Holds five DatabaseEventQueries handles, each built with 1 and the given AppScope, through which
 * statements run. The store itself refuses to create a call and ignores value changes, so callers
 * must go through one of these fields.
 */
package app.model.store;

import app.consent3.DatabaseEventQueries;

import app.request.ValueHolder;

import scope.AppScope;

public final class StateStore extends ValueHolder {
    public final DatabaseEventQueries primaryState;
    public final DatabaseEventQueries configurationQueries;
    public final DatabaseEventQueries consentCopiesQueries;
    public final DatabaseEventQueries quaternaryState;
    public final DatabaseEventQueries quinaryState;

    /**
     * Every field is final and set here, so the set of query handles is fixed for the store's life
     * and all share the caller's AppScope.
     */
    public StateStore(AppScope appScope) {
        super(1, appScope);
        this.primaryState = new DatabaseEventQueries(1, appScope);
        this.configurationQueries = new DatabaseEventQueries(1, appScope);
        this.consentCopiesQueries = new DatabaseEventQueries(1, appScope);
        this.quaternaryState = new DatabaseEventQueries(1, appScope);
        this.quinaryState = new DatabaseEventQueries(1, appScope);
    }

    /** The database runs statements through its queries; it is no query of its own. */
    @Override
    public final wrappers.Value createCall(kotlin.jvm.functions.Function1 block) {
        throw new UnsupportedOperationException("StateStore runs statements through its queries");
    }

    /** No observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }
}
