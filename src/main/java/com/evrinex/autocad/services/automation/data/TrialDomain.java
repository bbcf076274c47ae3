/*
 * Maps each kind of trial to an email domain suffix that starts with "@". The kotlinx serializer
 * comes from TrialDomainSerializerProvider; it is built lazily the first time
 * Companion.serializer() is called and then cached.
 */
package com.evrinex.autocad.services.automation.data;

import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlinx.serialization.KSerializer;


import up.SerializeWith;

import automation.serializers.TrialDomainSerializerProvider;

@SerializeWith
@Keep
public enum TrialDomain {
    FREE("@free.example"),
    AUTOMATIC_TRIAL_5_MINS("@trial-five-minutes.example"),
    MANUAL_TRIAL_7_DAYS("@manual-trial.example"),
    AUTOMATIC_TRIAL_30_DAYS("@trial-thirty-days.example"),
    AUTOMATIC_TRIAL_365_DAYS("@trial-year.example");
    
    private static final EnumEntries<TrialDomain> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * In PUBLICATION mode, threads that race on the first call may each build a serializer, but
     * only one result is stored and every later call returns it.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TrialDomainSerializerProvider.INSTANCE);
    private final String domain;

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) TrialDomain.$cachedSerializer$delegate.getValue();
        }
    }

    public static EnumEntries<TrialDomain> getEntries() {
        return $ENTRIES;
    }

    public final String getDomain() {
        return domain;
    }

    private TrialDomain(String domain) {
        this.domain = domain;
    }
}
