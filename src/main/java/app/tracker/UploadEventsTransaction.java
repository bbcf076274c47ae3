/*
 * Transaction body that inserts one event map into either the Events or the PreConsentEvents
 * table, doing inline what EventTrackerDatasource.insertEvent and insertPreConsentEvent do. The
 * receiver is the transaction scope. Inside it, the body counts the table's rows, asks the stored
 * predicate whether that count leaves room, deletes the oldest rows by rowid if not, then inserts
 * the serialized event as a PENDING row keyed by its event_id. Because all three steps run in one
 * transaction, they commit or fail together. Each branch returns Unit when it completes.
 */
package app.tracker;

import app.core.Unit;

import app.consent3.DatabaseEventQueries;
import app.consent3.DatabaseStatementBinder;
import app.consent3.Event2;
import app.consent3.PreConsentEvent;
import app.device.DeviceUtils;
import app.logging.ViewModelHandler;
import app.queries.QueryLambda;

import c6.j;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UploadEventsTransaction implements Function1 {
    public final int $r8$classId;
    public final EventTrackerDatasource this$0;

    /**
     * predicate is later cast to mm.f_2 and called with the row count; linkedHashMap is the event
     * to store.
     */
    public UploadEventsTransaction(EventTrackerDatasource eventTrackerDatasource, FunctionReferenceImpl predicate, LinkedHashMap linkedHashMap, int i) {
        this.$r8$classId = i;
        this.this$0 = eventTrackerDatasource;
        this.qries = predicate;
        this.$eventMapped = linkedHashMap;
    }

    public final FunctionReferenceImpl qries;
    public final LinkedHashMap $eventMapped;

    @Override
    public final Object invoke(Object receiver) {
        // Class id 0 stores into Events, any other id into PreConsentEvents
        switch (this.$r8$classId) {
            case 0: {
                a6.e_2 transactionScope = (a6.e_2) receiver;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                ViewModelHandler logger = this.this$0.logger;

                Intrinsics.checkNotNullParameter(transactionScope, "$this$transaction");
                DatabaseEventQueries eventQueries = this.this$0.database.primaryState;
                mm.f_2 countCheck = (mm.f_2) this.qries;
                // Counts with a fresh COUNT(*) query inside the transaction, so the predicate sees
                // the row count as this transaction sees it.
                long eventCount = ((Number) new a6.d_2(-345796163, new String[]{"Events"}, (j) eventQueries.e, "ADPMobile.sq", "countEvents", "SELECT COUNT(*) FROM Events", new QueryLambda(2)).v()).longValue();
                // False means no room: the DELETE removes the lowest rowids, normally the oldest
                // inserted rows, up to the limit that QueryLambda(4) binds.
                if (!((Boolean) countCheck.invoke(Long.valueOf(eventCount)))) {
                    ((j) eventQueries.e).c(-1033021202, "DELETE FROM Events\nWHERE rowid IN (\n    SELECT rowid\n    FROM Events\n    ORDER BY rowid ASC\n    LIMIT ?\n)", new QueryLambda(4));
                    eventQueries.C(-1033021202, new QueryLambda(5));
                    ViewModelHandler.warn(logger, "Evicted oldest event(s) to make room for new events");
                }
                String eventAsString = DeviceUtils.serialize(this.$eventMapped);
                // A map without event_id gets the key "null" through String.valueOf.
                String eventId = String.valueOf(this.$eventMapped.get("event_id"));

                Event2 event = new Event2(eventId, eventAsString, "PENDING");
                eventQueries.getClass();
                ((j) eventQueries.e).c(-2000730602, "INSERT INTO Events (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(1, event));
                eventQueries.C(-2000730602, new QueryLambda(6));
                ViewModelHandler.debug(logger, "Upload events to DB ".concat(eventAsString));
                return Unit.INSTANCE;
            }
            default: {
                // Any classId other than 0 lands here and mirrors case 0 on PreConsentEvents, with
                // its own statement ids and query helpers.
                a6.e_2 transactionScope = (a6.e_2) receiver;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                ViewModelHandler logger = this.this$0.logger;

                Intrinsics.checkNotNullParameter(transactionScope, "$this$transaction");
                DatabaseEventQueries preConsentQueries = this.this$0.database.quaternaryState;
                mm.f_2 countCheck = (mm.f_2) this.qries;
                // Same in-transaction count, on PreConsentEvents.
                long eventCount = ((Number) new a6.d_2(-870234198, new String[]{"PreConsentEvents"}, (j) preConsentQueries.e, "PreConsentDB.sq", "countPreConsentEvents", "SELECT COUNT(*) FROM PreConsentEvents", new QueryLambda(14)).v()).longValue();
                // Evicts the lowest rowids in PreConsentEvents when the predicate reports no room.
                if (!((Boolean) countCheck.invoke(Long.valueOf(eventCount)))) {
                    ((j) preConsentQueries.e).c(1142888623, "DELETE FROM PreConsentEvents\nWHERE rowid IN (\n    SELECT rowid\n    FROM PreConsentEvents\n    ORDER BY rowid ASC\n    LIMIT ?\n)", new QueryLambda(16));
                    preConsentQueries.C(1142888623, new QueryLambda(17));
                    ViewModelHandler.warn(logger, "Evicted oldest pre-consent event(s) to make room for new events");
                }
                String eventAsString = DeviceUtils.serialize(this.$eventMapped);
                String eventId = String.valueOf(this.$eventMapped.get("event_id"));

                // Inserted with status PENDING, like the main table.
                PreConsentEvent preConsentEvent = new PreConsentEvent(eventId, eventAsString, "PENDING");
                preConsentQueries.getClass();
                ((j) preConsentQueries.e).c(1810249118, "INSERT INTO PreConsentEvents (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(10, preConsentEvent));
                preConsentQueries.C(1810249118, new QueryLambda(18));
                ViewModelHandler.debug(logger, "Upload pre-consent events to DB ".concat(eventAsString));
                return Unit.INSTANCE;
            }
        }
    }
}
