/*
 * Deletes stored analytics events by id as a two-argument suspend lambda bound to a
 * TrackerRepository, where mode picks the table: 0 targets the pre-consent store and any other
 * value the main events store. invoke builds a fresh instance through create that carries the id
 * list, then runs invokeSuspend, which reaches the database and logger through the repository's
 * datasource. Lists of more than 999 ids are split into chunks, and each chunk is deleted on its
 * own. The lambda returns true only when a delete ran and every chunk succeeded; an empty list or
 * any caught failure gives false.
 */
package app.analytics2;

import app.model.store.StateStore;
import app.tracker.EventTrackerDatasource;
import logging.Logger;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteEventsByKeysLambda extends ho.j implements Function2<Object, Object, Object> {
    /**
     * The id list to delete; the constructor leaves it unset, and only create fills it before
     * invokeSuspend reads it.
     */
    public Object input;
    // 0 deletes pre-consent events, any other value deletes stored events
    public final int mode;
    public final TrackerRepository owner;

    /**
     * n is stored as mode without checks; create passes on only 0 or 1.
     */
    public DeleteEventsByKeysLambda(TrackerRepository repository, kotlin.coroutines.Continuation completion, int n) {
        super(2, completion);
        this.mode = n;
        this.owner = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Normalises mode: 0 stays 0 and every other value becomes 1, which behaves like any
        // non-zero mode.
        switch (this.mode) {
            case 0:
            {
                DeleteEventsByKeysLambda lambda = new DeleteEventsByKeysLambda(this.owner, completion, 0);
                lambda.input = value;
                return lambda;
            }
            default:
            {
                DeleteEventsByKeysLambda lambda = new DeleteEventsByKeysLambda(this.owner, completion, 1);
                lambda.input = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int n = this.mode;
        List ids = (List)value;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
        switch (n) {
            case 0:
            {
                // Both branches do the same thing: each call gets a new instance holding its own
                // input, and ao.a0_2.a is passed as the starting result.
                return ((DeleteEventsByKeysLambda)this.create(ids, completion)).invokeSuspend(ao.a0_2.a);
            }
            default:
            {
                return ((DeleteEventsByKeysLambda)this.create(ids, completion)).invokeSuspend(ao.a0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        // Stays false unless a delete path finishes without failure, and becomes the boxed Boolean
        // result.
        boolean deleted = false;
        TrackerRepository repository = this.owner;
        switch (mode) {
            case 0:
            {
                tg.a_2.E(result);
                List ids = (List) this.input;
                EventTrackerDatasource eventTrackerDatasource = repository.datasource;
                StateStore stateStore = eventTrackerDatasource.database;
                Logger logger = eventTrackerDatasource.logger;
                // Runs before the try block, so a null list throws to the caller instead of being
                // logged and turned into false.
                Intrinsics.checkNotNullParameter(ids, "idsToDelete");
                try {
                    // An empty list deletes nothing and returns false.
                    if (!ids.isEmpty()) {
                        // For example, 1000 ids take the chunked path, while 999 ids go to the
                        // single call below.
                        if (ids.size() > 999) {
                            Logger.warn(logger, "Delete list exceeds SQLite 999 parameter limit (" + ids.size() + "), splitting into chunks");
                            Iterator it = bo.m_2.v0(ids).iterator();
                            // A failed chunk does not stop the loop, so later chunks are still
                            // deleted; a partial failure leaves some rows removed but still
                            // returns false.
                            boolean allDeleted = true;
                            while (it.hasNext()) {
                                List chunk = (List)it.next();
                                try {
                                    stateStore.quaternaryState.deletePreConsentByIds(chunk);
                                } catch (Exception exception2) {
                                    Logger.error(logger, "Failed to delete pre-consent chunk: " + exception2.getMessage());
                                    allDeleted = false;
                                }
                            }
                            if (!allDeleted) {
                                Logger.error(logger, "Partial delete failure - some chunks failed to delete");
                            } else {
                                Logger.info(logger, "Local, Delete from Pre Consent DB, total count : " + ids.size());
                                deleted = true;
                            }
                        } else {
                            // An exception here reaches the outer catch, which logs it and returns
                            // false.
                            stateStore.quaternaryState.deletePreConsentByIds(ids);
                            Logger.info(logger, "Local, Delete from Pre Consent DB, total count : " + ids.size());
                            deleted = true;
                        }
                    }
                } catch (Exception exception) {
                    // Database errors are logged, not rethrown.
                    y1.b0_2.k("Local, deletePreConsentEventsByKeys database error: ", exception.getMessage(), logger);
                }
                return deleted;
            }
            default:
            {
                // Same flow as mode 0, but it deletes through primaryState.deleteEventsByIds and
                // logs events-database text.
                tg.a_2.E(result);
                List ids = (List) this.input;
                EventTrackerDatasource eventTrackerDatasource = repository.datasource;
                StateStore stateStore = eventTrackerDatasource.database;
                Logger logger = eventTrackerDatasource.logger;
                Intrinsics.checkNotNullParameter(ids, "idsToDelete");
                try {
                    if (!ids.isEmpty()) {
                        if (ids.size() > 999) {
                            Logger.warn(logger, "Delete list exceeds SQLite 999 parameter limit (" + ids.size() + "), splitting into chunks");
                            Iterator it2 = bo.m_2.v0(ids).iterator();
                            boolean allDeleted = true;
                            while (it2.hasNext()) {
                                List chunk = (List)it2.next();
                                try {
                                    stateStore.primaryState.deleteEventsByIds(chunk);
                                } catch (Exception exception2) {
                                    Logger.error(logger, "Failed to delete chunk: " + exception2.getMessage());
                                    allDeleted = false;
                                }
                            }
                            if (!allDeleted) {
                                Logger.error(logger, "Partial delete failure - some chunks failed to delete");
                            } else {
                                Logger.info(logger, "Local, Delete from Events DB, total count : " + ids.size());
                                deleted = true;
                            }
                        } else {
                            stateStore.primaryState.deleteEventsByIds(ids);
                            Logger.info(logger, "Local, Delete from Events DB, total count : " + ids.size());
                            deleted = true;
                        }
                    }
                } catch (Exception exception) {
                    // As in mode 0, the error is only logged and the result stays false.
                    y1.b0_2.k("Local, deleteLocalEventsByKeys database error: ", exception.getMessage(), logger);
                }
                return deleted;
            }
        }
    }
}
