/*
 * Supplies deferred values as a Function0: ids 0 to 2 look up a repository in the Koin scope held
 * in target when invoke runs, and any other id measures the SDK database file. ServiceDefinitions
 * wraps ids 0, 1 and 2 in lazy, which moves the lookup out of the definition being built and into
 * first access. It passes id 3 directly to the storage checker.
 */
package app.di2;

import org.koin.core.scope.Scope;

import app.core3.MultiTypeHolder;

import analytics2.AnalyticsRepository;

import java.io.File;

import logging.Logger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Reflection;

import app.session5.SessionRepository;

import strings.StringBuilders;

public final class LazyDefinitions implements Function0 {
    public final int id;
    /**
     * Holds a Koin Scope for ids 0 to 2 and a MultiTypeHolder for any other id; any other type
     * fails the cast in invoke.
     */
    public final Object target;

    public LazyDefinitions(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Scope scope = (Scope) this.target;
                Intrinsics.checkNotNullParameter(scope, "$this_single");
                return (AnalyticsRepository) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null);
            case 1:
                Scope scope2 = (Scope) this.target;
                Intrinsics.checkNotNullParameter(scope2, "$this_single");
                return (SessionRepository) scope2.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
            case 2:
                Scope scope3 = (Scope) this.target;
                Intrinsics.checkNotNullParameter(scope3, "$this_single");
                return (AnalyticsRepository) scope3.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null);
            default:
                // Size of the SDK database file in bytes, 0 when missing or unreadable.
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
                long size = 0L;
                try {
                    File databasePath = app.context.AppContext.application().getDatabasePath("SampleMobileSDKDatabase.db");
                    if (databasePath.exists()) {
                        size = databasePath.length();
                    }
                } catch (Exception e) {
                    Logger logger = (Logger) multiTypeHolder.value;
                    StringBuilders.logConcat("Failed to get database size: ", e.getMessage(), logger);
                }
                return size;
        }
    }
}
