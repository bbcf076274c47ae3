/*
 * Transaction body that selects up to $eventLimit rows from one event table and marks their keys
 * UPLOADING, matching EventTrackerDatasource.selectEventsForUpload and
 * selectPreConsentEventsForUpload. Since invoke returns Unit, the selected list leaves through the
 * shared ObjectRef, which the caller can read afterwards. Selecting and marking within one
 * transaction keeps the returned rows and the marked rows the same set.
 */
package app.tracker;

import app.core.Unit;

import app.consent3.DatabaseEventQueries;
import app.consent3.DatabaseEventRowMapper;
import app.consent3.DatabaseSelectQuery;
import app.consent3.DatabaseStatementBinder;
import app.consent3.Event2;
import app.consent3.PreConsentEvent;

import bo.o_2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Ref;

public final class UploadingStatusTransaction implements Function1 {
    public final int $r8$classId;
    /**
     * Output slot: invoke overwrites element with the selected rows.
     */
    public final Ref.ObjectRef $uploadingEvents;
    public final EventTrackerDatasource this$0;

    public UploadingStatusTransaction(Ref.ObjectRef uploadingEvents, EventTrackerDatasource eventTrackerDatasource, int eventLimit, int classId) {
        this.$r8$classId = classId;
        this.$uploadingEvents = uploadingEvents;
        this.this$0 = eventTrackerDatasource;
        this.$eventLimit = eventLimit;
    }

    /**
     * Row limit passed to the select query.
     */
    public final int $eventLimit;

    @Override
    public final Object invoke(Object receiver) {
        // Class id 0 marks pending pre-consent events, any other id pending events
        switch (this.$r8$classId) {
            case 0: {
                a6.e_2 transaction = (a6.e_2) receiver;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(transaction, "$this$transaction");
                DatabaseEventQueries preConsentQueries = this.this$0.database.quaternaryState;
                preConsentQueries.getClass();
                DatabaseEventRowMapper rowMapper = new DatabaseEventRowMapper(1);
                // Uses the same pre-consent binder, mapper and query values as
                // selectPreConsentEventsForUpload.
                this.$uploadingEvents.element = new DatabaseSelectQuery(preConsentQueries, this.$eventLimit, new DatabaseStatementBinder(9, rowMapper), 1).u();
                // With no rows, the list is left in the ref and no update runs.
                if (!((Collection) this.$uploadingEvents.element).isEmpty()) {
                    Iterable events = (Iterable) this.$uploadingEvents.element;
                    ArrayList eventIds = new ArrayList(o_2.q0(events, 10));
                    for (Object event : events) {
                        eventIds.add(((PreConsentEvent) event).key);
                    }
                    // Marking reuses the datasource's update, which logs and swallows its own
                    // errors, so a failed mark does not throw out of this transaction body.
                    this.this$0.updatePreConsentEventSyncStatus("UPLOADING", eventIds);
                }
                return Unit.INSTANCE;
            }
            default: {
                a6.e_2 transaction = (a6.e_2) receiver;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(transaction, "$this$transaction");
                DatabaseEventQueries eventQueries = this.this$0.database.primaryState;
                eventQueries.getClass();
                DatabaseEventRowMapper rowMapper = new DatabaseEventRowMapper(0);
                // Same selection on Events, with primaryState's binder, mapper and query values.
                this.$uploadingEvents.element = new DatabaseSelectQuery(eventQueries, this.$eventLimit, new DatabaseStatementBinder(0, rowMapper), 0).u();
                if (!((Collection) this.$uploadingEvents.element).isEmpty()) {
                    Iterable events = (Iterable) this.$uploadingEvents.element;
                    ArrayList eventIds = new ArrayList(o_2.q0(events, 10));
                    for (Object event : events) {
                        eventIds.add(((Event2) event).key);
                    }
                    // As above, a failed update is only logged.
                    this.this$0.updateEventSyncStatus("UPLOADING", eventIds);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
