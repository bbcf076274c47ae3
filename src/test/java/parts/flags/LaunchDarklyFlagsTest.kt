/*
 * Runs LaunchDarklyFlags against a client subclass whose boolean answer the test sets, with a
 * FeatureFlagStore built on the test application. Both refreshListeners and updateAllFlags write
 * the served value into the store but leave an entry marked as an override unchanged. After the
 * store's preferences are wiped, cacheFlagValue writes nothing back for the flag.
 */
package parts.flags

import app.featureflags.LaunchDarklyFlags
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** LaunchDarkly's flag values are saved on the device, except where the user overrode a flag. */
@RunWith(HostRunner::class)
class LaunchDarklyFlagsTest {
    /** The flag service: answers [served] for every boolean flag. */
    private class Served : LDClient(null, LDContext.create("app")) {
        /**
         * Mutable so the test can change the service's answer between calls; the flag key and
         * default are ignored.
         */
        var served = true
        override fun boolVariation(flagKey: String, defaultValue: Boolean) = served
    }

    private val client = Served()
    private val store = FeatureFlagStore(RuntimeEnvironment.getApplication())
    private val flags = LaunchDarklyFlags(client, "app", store)

    @Test
    fun servedValuesAreSavedButOverridesKept() {
        // Saved before the first refresh so that refresh already finds FIND overridden, holding
        // false against a served true.
        store.saveFeatureFlag(FeatureFlag.FIND, FeatureFlagValue(false, isOverrideLD = true))
        flags.refreshListeners()
        assertEquals(FeatureFlagValue(true), store.getFeatureFlagValue(FeatureFlag.LAYOUT))
        assertEquals(FeatureFlagValue(false, true), store.getFeatureFlagValue(FeatureFlag.FIND))

        // A change from the service updates saved flags only.
        client.served = false
        // Served now false: LAYOUT follows it, while FIND keeps its override.
        flags.updateAllFlags()
        assertEquals(FeatureFlagValue(false), store.getFeatureFlagValue(FeatureFlag.LAYOUT))
        assertEquals(FeatureFlagValue(false, true), store.getFeatureFlagValue(FeatureFlag.FIND))
        // commit clears the preferences at once, so the following cacheFlagValue starts from an
        // empty store.
        store.preferences.value.edit().clear().commit()
        flags.cacheFlagValue(FeatureFlag.LAYOUT)
        assertNull(store.getFeatureFlagValue(FeatureFlag.LAYOUT))
    }
}
