/*
 * Holds an int table sized to the number of LDValueType constants, with slots 1, 2 and 3 set to 1,
 * 2 and 3 and every other slot left at 0.
 */
package app.preferences2;

import com.launchdarkly.sdk.LDValueType;

public abstract class LaunchDarklySwitchMap {
    public static final int[] $SwitchMap$com$launchdarkly$sdk$j;

    static {
        int[] mapping = new int[LDValueType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$launchdarkly$sdk$j = mapping;
    }
}
