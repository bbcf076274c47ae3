/*
 * A zero-argument function that returns the shared TrialDomainSerializer; its single INSTANCE can
 * go wherever a Function0 supplying that serializer is needed.
 */
package automation.serializers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TrialDomainSerializerProvider extends Lambda implements Function0 {
    public static final TrialDomainSerializerProvider INSTANCE = new TrialDomainSerializerProvider(0);

    public TrialDomainSerializerProvider(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return TrialDomainSerializer.INSTANCE;
    }
}
