/*
 * Keeps locally stored feature flag values in step with LaunchDarkly variations. The defaultValues
 * map gives, for each flag, a reader typed by that flag's default value. refreshListeners and
 * cacheFlagValue use these readers to save values through featureFlagManager, skipping flags
 * marked as overriding LaunchDarkly. A context must be identified, through initializeContext or
 * identifyUser, before variations reflect it. identifyUser then re-caches every flag, and
 * resetFlags clears storage and rebuilds the context and the listeners.
 */
package app.featureflags

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.config.LDCustomAttributes
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import kotlinx.coroutines.withContext
import java.util.EnumMap
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers

class LaunchDarklyFlags(
    val ldClient: LDClient,
    val appContextId: String,
    val featureFlagManager: FeatureFlagManager
) {

    // Per flag, reads the current LaunchDarkly variation for the type of its default value
    val defaultValues = EnumMap<FeatureFlag, () -> Any>(
        FeatureFlag.values().associateWith { flag ->
          when (val defaultValue = flag.defaultValue) {
            is String -> { { ldClient.stringVariation(flag.flagKey, defaultValue) } }
            is Int -> { { ldClient.intVariation(flag.flagKey, defaultValue) } }
            is Double -> { { ldClient.doubleVariation(flag.flagKey, defaultValue) } }
            else -> { { ldClient.boolVariation(flag.flagKey, defaultValue as Boolean) } }
          }
        }
    )

    /**
     * Holds one listener per flag, so later refreshListeners calls reuse the same instance when
     * unregistering and registering.
     */
    private val flagListeners = EnumMap<FeatureFlag, FeatureFlagChangeListener>(FeatureFlag::class.java)

    /**
     * Applies to each flag whose stored value is not marked as an override, including flags with
     * no stored value, because null passes the check. For each one it reads the current variation,
     * saves it, and attaches a change listener that re-caches the flag.
     */
    fun refreshListeners() {
        defaultValues.forEach {
            val flagValue = featureFlagManager.getFeatureFlagValue(it.key)
            if (flagValue?.isOverrideLD != true) {
                val val2Set = FeatureFlagValue(it.value())
                featureFlagManager.saveFeatureFlag(it.key, val2Set)

                val logger = av.c_2.a
                logger.k("LDConfig")
                logger.e("Key: ${it.key} was set to ${val2Set.value} and cached locally")
                val key = it.key
                val listener = flagListeners.getOrPut(key) { FeatureFlagChangeListener { cacheFlagValue(key) } }
                // Removing the reused listener before adding it keeps repeated calls from stacking
                // registrations of the same listener.
                ldClient.unregisterFeatureFlagListener(key.flagKey, listener)
                ldClient.registerFeatureFlagListener(key.flagKey, listener)
            }
        }
    }

    /**
     * Identifies an app-only context keyed by appContextId. identify returns a future whose get
     * blocks, so the call runs on the IO dispatcher. Failures while waiting go to the handler
     * below and are otherwise swallowed.
     */
    suspend fun initializeContext() {
        try {
            val customAttributes = LDCustomAttributes("Android")
            val appContext = LDContext.builder(ContextKind.of("appContext"), appContextId).apply {
                set("platform", LDValue.of(customAttributes.platform))
                set("versionName", LDValue.of("6.25.0"))
            }.build()
            withContext(Dispatchers.IO) {
                ldClient.identify(appContext).get()
            }
        } catch (e: ExecutionException) {
            av.c_2.a.c(e)
        } catch (e: InterruptedException) {
            av.c_2.a.c(e)
        }
    }

    /**
     * Identifies a multi-context made of the app context plus a user context, then re-caches all
     * flags. Returns true on success. Returns false when waiting on identify fails or is
     * interrupted, and in that case no flags are updated.
     */
    suspend fun identifyUser(userIdentifierKey: String, analyticsId: String, freeUser :Boolean, country : String?) :Boolean {
        try {
            val multiContext = LDContext.multiBuilder().run {
                val customAttributes = LDCustomAttributes("Android")
                val appContext = LDContext.builder(ContextKind.of("appContext"), appContextId).apply {
                    set("platform", LDValue.of(customAttributes.platform))
                    set("versionName", LDValue.of("6.25.0"))
                }.build()
                add(appContext)
                val user = LDContext.builder(ContextKind.DEFAULT, userIdentifierKey).apply {
                    set("freeUser", LDValue.of(freeUser))
                    set("analyticsId", LDValue.of(analyticsId))
                    // Country is set only when it is non-null and non-blank, and it is marked as a
                    // private attribute.
                    if (!country.isNullOrBlank()) {
                        set("country", LDValue.of(country))
                        privateAttributes("country")
                    }
                }.build()
                add(user)
                build()
            }
            withContext(Dispatchers.IO){
                ldClient.identify(multiContext).get()
            }
            // Runs only after identify has completed, so the variations it reads belong to the new
            // context.
            updateAllFlags()
            return true
        } catch (e: ExecutionException) {
            av.c_2.a.c(e)
        } catch (e: InterruptedException) {
            av.c_2.a.c(e)
        }
        return false
    }

    fun updateAllFlags() {
        defaultValues.forEach {
            cacheFlagValue(it.key)
        }
    }

    /**
     * Delete all flag values in SharedPreferences and reinitialize flag context and listeners
     */
    suspend fun resetFlags() {
        featureFlagManager.preferences.value.edit().clear().apply()
        // Identify runs before refreshListeners so that the re-saved values come from the app
        // context.
        initializeContext()
        refreshListeners()
    }

    /**
     * Updates the stored value only when one exists and is explicitly not an override. Unlike
     * refreshListeners, this leaves a flag with no stored value unsaved. The lookup is never null
     * because defaultValues has an entry for every FeatureFlag.
     */
    fun cacheFlagValue(key: FeatureFlag) {
        val flagValue = featureFlagManager.getFeatureFlagValue(key)
        if (flagValue?.isOverrideLD == false) {
            val val2Set = FeatureFlagValue(defaultValues[key]!!())
            val logger = av.c_2.a
            logger.k("LDConfig")
            logger.e("Key: $key was changed to ${val2Set.value} and cached locally")
            featureFlagManager.saveFeatureFlag(key, val2Set)
        }
    }

}
