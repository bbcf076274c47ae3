/*
 * Holds the StateStore it is given in the final field database.
 */
package app.configuration.service;

import app.model.store.StateStore;

public final class SourceHolder {
    public final StateStore database;

    public SourceHolder(StateStore stateStore) {
        this.database = stateStore;
    }
}
