/*
 * Reads and writes a user's consent preferences and the localized consent copy, combining a local
 * consent store, a remote consent service and analytics. Preference reads serve the local cache
 * and may replace it from the remote service once the cache is older than the configured interval.
 * Users without a token get built-in default preferences. Consent copy is fetched remotely for a
 * resolved locale and saved to the local database, with the saved row used when the fetch returns
 * null. Each remote call in fetchPreferencesFromApi, fetchConsentCopy and savePreferences is timed
 * and reported through trackApiCall.
 */
package app.consent2

import analytics.AnalyticsData
import analytics.TimingMark
import analytics2.AnalyticsRepository
import app.consent.ConsentDataSource
import app.consent.KtorUserConsentService
import app.consent3.ConsentCopies as ConsentCopiesDb
import logging.ViewModelHandler
import configstate.CacheHolder
import app.setup.SdkPreferences
import app.auth.AuthState
import app.userinfo.UserInformation
import consent.ConsentCopyStore
import consent.ConsentStatus
import consent.model.ConsentCopies
import consent.model.ConsentCopiesRemote
import consent.model.ConsentCopy
import consent.model.Preference2
import consent.model.PreferenceHolder
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Suppress("TooManyFunctions")
class UserConsentRepository(
    private val localStore: ConsentDataSource,
    private val remoteStore: KtorUserConsentService,
    private val trackerLazy: Lazy<AnalyticsRepository>,
) {
    private val logger = ViewModelHandler("UserConsentRepository")
    /**
     * These three names label the analytics events sent by trackApiCall and are not request
     * parameters.
     */
    private val consentCopiesCallName = "APICall.get_consent_copies"
    private val savePreferenceCallName = "APICall.save_user_preference"
    private val getPreferenceCallName = "APICall.get_user_preference"
    /**
     * These are not HTTP statuses from the service: callers report 200 when the remote result is
     * non-null or true, and 400 otherwise.
     */
    private val successStatusCode = 200
    private val failureStatusCode = 400

    companion object {
        /**
         * Builds a new UserInformation from AuthState on each call, so every caller sees the
         * current user id and token.
         */
        fun getNamedUserKey(): UserInformation = UserInformation(
            AuthState.userId,
            AuthState.token,
        )

        /**
         * Turns each preference into a map with exactly the keys "consentId" and "optIn"; an empty
         * list gives an empty ArrayList.
         */
        fun toPreferenceMaps(userPreference: List<Preference2>): ArrayList<HashMap<String, Any?>> {
            return userPreference.map { pref ->
                hashMapOf<String, Any?>(
                    "consentId" to pref.consentId,
                    "optIn" to pref.optIn
                )
            }.toCollection(ArrayList())
        }
    }

    /**
     * Returns three preferences where only the first is opted in. Each entry leaves its second
     * argument null and reads the current user's o2Id.
     */
    internal fun createDefaultPreferences(): List<Preference2> {
        val defaultPreferences = listOf(
            Preference2(
                "ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP",
                null,
                true,
                getNamedUserKey().o2Id
            ),
            Preference2(
                "ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP",
                null,
                false,
                getNamedUserKey().o2Id
            ),
            Preference2(
                "ADSK_PUD_GO_TO_MARKET_DESKTOP",
                null,
                false,
                getNamedUserKey().o2Id
            )
        )
        ViewModelHandler.logInfo(logger, "Creating Default Preference")
        return defaultPreferences
    }

    private suspend fun fetchPreferencesFromApi(): PreferenceHolder? {
        // The path only labels the tracking event; fetchUserPreferences is called without it.
        val path = "/pups/en/${getNamedUserKey().o2Id}?includeConsentCopy=false"
        val startTime = Clock.System.now().toEpochMilliseconds()
        val preferences = remoteStore.fetchUserPreferences()
        val endTime = Clock.System.now().toEpochMilliseconds()
        // Elapsed wall-clock milliseconds around the remote call, e.g. start 1,000 and end 1,250
        // give 250.
        val duration = endTime - startTime
        trackApiCall(
            getPreferenceCallName,
            path,
            "GET",
            preferences != null,
            duration,
            if (preferences != null) successStatusCode else failureStatusCode
        )
        return preferences
    }

    /**
     * Returns null whenever the caller should keep the local cache: no token, cache still fresh,
     * or an empty or null API result. It returns a list only after that list has been saved
     * locally.
     */
    private suspend fun refreshPreferences(): List<Preference2>? {
        ViewModelHandler.logDebug(logger, "user preference refresh, local cache present")
        if (!getNamedUserKey().tokenPresent) {
            ViewModelHandler.logDebug(
                logger,
                "user preference refresh, not expired or not named user, not making API call"
            )
            return null
        }
        // The last sync time is stored as a string under the user's o2Id; a missing or non-numeric
        // value becomes null and forces a fetch.
        val lastSyncTime = SdkPreferences.preferences.getString(getNamedUserKey().o2Id, null)?.let { stringValue ->
            stringValue.toLongOrNull()
        }
        if (lastSyncTime != null) {
            ViewModelHandler.logDebug(logger, "user preference refresh, expiry check, lastSyncTime: $lastSyncTime")
            // The cached preferences stay valid for the configured number of hours after the last sync.
            val cacheHours = CacheHolder.configuration?.userPrefUpdateIntervalHour ?: 24
            // The cutoff is in epoch seconds, so the stored value must be seconds too. Example:
            // now 1,000,000 s and 24 hours give 913,600; a lastSyncTime of 950,000 is still fresh
            // and no call is made.
            val expiryTimestamp = (Clock.System.now() - cacheHours.hours).epochSeconds
            if (lastSyncTime >= expiryTimestamp) {
                ViewModelHandler.logDebug(
                    logger,
                    "user preference refresh, not expired or not named user, not making API call"
                )
                return null
            }
        }
        ViewModelHandler.logDebug(logger, "user preference refresh, expired, fetching updated preference")
        // Unlike fetchPreferencesFromApi, this fetch is not timed or passed to trackApiCall.
        val preferences = remoteStore.fetchUserPreferences()?.preferences
        // An empty list is treated like a failure, so it never overwrites the cached preferences.
        return if (!preferences.isNullOrEmpty()) {
            ViewModelHandler.logDebug(logger, "user preference refresh, Got API response, saving updated preference")
            localStore.saveConsents(preferences)
            preferences
        } else {
            ViewModelHandler.logDebug(
                logger,
                "user preference refresh, not expired or not named user, not making API call"
            )
            null
        }
    }

    /**
     * Works offline: it reads only the bundled ConsentCopyStore and the embedded JSON, with no
     * network or database access.
     */
    fun getDefaultConsentCopy(locale: String): ConsentCopies {
        ViewModelHandler.logInfo(logger, "Getting default user consent copy")

        val copiesMap = ConsentCopyStore().consentCopies
        // Locale fallback: for "fr_CA" it tries "fr_CA", then "fr", then "en"; only when all three
        // are absent is the embedded sample parsed.
        val viewCopy = copiesMap[locale]?.toString()
            ?: copiesMap.get(locale.substringBefore("_"))?.toString()
            ?: copiesMap["en"]?.toString()

        val consentCopies = if (viewCopy != null) {
            Json.decodeFromString(ConsentCopiesRemote.serializer(), viewCopy)
        } else {
            val sample = "{\n  \"consentCopy\": {\n    \"country\": \"IN\",\n    \"locale\": \"en\",\n    \"title\": \"Privacy Settings\",\n    \"subtitle\": \"We care about your privacy\",\n    \"richText\": \"The usage data we collect helps us understand how you use our products, what information you might be interested in, and what we can improve to make your engagement with Contoso more rewarding.<br><br>Manage your privacy settings here or at any time in your profile. To learn more, see our <a href=\\\"https://www.contoso.example/company/contoso-analytics\\\">analytics programs page</a> and <a href=\\\"https://www.contoso.example/company/legal-notices-trademarks/privacy-statement\\\">Privacy Statement</a>.\",\n    \"okButtonText\": \"OK\",\n    \"selectAllText\": \"Select all\",\n    \"copies\": [\n      {\n        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n        \"order\": 1,\n        \"consentName\": \"Required data collection\",\n        \"consentText\": \"Allows us to provide and optimize services and features, detect fraud, generate aggregated statistics, and support internal operations.\",\n        \"consentDesc\": null,\n        \"display\": true,\n        \"enabled\": false,\n        \"required\": false,\n        \"prechecked\": true\n      },\n      {\n        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n        \"order\": 2,\n        \"consentName\": \"Help develop new products and services\",\n        \"consentText\": \"Allows us to develop new offerings based on your individual usage data.\",\n        \"consentDesc\": null,\n        \"display\": true,\n        \"enabled\": true,\n        \"required\": false,\n        \"prechecked\": true\n      },\n      {\n        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n        \"order\": 3,\n        \"consentName\": \"Personalize our offers\",\n        \"consentText\": \"Allows us to create personalized offers and promotional content for you based on your individual usage data.\",\n        \"consentDesc\": null,\n        \"display\": true,\n        \"enabled\": true,\n        \"required\": false,\n        \"prechecked\": true\n      }\n    ]\n  }\n}"
            Json.decodeFromString(ConsentCopiesRemote.serializer(), sample)
        }

        // Whatever the source says, the copy whose id matches the first default preference is
        // forced to checked and not editable. This matches that preference being opted in by
        // createDefaultPreferences.
        for (copy in consentCopies.consentCopy.copies) {
            if (copy.consentId == "ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP") {
                copy.prechecked = true
                copy.enabled = false
            }
        }
        return consentCopies.consentCopy
    }

    suspend fun fetchConsentCopy(locale: String): ConsentCopies? {
        trackerLazy.value.recordMetric(
            AnalyticsData(
                TimingMark.FEATURE_USAGE,
                "getUserConsentCopy"
            )
        )
        val copiesStore = ConsentCopyStore()
        // Uses the same fallback chain as getDefaultConsentCopy, so the remote request and the
        // cache lookup both use a locale the bundled store knows.
        val finalLocale = when {
            copiesStore.consentCopies.containsKey(locale) -> locale
            copiesStore.consentCopies.containsKey(locale.substringBefore("_")) -> locale.substringBefore("_")
            else -> "en"
        }
        val path = "/pups/${finalLocale}"
        val startTime = Clock.System.now().toEpochMilliseconds()
        val copies = remoteStore.fetchConsentCopy(finalLocale)
        val duration = Clock.System.now().toEpochMilliseconds() - startTime
        trackApiCall(
            consentCopiesCallName,
            path,
            "GET",
            copies != null,
            duration,
            if (copies != null) successStatusCode else failureStatusCode
        )

        // On success the rows for the returned locale are deleted before the insert, so that
        // locale keeps one saved copy. The returned locale can differ from finalLocale, in which
        // case the fallback below looks under a different key.
        if (copies != null) {
            val db = localStore.database
            db.consentCopiesQueries.deleteConsentCopies(copies.locale)

            // The copies list is kept as one JSON string column and decoded with the same
            // serializer in the fallback branch.
            val genericCopy = Json.encodeToString(
                ListSerializer(ConsentCopy.serializer()),
                copies.copies
            )

            db.consentCopiesQueries.addOrUpdateConsentCopies(
                ConsentCopiesDb(
                    genericCopy,
                    copies.country,
                    copies.locale,
                    copies.okButtonText,
                    copies.richText,
                    copies.selectAllText,
                    copies.subtitle,
                    copies.title
                )
            )

            return copies
        } else {
            // Returns null when the fetch failed and nothing was saved for finalLocale; null text
            // columns become empty strings.
            val platformRow = localStore.database.consentCopiesQueries
                .getConsentCopies(finalLocale).executeAsOneOrNull()

            return platformRow?.let {
                ConsentCopies(
                    Json.decodeFromString(
                        ListSerializer(ConsentCopy.serializer()),
                        it.copies
                    ),
                    it.country ?: "",
                    it.locale ?: "",
                    it.okButtonText ?: "",
                    it.richText ?: "",
                    it.selectAllText ?: "",
                    it.subtitle ?: "",
                    it.title ?: ""
                )
            }
        }
    }

    suspend fun getUserPreference(): PreferenceHolder? {
        trackerLazy.value.recordMetric(
            AnalyticsData(
                TimingMark.FEATURE_USAGE,
                "getUserPreference"
            )
        )
        // Three paths: cached consents, possibly refreshed; no token, giving defaults without
        // saving them; or a named user with no cache, whose fetched or default preferences are
        // saved locally.
        return if (localStore.hasCachedConsents()) {
            val cachedPreferences = refreshPreferences() ?: localStore.loadConsents()
            ViewModelHandler.logInfo(logger, cachedPreferences.toString())
            PreferenceHolder(true, cachedPreferences)
        } else if (!getNamedUserKey().tokenPresent) {
            PreferenceHolder(true, createDefaultPreferences())
        } else {
            val apiPreferences = fetchPreferencesFromApi()
                ?: PreferenceHolder(true, createDefaultPreferences())
            localStore.saveConsents(apiPreferences.preferences)
            apiPreferences
        }
    }

    /**
     * Without cached consents this returns an empty list, not createDefaultPreferences.
     */
    suspend fun getPreferencesOrDefault(): List<Preference2> {
        return if (localStore.hasCachedConsents()) {
            refreshPreferences() ?: localStore.loadConsents()
        } else {
            emptyList()
        }
    }

    suspend fun savePreferences(consents: ArrayList<Preference2>): Boolean {
        return try {
            // The local save happens first, so the local copy is updated even if the remote save
            // then fails. If the local save throws, the remote save is skipped and false is
            // returned.
            localStore.saveConsents(consents)
            if (getNamedUserKey().tokenPresent) {
                val path = "/pups"
                val startTime = Clock.System.now().toEpochMilliseconds()
                val success = remoteStore.saveUserPreferences(consents)
                val duration = Clock.System.now().toEpochMilliseconds() - startTime
                trackApiCall(
                    savePreferenceCallName,
                    path,
                    "POST",
                    success,
                    duration,
                    if (success) successStatusCode else failureStatusCode
                )
                trackerLazy.value.recordMetric(
                    AnalyticsData(
                        TimingMark.FEATURE_USAGE,
                        "saveUserPreference"
                    )
                )
                // For a named user the result is the remote outcome; without a token only the
                // local save matters and true is returned.
                success
            } else {
                trackerLazy.value.recordMetric(
                    AnalyticsData(
                        TimingMark.FEATURE_USAGE,
                        "saveUserPreference"
                    )
                )
                true
            }
        } catch (e: Exception) {
            ViewModelHandler.logError(logger, "Error while storing user preference${e.message}")
            false
        }
    }

    /**
     * Swallows and logs any tracking exception, so an analytics failure never changes the outcome
     * of the API call being reported.
     */
    private suspend fun trackApiCall(
        apiName: String,
        apiContext: String,
        method: String,
        isSuccess: Boolean,
        duration: Long,
        status: Int
    ) {
        try {
            trackerLazy.value.trackApiCall(
                apiName,
                apiContext,
                method,
                isSuccess,
                duration,
                status
            )
        } catch (e: Exception) {
            ViewModelHandler.logError(logger, "Error tracking API call event: ${e.message}")
        }
    }

    /**
     * Reads only the local store and makes no remote refresh.
     */
    fun getConsentStatus(): ConsentStatus {
        val currentList = if (localStore.hasCachedConsents()) {
            localStore.loadConsents()
        } else {
            emptyList()
        }
        if (currentList.isNotEmpty()) {
            // A null optIn wins over everything: [true, false, null] gives CONSENT_NOT_GIVEN.
            val anyNull = currentList.any { it.optIn == null }
            if (anyNull) return ConsentStatus.CONSENT_NOT_GIVEN
            val anyTrue = currentList.any { it.optIn == true }
            if (anyTrue) return ConsentStatus.CONSENT_GIVEN
        }
        // Reached for an empty list and when every optIn is false, e.g. [false, false] gives
        // EMPTY.
        return ConsentStatus.EMPTY
    }
}
