/*
 * A zero-argument Function0 that evaluates one FeatureFlag through the ldClient of a
 * LaunchDarklyFlags. It wraps the flag's default value as an LDValue and converts the result back
 * to the Java type picked by kind.
 */
package app.featureflags;

import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.z_2;

import app.settings.flags.FeatureFlag;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FlagVariationSupplier
extends Lambda implements Function0 {
    /**
     * 0 selects String, 1 Integer and 2 Double, and any other value falls to the Boolean branch.
     */
    public final int kind;
    public final LaunchDarklyFlags flags;
    public final FeatureFlag flag;

    public FlagVariationSupplier(LaunchDarklyFlags flags, FeatureFlag flag, int kind) {
        super(0);
        this.kind = kind;
        this.flags = flags;
        this.flag = flag;
    }

    // Evaluates the flag as a string, integer, double or boolean, chosen by kind.
    @Override
    public final Object invoke() {
        z_2 ldClient;
        FeatureFlag featureFlag;
        switch (this.kind) {
            case 0: {
                ldClient = this.flags.ldClient;
                featureFlag = this.flag;
                String key = featureFlag.key;
                // defaultValue must hold a String for kind 0, an Integer for 1, a Double for 2 and
                // a Boolean otherwise, or the cast throws ClassCastException before the client is
                // called.
                String defaultValue = (String) featureFlag.defaultValue;
                return ((LDValue) ldClient.e(key, LDValue.l(defaultValue), true).c()).q();
            }
            case 1: {
                ldClient = this.flags.ldClient;
                featureFlag = this.flag;
                return ((LDValue) ldClient.e(featureFlag.key, LDValue.k((Integer) featureFlag.defaultValue), true).c()).f();
            }
            case 2: {
                ldClient = this.flags.ldClient;
                featureFlag = this.flag;
                return ((LDValue) ldClient.e(featureFlag.key, LDValue.j((Double) featureFlag.defaultValue), true).c()).b();
            }
            // Kind 3, or any negative or larger value, ends up here.
            default: {
                ldClient = this.flags.ldClient;
                featureFlag = this.flag;
                return ((LDValue) ldClient.e(featureFlag.key, LDValue.m((Boolean) featureFlag.defaultValue), true).c()).a();
            }
        }
    }
}
