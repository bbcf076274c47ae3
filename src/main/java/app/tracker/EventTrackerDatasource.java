package app.tracker;

import app.consent3.DatabaseEventQueries;
import app.consent3.DatabaseExistsQuery;
import app.logging.ViewModelHandler;
import app.model.store.StateStore;
import app.queries.QueryLambda;
import app.text.StringBuilders;

import bo.m_2;

import java.util.ArrayList;
import java.util.List;

import app.checks.Intrinsics;

public final class EventTrackerDatasource {
    public final ViewModelHandler logger;
    public final StateStore database;

    public EventTrackerDatasource(StateStore database) {
        this.database = database;
        this.logger = new ViewModelHandler("SQLDelightTrackerDatasource");
    }

    /**
     * Any database error is logged and reported as false, so callers cannot tell "no events" from
     * a failed query.
     */
    public final boolean anyEventsExist() {
        try {
            DatabaseEventQueries eventQueries = this.database.primaryState;
            eventQueries.getClass();
            return (Boolean) new DatabaseExistsQuery(eventQueries, new QueryLambda(8), 0).v();
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, anyEventsExists database error: ", e.getMessage(), logger);
            return false;
        }
    }

    /**
     * Errors are logged and read as false, the same as an empty pre-consent table.
     */
    public final boolean anyPreConsentEventExists() {
        try {
            DatabaseEventQueries preConsentQueries = this.database.quaternaryState;
            preConsentQueries.getClass();
            return (Boolean) new DatabaseExistsQuery(preConsentQueries, new QueryLambda(19), 3).v();
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, anyPreConsentEventExists database error: ", e.getMessage(), logger);
            return false;
        }
    }

    /**
     * An empty list does nothing. Errors are logged and swallowed, so callers never learn whether
     * the update applied.
     */
    public final void updateEventSyncStatus(String syncStatus, List<String> eventIds) {
        Intrinsics.f(eventIds, "eventIds");
        try {
            if (!eventIds.isEmpty()) {
                // Lists of more than 999 ids are updated chunk by chunk
                if (eventIds.size() > 999) {
                    // Each chunk is a separate statement. If a later chunk fails, earlier chunks
                    // stay updated before the catch below runs.
                    for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                        this.database.primaryState.updateSyncStatus(syncStatus, chunk);
                    }
                } else {
                    this.database.primaryState.updateSyncStatus(syncStatus, eventIds);
                }
                // The log lists every id even when the update ran in chunks.
                ViewModelHandler.debug(this.logger, "Updated event syncStatus to " + syncStatus + " for eventIds: " + eventIds);
            }
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, updateEventSyncStatus database error: ", e.getMessage(), logger);
        }
    }

    /**
     * Mirrors updateEventSyncStatus for the pre-consent table: empty lists are ignored and errors
     * are only logged.
     */
    public final void updatePreConsentEventSyncStatus(String syncStatus, List<String> eventIds) {
        Intrinsics.f(eventIds, "eventIds");
        try {
            if (!eventIds.isEmpty()) {
                // Lists of more than 999 ids are updated chunk by chunk
                if (eventIds.size() > 999) {
                    // Chunks run one by one, so a failure leaves the earlier chunks already
                    // updated.
                    for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                        this.database.quaternaryState.updatePreConsentSyncStatus(syncStatus, chunk);
                    }
                } else {
                    this.database.quaternaryState.updatePreConsentSyncStatus(syncStatus, eventIds);
                }
                ViewModelHandler.debug(this.logger, "Updated syncStatus to " + syncStatus + " for eventIds: " + eventIds);
            }
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, updatePreConsentEventSyncStatus database error: ", e.getMessage(), logger);
        }
    }
}
