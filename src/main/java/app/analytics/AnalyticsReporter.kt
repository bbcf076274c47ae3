/*
 * Reports app usage events and user properties to several analytics sinks. Most report methods
 * build a map of event properties and hand it first to the CadAnalytics or AnalyticsManager layer.
 * Only when loggingEnabled is set does a second path run: it rebuilds the event name, title-cases
 * the keys where the method does so, and calls sendEvent. sendEvent merges the superProperties map
 * into the event and passes it to the tracker repository. User and super properties go in parallel
 * to CadAnalytics, Firebase Analytics user properties and Crashlytics custom keys. The constructor
 * ties the usage-statistics preference and the connectivity monitor to this object and sets the
 * session's first properties. Shared builders assemble the file, save and canvas maps that the
 * open, save and delete reports extend.
 */
package app.analytics

import app.input.InputSourceType
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.LocaleList
import android.provider.OpenableColumns
import app.account.AccountStore
import app.adp.AdpComponentHolder
import app.auth3.AdpTokenManager
import app.auth3.AuthSession
import app.async.ConfigRepository
import com.evrinex.autocad.services.common.Environment
import consent.ProductIdProvider
import facets.Product
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import facets.Component
import consent.EventType
import userattributes.LicenseAttribute
import app.analytics.attributes.NamedEvent
import userattributes.UserInfoAttribute
import data.value.ValueProvider as DisplayValue
import data.value.ItemList
import data.value.NamedValue
import data.value.ValueBox as PlainValue
import app.analytics.values.AttachedDevice
import app.analytics.values.CanvasComponent
import app.events.EventSource as ClickSource
import app.events.BannerAction as ClickText
import app.analytics.values.ConnectivityState
import app.analytics.values.DialogName
import app.analytics.values.DialogState
import app.analytics.values.EditableState
import app.errors.ErrorReason as FileTapError
import app.analytics.values.FreemiumExperimentCategory
import app.analytics.values.LastOpenedFrom
import app.analytics.values.LoginFlow
import app.analytics.values.LoginState
import app.analytics.values.OperationResult
import app.analytics.values.PaletteComponentName
import app.analytics.values.PaletteComponentType
import app.analytics.values.Platform
import app.analytics.values.PlotError
import app.analytics.values.PurchaseStatus
import app.analytics.values.ShareDownloadError
import app.analytics.values.SignInMode
import app.analytics.values.SignOutReason
import app.analytics.values.SurveySource
import app.cad.command.AccessLevel
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType
import app.cloud2.ExternalFileInfo
import app.cloud2.ExternalOpenSource
import app.cloud2.SaveMode
import app.cloud2.StorageProvider
import app.device.DeviceInfo
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.format.ValueFormatter
import app.preferences2.PreferenceStorage
import app.support.SupportOption
import app.traces.TraceModeMapper
import app.trace.TraceOpenSource
import tracking.CloseTraceSource
import app.ui3.CloudItemUtils
import app.ui3.FileUtils
import app.ui3.getFileExtension
import app.ui3.queryDisplayName
import app.ui3.queryIntColumn
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The constructor registers this reporter with the shared preferences and the connectivity
 * monitor, so preference toggles and connectivity changes keep reaching it for as long as those
 * registrations last. Fields such as openTraceSource, loginStartTime and the consent flags are
 * plain mutable state that callers set and other methods read. Nothing here synchronizes access to
 * that state.
 */
class AnalyticsReporter(
    @JvmField val context: Context,
    application: AutocadApplication,
    preferenceStorage: PreferenceStorage,
    @JvmField val accountManager: AccountStore,
    private val connectivityMonitor: NetworkMonitor,
    val firebaseAnalytics: FirebaseAnalytics,
    val firebaseCrashlytics: FirebaseCrashlytics,
    val adpMobileSDK: AdpTokenManager,
    featureFlagManager: FeatureFlagManager
) : VisibilityCallback, SharedPreferences.OnSharedPreferenceChangeListener {
    // Java callers read these fields through getters as well.
    fun getContext(): Context = context

    /**
     * Start point handed to TimeUtils.elapsedSince for the "Time Since Launch" property of the
     * intro-screen and login-failure events. It stays 0 until a caller sets it.
     */
    var appLaunchTime: Long = 0
    /**
     * Start point handed to TimeUtils.elapsedSince for the "Duration" property of the "Login Fail"
     * event.
     */
    var loginStartTime: Long = 0
    /** Set when the user starts the browser sign-in, before the result comes back. */
    var isSignInStarted: Boolean = false
    /** Where the trace now opening was opened from; the "Open Trace Success" event reads and clears it. */
    @JvmField
    var openTraceSource: TraceOpenSource? = null
    /** Where the open trace was closed from; the "Close Trace Success" event reads and clears it. */
    @JvmField
    var closeTraceSource: CloseTraceSource? = null
    /** Whether events also go to the tracking (ADP) SDK; read from its feature flag at sign-in. */
    var isAdpEnabled: Boolean = false
    /** When the file system of the sources screen started loading. */
    var fileSystemLoadStart: Long = 0
    /** Cleared after the first successful load of the sources screen, so its load time is reported once. */
    var isFirstFileSystemLoad: Boolean = true
    var savedTime: Long = 0
    var loginState: LoginState? = null
    var freemiumExperimentCategory: FreemiumExperimentCategory? = null
    /**
     * Null until updateConsent receives a consent list. After that it is true only when every item
     * has been answered and at least one of them is not a decline.
     */
    var consentGranted: Boolean? = null
    /** Whether the user must be asked for analytics consent, rather than only informed. */
    var consentRequired: Boolean = false
    /**
     * Gates the second reporting path. When false, the report methods still reach CadAnalytics or
     * AnalyticsManager but never call sendEvent, so nothing reaches the tracker repository.
     */
    var loggingEnabled: Boolean = false
    var newSession: Boolean = true
    /**
     * Nullable and starting as false. updateUserProperties writes it as text into superProperties,
     * so a null would be reported as the word "null".
     */
    var connectedToCloud: Boolean? = false
    /**
     * Devices seen so far, kept without duplicates. updateUserProperties joins their display names
     * with ", " into the "Attached Devices" super property. It also adds the keyboard whenever the
     * configuration reports a QWERTY keyboard.
     */
    val attachedDevices = ArrayList<AttachedDevice>()
    /** Pointing devices the user drew with, in the order first seen. */
    val inputSources = ArrayList<app.input.InputSourceType>()
    /**
     * setCustomKey is the only reader. Keys in this list never become Crashlytics custom keys, but
     * they still reach CadAnalytics and Firebase user properties through setUserProperty and
     * setSuperProperty.
     */
    val legacyUserPropertyNames =
        listOf("\$first_name", "\$last_name", "\$name", "\$email", "Oxygen Id", "Platform Device Id")
    /**
     * Entries merged under each sendEvent's own parameters. Only updateUserProperties writes this
     * map, and it refreshes it on every sendEvent. setSuperProperty does not touch it, so a value
     * set there reaches CadAnalytics, Firebase and Crashlytics but not this map.
     */
    val superProperties = LinkedHashMap<String, String>()
    /**
     * Read once in the constructor, to decide whether initSuperProperties adds the first-launch
     * values.
     */
    val firstLaunchPrefs = FirstLaunchPrefs(context)

    init {
        // The same preference that onSharedPreferenceChanged watches later. Its value at
        // construction decides whether CadAnalytics starts enabled and whether Firebase
        // Performance collects.
        if (preferenceStorage.sendUsageStatistics) {
            CadAnalytics.enable()
        } else {
            CadAnalytics.disable()
        }

        setPerformanceEnabled(preferenceStorage.sendUsageStatistics)
        // From here on, toggling the usage-statistics preference runs onSharedPreferenceChanged,
        // which repeats the enable/disable and performance steps above.
        preferenceStorage.prefs.value
            .registerOnSharedPreferenceChangeListener(this)

        // Connectivity changes now reach onChanged, which rewrites the Connectivity super
        // property.
        connectivityMonitor.addListener(this)

        // The cast requires the manager to be a FeatureFlagStore. If the raw flag value is null,
        // initialize is passed true; a raw value that is not a Boolean fails the cast.
        val oxygenEnabled = (featureFlagManager as FeatureFlagStore)
            .getRawValue(FeatureFlag.OXYGEN) as Boolean?
        CadAnalytics.initialize(application, oxygenEnabled ?: true)
        // Comes after CadAnalytics.initialize. initSuperProperties writes its values through
        // CadAnalytics as well as Firebase and Crashlytics.
        initSuperProperties(firstLaunchPrefs.isFirstLaunch())
        // The key is sanitized here for Firebase, while setCustomKey sanitizes it itself for
        // Crashlytics. Both sinks therefore see the same sanitized name.
        firebaseAnalytics.setUserProperty(
            FileUtils.sanitizeFileName("Mercury Session Id"),
            sessionId
        )
        setCustomKey("Mercury Session Id", sessionId)
        setCustomKey("default browser", DeviceInfo.getDefaultBrowser(context))

        if (loggingEnabled) {
            updateUserProperties()
        }
    }

    companion object {
        /**
         * Generated once when the class is first loaded, so every reporter in the process shares
         * it. It is set as the "Mercury Session Id" Firebase user property and Crashlytics key.
         */
        @JvmField
        val sessionId: String = UUID.randomUUID().toString()

        /** The device's language, as the "Device Language" properties report it. */
        @JvmField
        val defaultLocale: String = LocaleList.getDefault().get(0).language

        /**
         * The static form the callers use (the compiled default-argument entry of the member):
         * reports the system event through the given reporter.
         */
        @JvmStatic
        fun reportSystemEvent(reporter: AnalyticsReporter, stringId: Int, params: Map<String, Any?>?) {
            reporter.reportSystemEvent(stringId, params)
        }

        /**
         * Same delegation as reportSystemEvent above, exposed under the JVM name
         * reportSystemEvent$default for callers that link against that name.
         */
        @JvmStatic
        @JvmName("reportSystemEvent\$default")
        fun reportSystemEventDefault(reporter: AnalyticsReporter, stringId: Int, params: Map<String, Any?>?) {
            reporter.reportSystemEvent(stringId, params)
        }

        /**
         * The static forms the callers use (the compiled default-argument entry of the member):
         * a set bit 16 in [mask] leaves [source] at its default; higher bits name parameters the
         * member does not take.
         */
        @JvmStatic
        fun reportOpenFileResult(
            reporter: AnalyticsReporter,
            shareLink: Boolean,
            success: Boolean,
            fileIdHash: String,
            position: Int,
            source: String?,
            mask: Int
        ) {
            // Only bit 16 of the mask is tested. Mask 16 or 48 passes a null source, so the event
            // gets no "Source" key. Mask 0 or 32 keeps the given source.
            reporter.reportOpenFileResult(shareLink, success, fileIdHash, position, if (mask and 16 != 0) null else source)
        }

        @JvmStatic
        @JvmName("reportOpenFileResult\$default")
        fun reportOpenFileResultDefault(
            reporter: AnalyticsReporter,
            shareLink: Boolean,
            success: Boolean,
            fileIdHash: String,
            position: Int,
            source: String?,
            mask: Int
        ) {
            // The same mask handling, exposed under the JVM name reportOpenFileResult$default.
            reportOpenFileResult(reporter, shareLink, success, fileIdHash, position, source, mask)
        }

        /**
         * Every value read from canvasProps must be a String or absent; any other type fails its
         * cast. Most missing text fields become "Unknown", and the three secondary and Fabric
         * message fields become "". The result always has the same fifteen keys, so merging it
         * overwrites any of those keys already present.
         */
        @JvmStatic
        fun buildCanvasProperties(canvasProps: Map<String, Any?>): MutableMap<String, Any?> {
            val containsAsmObjects = canvasProps["Contains ASM Objects"] as String? ?: "Unknown"
            val dwgFingerprintGuid = canvasProps["DWG Fingerprint GUID"] as String? ?: "Unknown"
            val dwgVersionGuid = canvasProps["DWG Version GUID"] as String? ?: "Unknown"
            val duration = canvasProps["Duration"] as String?
            val durationNum: Number = duration?.toDouble() ?: -1
            val layoutType = canvasProps["Layout Type"] as String? ?: "Unknown"
            val originIset = canvasProps["Origin Iset"] as String? ?: "Unknown"
            val originOs = canvasProps["Origin Os"] as String? ?: "Unknown"
            val containsStyleRefs = canvasProps["Contains Style-Refs"] as String? ?: "Unknown"
            val hostSize = canvasProps["Host Size"] as String? ?: "Unknown"
            val xrefsDetected = canvasProps["Xrefs Detected"] as String? ?: "Unknown"
            val containsXrefs = canvasProps["Contains Xrefs"] as String? ?: "Unknown"
            // The "Fabric: " prefix is always added, so a missing error type is reported as
            // "Fabric: ". The open-failure reports overwrite that key when they were given no
            // canvas properties.
            val errorType = canvasProps["Error Type"] as String? ?: ""
            val secondaryErrorType = canvasProps["Secondary Error Type"] as String? ?: ""
            val secondaryErrorMessage = canvasProps["Secondary Error Message"] as String? ?: ""
            val fabricErrorMessage = canvasProps["Fabric Error Message"] as String? ?: ""
            return mutableMapOf<String, Any?>(
                "Contains ASM Objects" to containsAsmObjects,
                "DWG Fingerprint GUID" to dwgFingerprintGuid,
                "DWG Version GUID" to dwgVersionGuid,
                "Fabric Core Open Duration" to durationNum,
                "Layout Type" to layoutType,
                "Origin Iset" to originIset,
                "Origin Os" to originOs,
                "Contains Style-Refs" to containsStyleRefs,
                "Host Size" to hostSize,
                "Xrefs Detected" to xrefsDetected,
                "Contains Xrefs" to containsXrefs,
                "Error Type" to "Fabric: $errorType",
                "Secondary Error Type" to secondaryErrorType,
                "Secondary Error Message" to secondaryErrorMessage,
                "Fabric Error Message" to fabricErrorMessage
            )
        }

        @JvmStatic
        fun buildSaveProperties(
            item: CloudStorageItem?,
            cloudStorage: CloudStorage,
            saveTrigger: SaveMode,
            timeSinceLastSave: Long,
            dwgFingerprint: String?,
            numberOfTraces: Int
        ): MutableMap<String, Any?> {
            // A SAVE_BUTTON trigger throws IllegalStateException, so callers of this builder, such
            // as reportSavingDialogLoad, must not pass it. The member buildSaveFileProperties
            // labels the same trigger "Save Button" instead.
            val source = when (saveTrigger) {
                SaveMode.CLOSE -> "Close Drawing"
                SaveMode.OPEN_EXTERNAL -> "Open External Drawing"
                SaveMode.SAVE_BUTTON -> throw IllegalStateException("Invalid save trigger type")
                SaveMode.SEND_COPY -> "Send A Copy Button"
                SaveMode.PLOT -> "Plot to PDF"
            }
            val saveProps = mapOf(
                "Source" to source,
                "Time Since Last Save" to timeSinceLastSave,
                "Has Trace" to (numberOfTraces > 0),
                "Number Of Traces" to numberOfTraces
            )
            // The save values are merged last, after "File Id", "File Version Id" and any
            // fingerprint, so a key present in both keeps the save value.
            return buildFileProperties(item, cloudStorage, dwgFingerprint, saveProps)
        }

        @JvmStatic
        fun isCommandEvent(eventType: String): Boolean {
            if (eventType.isNotEmpty()) {
                val lowerCased = eventType.lowercase(Locale.ROOT)
                return listOf(
                    "command_start",
                    "command_end",
                    "command_invoked"
                ).any { lowerCased.contains(it, false) }
            }
            return false
        }

        @JvmStatic
        fun applyEventTypePrefix(
            eventName: String,
            type: AnalyticsEnums.eventType
        ): String {
            // Regular events and any other type get no prefix. For example, "Open Drawing" as an
            // experiment becomes "~Exp Open Drawing", and as a temporary event it becomes "~Open
            // Drawing".
            val buffer = StringBuffer()
            when (type) {
                AnalyticsEnums.eventType.temporary -> buffer.append("~")
                AnalyticsEnums.eventType.experiment -> buffer.append("~Exp ")
                else -> {}
            }
            return buffer.append(eventName).toString()
        }

        @JvmStatic
        fun toTitleCase(str: String): String {
            // The text is split on single spaces, and only trailing empty pieces are dropped.
            // Every remaining word must therefore have at least one character: two spaces in a row
            // leave an empty word, whose first index fails.
            val words = str.split(" ").dropLastWhile { it.isEmpty() }
            return buildString {
                for (word in words) {
                    // Lowercasing uses the device's default locale, so the result can differ
                    // between locales.
                    val modifiedWord = word.lowercase(Locale.getDefault())
                        .trim { it <= ' ' }
                        .toCharArray()
                        .apply {
                            // A word starting with "(" or "~" keeps that character and upper-cases
                            // the one after it. "(beta)" becomes "(Beta)" and "~exp" becomes
                            // "~Exp", but a word of just "(" has no second character to change.
                            // "open drawing success" becomes "Open Drawing Success".
                            if (this[0] != '(' && this[0] != '~') {
                                this[0] = Character.toUpperCase(this[0])
                            } else {
                                this[1] = Character.toUpperCase(this[1])
                            }
                        }
                        .concatToString()
                    append(modifiedWord).append(" ")
                }
            }.trim { it <= ' ' }
        }

        @JvmStatic
        fun setPerformanceEnabled(performanceEnabled: Boolean) {
            // Firebase Performance takes a boxed Boolean. The value passed here is never null.
            val collectionEnabled: Boolean? = performanceEnabled
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(collectionEnabled)
        }

        @JvmStatic
        fun copyWithTitleCaseKeys(params: Map<String, *>?): MutableMap<String, Any> {
            // A null map gives an empty result. The LinkedHashMap keeps keys in first-seen order,
            // even when a later key that differs only in case overwrites the value.
            val result = LinkedHashMap<String, Any>()
            if (params != null) {
                for (key in params.keys) {
                    // Keys are title-cased, so keys that differ only in case collapse into one and
                    // the later value wins: "file id" and "File Id" both become "File Id". A null
                    // value is kept as the text "null", as sendEvent writes it.
                    result[toTitleCase(key)] = params[key] ?: "null"
                }
            }
            return result
        }

        @JvmStatic
        fun resolveOpenedFrom(
            externalFile: ExternalFileInfo?,
            item: CloudStorageItem?,
            accountManager: AccountStore
        ): String {
            // An external file takes precedence over a cloud item when both are given.
            if (externalFile != null) {
                return "External: " + externalFile.sourceUri.host
            }
            if (item != null) {
                // The label for a cloud item comes from CloudItemUtils, using the account store to
                // tell whose storage it is.
                return CloudItemUtils.getInternalLabel(item, accountManager)
            }
            return "Unknown"
        }

        @JvmStatic
        fun buildFileProperties(
            item: CloudStorageItem?,
            cloudStorage: CloudStorage,
            dwgFingerprint: String?,
            additionalParams: Map<String, Any?>
        ): MutableMap<String, Any?> {
            // With no item, both ids are "None". The save builder used for the "Save Command"
            // events uses "" for the same case, so the two event families differ here.
            val fileId = item?.remoteId ?: "None"
            val versionId = item?.let { CloudItemUtils.getLatestOfflineVersionId(it, cloudStorage) } ?: "None"
            val baseParams = mutableMapOf<String, Any?>(
                "File Id" to fileId,
                "File Version Id" to versionId
            )
            // The fingerprint key is left out entirely when no fingerprint is known, rather than
            // set to "Unknown".
            if (dwgFingerprint != null) {
                baseParams["DWG Fingerprint GUID"] = dwgFingerprint
            }
            // Additional parameters override the base keys. For example, an additional "File Id"
            // replaces the item's remote id.
            baseParams.putAll(additionalParams)
            return baseParams
        }
    }

    /**
     * Each value is resolved through NamedValue.resolveValue. Insertion order is kept, and a
     * repeated key keeps its position while the last value wins.
     */
    private fun eventPropertiesOf(vararg properties: NamedValue): MutableMap<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        for (property in properties) {
            result[property.key] = property.resolveValue()
        }
        return result
    }

    /**
     * Removes the property from CadAnalytics and overwrites the Firebase user property with an
     * empty string. Any Crashlytics key set earlier under the same name is left as it was.
     */
    fun unsetPeopleProperty(key: String) {
        CadAnalytics.unsetPeopleProperty(key)
        firebaseAnalytics.setUserProperty(FileUtils.sanitizeFileName(key), "")
    }

    /**
     * Builds the property map shared by the "Save Command" started, success, failure and
     * Fabric-save events. It suspends only when getFileSize must query the size of an external
     * file. Missing ids become "", a missing item makes the origin "3RD_PARTY" and the platform
     * "Unknown", and a missing fingerprint becomes "Unknown".
     */
    suspend fun buildSaveFileProperties(
        context: Context,
        accountStore: AccountStore,
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        dwgFingerprint: String?,
        numberOfTraces: Int
    ): MutableMap<String, Any?> {
        val source = when (saveTrigger) {
            SaveMode.CLOSE -> "Close Drawing"
            SaveMode.OPEN_EXTERNAL -> "Open External Drawing"
            SaveMode.SAVE_BUTTON -> "Save Button"
            SaveMode.SEND_COPY -> "Send A Copy Button"
            SaveMode.PLOT -> "Plot to PDF"
        }
        val openedFrom = resolveOpenedFrom(externalFile, item, accountStore)
        // Worked cases. An external file that can be edited and is not forced to copy reports its
        // URI host. One that cannot be edited in place reports the ACAD provider's display name.
        // If that host or display name is null, the cloud item's provider label is used, or else
        // the ACAD name. Without an external file, the item's provider label or the ACAD name is
        // used.
        val savedTo = if (externalFile != null) {
            (if (externalFile.canEdit && !externalFile.forceCopy) {
                externalFile.sourceUri.host
            } else {
                StorageProvider.ACAD.getDisplayName()
            }) ?: if (item != null) {
                CloudItemUtils.getProviderLabel(item, accountStore)
            } else {
                StorageProvider.ACAD.getDisplayName()
            }
        } else if (item != null) {
            CloudItemUtils.getProviderLabel(item, accountStore)
        } else {
            StorageProvider.ACAD.getDisplayName()
        }
        // A cloud item wins over an external file here too. With neither, the format is "".
        val fileFormat = when {
            item != null -> CloudItemUtils.getNormalizedName(item)
            externalFile == null -> ""
            else -> getFileExtension(externalFile.sourceUri, context)
        }
        // Item sizes come from the item itself, while external files are measured through the
        // content resolver on the IO dispatcher.
        val fileSize = getFileSize(externalFile, item)
        val fileId = item?.remoteId ?: ""
        val versionId = item?.let { CloudItemUtils.getLatestOfflineVersionId(it, cloudStorage) } ?: ""
        val fileOrigin = item?.let { CloudItemUtils.getOriginTag(it) } ?: "3RD_PARTY"
        val originPlatform = if (item != null) CloudItemUtils.getPlatform(item) else "Unknown"
        return mutableMapOf<String, Any?>(
            "Source" to source,
            "Time Since Last Save" to timeSinceLastSave,
            "File Id" to fileId,
            "File Version Id" to versionId,
            "File Format" to fileFormat,
            "Opened From" to openedFrom,
            "File Size" to fileSize,
            "File Origin" to fileOrigin,
            "Origin Platform" to originPlatform,
            "Saved To" to savedTo,
            "DWG Fingerprint GUID" to (dwgFingerprint ?: "Unknown"),
            "Has Trace" to (numberOfTraces > 0),
            "Number Of Traces" to numberOfTraces
        )
    }

    fun updateUserProperties() {
        // Each of the four blocks below unwraps a PlainValue or DisplayValue to its inner value
        // and stringifies anything else as it is. A missing account gives an "Analytics Id" of "".
        val analyticsId: Any? = accountManager.getAccount()?.analyticsId ?: ""
        superProperties["Analytics Id"] = when (analyticsId) {
            is PlainValue -> analyticsId.value
            is DisplayValue -> analyticsId.value
            else -> analyticsId
        }.toString()
        // Read from the monitor on every call, so the super property follows the current
        // connectivity even if onChanged was missed.
        val connectivity: Any? =
            if (connectivityMonitor.connected) ConnectivityState.ONLINE else ConnectivityState.OFFLINE
        superProperties["Connectivity"] = when (connectivity) {
            is PlainValue -> connectivity.value
            is DisplayValue -> connectivity.value
            else -> connectivity
        }.toString()
        val deviceType: Any? = DeviceInfo.getDeviceType(context)
        superProperties["Device Type"] = when (deviceType) {
            is PlainValue -> deviceType.value
            is DisplayValue -> deviceType.value
            else -> deviceType
        }.toString()
        val cloudConnected: Any? = connectedToCloud
        superProperties["Connected To Cloud"] = when (cloudConnected) {
            is PlainValue -> cloudConnected.value
            is DisplayValue -> cloudConnected.value
            else -> cloudConnected
        }.toString()
        // The keyboard is added at most once. It also stays in the list after the keyboard is
        // detached, since nothing here removes entries.
        if (context.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            if (!attachedDevices.contains(AttachedDevice.KEYBOARD)) {
                attachedDevices.add(AttachedDevice.KEYBOARD)
            }
        }
        superProperties["Attached Devices"] = attachedDevices.joinToString(transform = { it.displayName })
        // This lowercase key exists only in superProperties. initSuperProperties sets "Fabric
        // Version", with a capital V, through setSuperProperty, which does not write this map.
        superProperties["fabric version"] = "27.0.46-261008232743-4db7f3"
    }

    fun reportImportFile(source: String) {
        // Reported as a file-system button click through reportUserAction, so the key is
        // title-cased only on the sendEvent path.
        val params = mutableMapOf("Source" to source)
        reportUserAction(
            AnalyticsEnums.component.fileSystem,
            R.string.event_key_operation_import_file,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            params
        )
    }

    fun reportIntroScreenLoad(shareId: String?) {
        // A null share id still adds the key, with whatever NamedValue resolves null to.
        val params = eventPropertiesOf(
            NamedValue("Time Since Launch", TimeUtils.elapsedSince(appLaunchTime, TimeUnit.SECONDS)),
            NamedValue("Share Id", shareId)
        )
        sendEventWithMap("Intro Screen Load", params, false)
    }

    fun reportLoginFail(
        error: String,
        automatic: Boolean,
        onboarding: Boolean?,
        shareId: String?,
        browserUsed: String?,
        browserDefault: String?
    ) {
        val signInMode = if (automatic) SignInMode.AUTOMATIC else SignInMode.MANUAL

        // An automatic sign-in always counts as the sign-in flow, whatever onboarding says.
        // Otherwise, onboarding true means account creation, false means sign-in, and null means
        // unknown.
        val flow = when {
            automatic -> LoginFlow.SIGN_IN
            onboarding == true -> LoginFlow.CREATE_ACCOUNT
            onboarding == false -> LoginFlow.SIGN_IN
            else -> LoginFlow.UNKNOWN
        }

        val params = eventPropertiesOf(
            NamedValue("Sign In Mode", signInMode),
            NamedValue("Flow", flow),
            NamedValue("Duration", TimeUtils.elapsedSince(loginStartTime, TimeUnit.SECONDS)),
            NamedValue("Time Since Launch", TimeUtils.elapsedSince(appLaunchTime, TimeUnit.SECONDS)),
            NamedValue("Error Type", error),
            NamedValue("Share Id", shareId),
            NamedValue("Browser Used", browserUsed),
            NamedValue("Browser Default", browserDefault)
        )
        sendEventWithMap("Login Fail", params, false)
    }

    fun reportOpenDrawingStatus(status: OperationResult, editable: EditableState) {
        sendEventWithMap(
            "Open Drawing",
            eventPropertiesOf(NamedValue("Status", status), NamedValue("Editable", editable)),
            false
        )
    }

    /**
     * The "Open Drawing" failure for a drawing opened from outside the app's storage. It suspends
     * while the external file's size and name are queried.
     */
    suspend fun reportExternalOpenFailure(
        context: Context,
        source: ExternalOpenSource,
        uri: Uri?,
        editable: Boolean,
        duration: Long,
        error: String,
        canvasProps: Map<String, Any?>,
        shareLink: Boolean
    ) {
        val props = buildExternalFileProperties(context, source, uri, editable, duration, canvasProps)
        // With no canvas properties, the canvas builder has set "Error Type" to just "Fabric: ",
        // so the platform error replaces it. With canvas properties, the Fabric error type is kept
        // and the given error is dropped.
        if (canvasProps.isEmpty()) {
            props["Error Type"] = error
        }
        if (shareLink) {
            props["Access Point"] = "Enhanced Share Link"
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing,
            AnalyticsEnums.operationStatus.fail,
            props
        )
    }

    /**
     * The cloud-item counterpart of reportExternalOpenFailure. It uses the same "Error Type" rule
     * and the same share-link access point.
     */
    fun reportOpenFileFailure(
        item: CloudStorageItem,
        cloudStorage: CloudStorage,
        duration: Long,
        platformError: String,
        searched: Boolean,
        editable: Boolean,
        canvasProps: Map<String, Any?>,
        shareLink: Boolean
    ) {
        val props = buildFileSaveProperties(item, cloudStorage, duration, searched, editable, canvasProps)
        if (canvasProps.isEmpty()) {
            props["Error Type"] = platformError
        }
        if (shareLink) {
            props["Access Point"] = "Enhanced Share Link"
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing,
            AnalyticsEnums.operationStatus.fail,
            props
        )
    }

    /**
     * Used when no file properties are available: only the error type and, for share links, the
     * access point are reported.
     */
    fun reportOpenFailure(errorType: String, shareLink: Boolean) {
        val params = mutableMapOf("Error Type" to errorType)
        if (shareLink) {
            params["Access Point"] = "Enhanced Share Link"
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing,
            AnalyticsEnums.operationStatus.fail,
            params
        )
    }

    suspend fun reportExternalOpenStarted(
        context: Context,
        source: ExternalOpenSource,
        uri: Uri?,
        editable: Boolean,
        dwgFingerprint: String?
    ) {
        val fingerprint = dwgFingerprint ?: "Unknown"
        // The fingerprint travels in as a canvas property, so the canvas builder copies it into
        // "DWG Fingerprint GUID". The other canvas fields become "Unknown", the open duration -1
        // and the error type "Fabric: ". With a null duration, no "Duration" key is added.
        val props = buildExternalFileProperties(
            context,
            source,
            uri,
            editable,
            null,
            mapOf("DWG Fingerprint GUID" to fingerprint)
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing_started,
            AnalyticsEnums.operationStatus.success,
            props
        )
    }

    fun reportOpenFileStarted(
        item: CloudStorageItem,
        cloudStorage: CloudStorage,
        searched: Boolean,
        editable: Boolean,
        dwgFingerprint: String?
    ) {
        val fingerprint = dwgFingerprint ?: "Unknown"
        // The same fingerprint-as-canvas-property route as reportExternalOpenStarted, with the
        // cloud item's file, share and search properties.
        val params = buildFileSaveProperties(
            item,
            cloudStorage,
            null,
            searched,
            editable,
            mapOf("DWG Fingerprint GUID" to fingerprint)
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing_started,
            AnalyticsEnums.operationStatus.success,
            params
        )
    }

    suspend fun reportExternalOpenSuccess(
        context: Context,
        source: ExternalOpenSource,
        uri: Uri?,
        editable: Boolean,
        duration: Long,
        numberOfTraces: Int,
        canvasProps: Map<String, Any?>,
        shareLink: Boolean
    ) {
        val props = buildExternalFileProperties(context, source, uri, editable, duration, canvasProps)
        // Both trace keys are set after the builder runs, so they are always present on a
        // successful external open.
        props["Has Trace"] = numberOfTraces > 0
        props["Number Of Traces"] = numberOfTraces
        if (shareLink) {
            props["Access Point"] = "Enhanced Share Link"
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_open_drawing,
            AnalyticsEnums.operationStatus.success,
            props
        )
    }

    fun reportPaletteUpgradeClick(source: String?) {
        // The map is typed by its first pair, so a null source is allowed and reaches the event as
        // a null value.
        val params = mutableMapOf("Source" to source)
        reportSystemEvent(
            R.string.event_system_event_palettes_upgrade_button_click,
            params
        )
    }

    suspend fun updateConsent(userId: String?) {
        // The user id is passed to the SDK before the consent list is fetched.
        adpMobileSDK.setUserId(userId)
        // The consent service hands back the user's choices only when it asks for the user's action.
        @Suppress("UNCHECKED_CAST")
        val consents = adpMobileSDK.fetchUserId() as List<consent.model.Preference2>?
        consentRequired = consents != null
        if (consents != null) {
            val allDeclined = consents.all { it.optIn == false }
            val undecided = consents.firstOrNull { it.optIn == null }
            // Granted only when every item is answered and at least one is not declined
            consentGranted = undecided == null && !allDeclined
        }
    }

    /**
     * CadAnalytics always receives the report. The sendEvent copy is sent only with logging on,
     * and its parameter keys are title-cased.
     */
    fun reportOperationStatus(
        component: AnalyticsEnums.component,
        stringId: Int,
        status: AnalyticsEnums.operationStatus,
        params: Map<String, Any?>?
    ) {
        CadAnalytics.reportOperationStatus(component, stringId, status, params)
        if (loggingEnabled) {
            val operationName = context.getString(stringId)
            // If the string resource reads "open drawing", the name is "Open Drawing " followed by
            // the status's string form. A component other than none is put in front, followed by
            // ": ".
            val eventName = if (component == AnalyticsEnums.component.none) {
                toTitleCase(operationName) + " " + status
            } else {
                component.toString() + ": " + toTitleCase(operationName) + " " + status
            }
            sendEvent(
                applyEventTypePrefix(eventName, AnalyticsEnums.eventType.regular),
                copyWithTitleCaseKeys(params)
            )
        }
    }

    fun reportSubscriptionPurchase(status: PurchaseStatus) {
        sendEventWithMap("Subscription Purchase", eventPropertiesOf(NamedValue("Status", status)), false)
    }

    fun reportSystemEvent(stringId: Int, params: Map<String, Any?>?) {
        // No prefix is added for the regular type, so the logged name is just the title-cased
        // resource text.
        val type = AnalyticsEnums.eventType.regular
        CadAnalytics.reportSystemEvent(stringId, type, params)
        if (loggingEnabled) {
            val eventName = context.getString(stringId)
            sendEvent(
                applyEventTypePrefix(toTitleCase(eventName), type),
                copyWithTitleCaseKeys(params)
            )
        }
    }

    fun reportUserAction(
        component: AnalyticsEnums.component,
        actionStringId: Int,
        obj: AnalyticsEnums.UIObject,
        gesture: AnalyticsEnums.gestures,
        params: Map<String, Any?>?
    ) {
        // CadAnalytics gets the raw ids. The logged name is "component: Action obj gesture", built
        // from each value's string form, with only the action text title-cased.
        CadAnalytics.reportUserAction(component, actionStringId, obj, gesture, params)
        if (loggingEnabled) {
            val actionName = context.getString(actionStringId)
            val eventName = component.toString() + ": " + toTitleCase(actionName) +
                ' ' + obj + ' ' + gesture
            sendEvent(
                applyEventTypePrefix(eventName, AnalyticsEnums.eventType.regular),
                copyWithTitleCaseKeys(params)
            )
        }
    }

    fun reportViewLoad(
        viewId: Int,
        type: AnalyticsEnums.viewType,
        params: Map<String, Any?>?
    ) {
        // The logged name is the title-cased view text followed by the view type's string form,
        // for example "Saving ... dialog" with the type written as its toString.
        CadAnalytics.reportViewLoad(viewId, type, params)
        if (loggingEnabled) {
            val viewName = context.getString(viewId)
            val eventName = toTitleCase(viewName) + ' ' + type
            sendEvent(
                applyEventTypePrefix(eventName, AnalyticsEnums.eventType.regular),
                copyWithTitleCaseKeys(params)
            )
        }
    }

    /**
     * The duration is measured from startTime, in milliseconds, to now. The share fields are added
     * only when given, so a null share id leaves no "Share Id" key.
     */
    suspend fun reportSaveFailure(
        context: Context,
        accountStore: AccountStore,
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        startTime: Long,
        errorCode: Int,
        errorDescription: String?,
        dwgFingerprint: String?,
        numberOfTraces: Int,
        shareId: String?,
        shareOriginPlatform: String?
    ) {
        val props = buildSaveFileProperties(
            context, accountStore, externalFile, item, cloudStorage, saveTrigger,
            timeSinceLastSave, dwgFingerprint, numberOfTraces
        )
        // toSeconds truncates, so a failure 2,500 ms after startTime reports a "Duration" of 2.
        props.putAll(
            mapOf(
                "Duration" to TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime),
                "Error Code" to errorCode,
                "Error Description" to errorDescription
            )
        )
        if (shareId != null) {
            props["Share Id"] = shareId
        }
        if (shareOriginPlatform != null) {
            props["Share Origin Platform"] = shareOriginPlatform
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_save_command,
            AnalyticsEnums.operationStatus.fail,
            props
        )
    }

    suspend fun reportSaveStarted(
        context: Context,
        accountStore: AccountStore,
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        dwgFingerprint: String?,
        numberOfTraces: Int
    ) {
        val props = buildSaveFileProperties(
            context, accountStore, externalFile, item, cloudStorage, saveTrigger,
            timeSinceLastSave, dwgFingerprint, numberOfTraces
        )
        // Only items shared with the user get share fields. When the parent folder cannot be
        // found, "Share Id" is the text "null" and the platform is "".
        if (item != null && CloudItemUtils.isSharedWithMe(item)) {
            var shareInfo: StringTriple? = null
            val parentFolder = if (CloudItemUtils.isSharedWithMe(item)) cloudStorage.getParentFolder(item) else null
            if (parentFolder != null) {
                val shareId = parentFolder.remoteId
                val permissionProperty = parentFolder.getCustomProperty("permissions")
                val permission = if (permissionProperty != null) {
                    if (permissionProperty == "EDIT") "Edit & Save" else "View Only"
                } else {
                    ""
                }
                val sharePlatform = parentFolder.getCustomProperty("origin_platform") ?: ""
                shareInfo = StringTriple(shareId, permission, sharePlatform)
            }
            props["Share Id"] = shareInfo?.first ?: "null"
            props["Share Origin Platform"] = if (shareInfo != null) shareInfo.third else ""
        }
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_save_command_started,
            AnalyticsEnums.operationStatus.success,
            props
        )
    }

    /**
     * Reports three durations in whole seconds, measured from saveStartTime and fabricSaveEndTime,
     * both in milliseconds. The share fields appear only when non-null.
     */
    suspend fun reportSaveSuccess(
        context: Context,
        accountStore: AccountStore,
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        saveStartTime: Long,
        fabricSaveEndTime: Long,
        dwgFingerprint: String?,
        numberOfTraces: Int,
        shareId: String?,
        shareOriginPlatform: String?
    ) {
        val props = buildSaveFileProperties(
            context, accountStore, externalFile, item, cloudStorage, saveTrigger,
            timeSinceLastSave, dwgFingerprint, numberOfTraces
        )
        if (shareId != null) {
            props["Share Id"] = shareId
        }
        if (shareOriginPlatform != null) {
            props["Share Origin Platform"] = shareOriginPlatform
        }
        val unit = TimeUnit.MILLISECONDS
        // Worked numbers: start at 0, Fabric finishing at 4,000 and now at 10,000 give a save of
        // 10, a Fabric part of 4 and a file-SDK part of 6. Each value is truncated separately, so
        // the parts need not add up to the total. The clock is read twice, so the two "now"
        // readings can differ slightly.
        val saveDuration = unit.toSeconds(System.currentTimeMillis() - saveStartTime)
        val fabricSaveDuration = unit.toSeconds(fabricSaveEndTime - saveStartTime)
        val fileSdkSaveDuration = unit.toSeconds(System.currentTimeMillis() - fabricSaveEndTime)
        props.putAll(
            mapOf(
                "Save Duration" to saveDuration,
                "Fabric Save Duration" to fabricSaveDuration,
                "FileSDK Save Duration" to fileSdkSaveDuration
            )
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_save_command,
            AnalyticsEnums.operationStatus.success,
            props
        )
    }

    suspend fun reportFabricSaveSuccess(
        context: Context,
        accountStore: AccountStore,
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        startTime: Long,
        dwgFingerprint: String?,
        numberOfTraces: Int
    ) {
        val props = buildSaveFileProperties(
            context, accountStore, externalFile, item, cloudStorage, saveTrigger,
            timeSinceLastSave, dwgFingerprint, numberOfTraces
        )
        // Only the Fabric part of the save is timed here, from startTime to now, in whole seconds.
        props["Fabric Save Duration"] = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_save_fabric_command,
            AnalyticsEnums.operationStatus.success,
            props
        )
    }

    fun reportSavingDialogLoad(
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        saveTrigger: SaveMode,
        timeSinceLastSave: Long,
        startTime: Long,
        dwgFingerprint: String?,
        numberOfTraces: Int
    ) {
        // This uses the static buildSaveProperties, so a SAVE_BUTTON trigger throws here. The map
        // also carries "None" ids rather than the "" used by the save-command events.
        val props = buildSaveProperties(item, cloudStorage, saveTrigger, timeSinceLastSave, dwgFingerprint, numberOfTraces)
        props["Save Duration"] = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
        reportViewLoad(R.string.event_key_dialog_saving_load, AnalyticsEnums.viewType.dialog, props)
    }

    fun reportAllFileAccess(granted: Boolean) {
        // "Notified" is always true, because the event is sent only once the user has been asked.
        sendEventWithMap(
            "All File Access",
            eventPropertiesOf(NamedValue("Notified", true), NamedValue("Granted", granted)),
            false
        )
    }

    suspend fun reportSendDrawing(
        externalFile: ExternalFileInfo?,
        item: CloudStorageItem?,
        dwgFingerprint: String?,
        accountStore: AccountStore
    ) {
        // Reported as a system event, so on the logging path the keys are title-cased. The
        // defaults here are "Unknown", unlike the save builder's "".
        val openedFrom = resolveOpenedFrom(externalFile, item, accountStore)
        val fileOrigin = item?.let { CloudItemUtils.getOriginTag(it) } ?: "3RD_PARTY"
        val originPlatform = if (item != null) CloudItemUtils.getPlatform(item) else "Unknown"
        val fileId = item?.remoteId ?: "Unknown"
        val fileSize = getFileSize(externalFile, item)
        val params = mutableMapOf<String, Any?>(
            "Opened From" to openedFrom,
            "File Origin" to fileOrigin,
            "Origin Platform" to originPlatform,
            "File Id" to fileId,
            "File Size" to fileSize,
            "DWG Fingerprint GUID" to (dwgFingerprint ?: "Unknown")
        )
        reportSystemEvent(R.string.event_key_user_action_send_drawing, params)
    }

    fun reportUpgradeVersionDialog(blocking: Boolean) {
        val params = HashMap<String, String>()
        // Both the key and the value come from string resources, so the reported text follows
        // those resources.
        val key = context.getString(R.string.event_key_property_message_type)
        val value = context.getString(
            if (blocking) R.string.event_key_value_blocking else R.string.event_key_value_warning
        )
        params[key] = value
        reportViewLoad(R.string.event_key_view_upgrade_version, AnalyticsEnums.viewType.dialog, params)
    }

    /** Sends a named event with its parameters, as [sendEventWithMap] does. */
    fun trackEvent(eventName: String, paramsMap: Map<String, Any?>?, direct: Boolean = false) {
        // A null map is sent as an empty one.
        sendEventWithMap(eventName, paramsMap ?: emptyMap(), direct)
    }

    /** An app-update prompt was shown: blocking (immediate update) or a warning (flexible). */
    fun trackUpdatePrompt(isBlocking: Boolean) {
        // Sent with direct set, so it goes through AnalyticsManager.directEvent rather than event.
        trackEvent("App Update Prompt Shown", mapOf("Message Type" to if (isBlocking) "Blocking" else "Warning"), true)
    }

    fun sendEventWithMap(eventName: String, params: Map<String, Any?>, direct: Boolean) {
        // The flag only chooses between AnalyticsManager.directEvent and AnalyticsManager.event.
        // The logging path below is the same either way.
        if (direct) {
            AnalyticsManager.directEvent(SendEventEvent(eventName, params))
        } else {
            AnalyticsManager.event(SendEventEvent(eventName, params))
        }
        // Unlike the report families, this passes the keys to sendEvent exactly as given, without
        // title-casing them.
        if (loggingEnabled) {
            sendEvent(eventName, params)
        }
    }

    fun reportOpenByDefaultDialog(openedSettings: Boolean) {
        sendEventWithMap(
            "Open By Default Dialog Action",
            eventPropertiesOf(NamedValue("User opened settings", openedSettings)),
            false
        )
    }

    // The palette click handlers report a palette click under these names.
    fun reportPaletteOpened(
        fileId: String?, dwgFingerprint: String?, paletteType: PaletteType?, expanded: Boolean?,
        traceId: String?, traceMode: AccessLevel, isOwner: Boolean
    ) = reportCanvasPaletteClick(fileId, dwgFingerprint, paletteType, expanded, traceId, traceMode, isOwner)

    fun trackPaletteSelected(
        fileId: String?, dwgFingerprint: String?, paletteType: PaletteType?, expanded: Boolean?,
        traceId: String?, traceMode: AccessLevel, isOwner: Boolean
    ) = reportCanvasPaletteClick(fileId, dwgFingerprint, paletteType, expanded, traceId, traceMode, isOwner)

    fun reportCanvasPaletteClick(
        fileId: String?,
        dwgFingerprint: String?,
        paletteType: PaletteType?,
        expanded: Boolean?,
        traceId: String?,
        traceMode: AccessLevel,
        isOwner: Boolean
    ) {
        // A null palette type means the palette mode itself. SETTINGS and CONSOLE are both
        // reported as SETTINGS.
        val componentType = when (paletteType) {
            null -> PaletteComponentType.PALETTE_MODE
            PaletteType.PROPERTIES -> PaletteComponentType.PROPERTIES
            PaletteType.TRACES -> PaletteComponentType.TRACES
            PaletteType.LAYOUTS -> PaletteComponentType.LAYOUTS
            PaletteType.LAYERS -> PaletteComponentType.LAYERS
            PaletteType.BLOCKS -> PaletteComponentType.BLOCKS
            PaletteType.XREF_MANAGER -> PaletteComponentType.XREF_MANAGER
            PaletteType.SETTINGS, PaletteType.CONSOLE -> PaletteComponentType.SETTINGS
        }
        // Ordinal 7 reports the expanded state, all earlier ones a palette category
        val componentName = when (componentType.ordinal) {
            // For ordinal 7, a null expanded state is reported as collapsed. Any ordinal above 7
            // throws NoWhenBranchMatchedException, so a new PaletteComponentType constant needs a
            // branch here.
            0, 1, 2, 3, 4, 5, 6 -> PaletteComponentName.PALETTE_CATEGORY
            7 -> if (expanded != null) {
                if (expanded) PaletteComponentName.EXPANDED else PaletteComponentName.COLLAPSED
            } else {
                PaletteComponentName.COLLAPSED
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // A null file id is kept as a null value, and sendEvent writes it as "null".
        val params = eventPropertiesOf(
            NamedValue("Dwg Fingerprint Guid", dwgFingerprint ?: "Unknown"),
            NamedValue("Trace Id", traceId ?: "None"),
            NamedValue("Trace Mode", TraceModeMapper.toTraceMode(traceMode)),
            NamedValue("Component", CanvasComponent.CANVAS_PALETTE),
            NamedValue("Component Type", componentType),
            NamedValue("Component Name", componentName),
            NamedValue("Is Owner", isOwner),
            NamedValue("File Id", fileId)
        )
        sendEventWithMap("Canvas Palette Click", params, false)
    }

    fun reportPlotFail(error: PlotError) {
        sendEventWithMap("Plot Command Fail", eventPropertiesOf(NamedValue("Error Type", error.value)), false)
    }

    fun reportCanvasTopbarClick(
        item: CloudStorageItem?,
        cloudStorage: CloudStorage,
        dwgFingerprint: String?,
        componentName: String?,
        traceId: String?,
        traceMode: AccessLevel,
        isOwner: Boolean
    ) {
        // The click fields are merged last into the file properties. The trace and ownership
        // fields are added after that, so they overwrite any keys of the same name.
        val params = buildFileProperties(
            item,
            cloudStorage,
            dwgFingerprint,
            mapOf(
                "Unit" to "Command Click",
                "Component" to "Canvas Topbar",
                "Component Type" to "Undo Redo",
                "Component Name" to componentName
            )
        )

        params["Trace Id"] = traceId ?: "None"
        params["Trace Mode"] = traceMode.label
        // The flag is formatted by ValueFormatter rather than sent as a Boolean.
        params["Is Owner"] = ValueFormatter.formatBoolean(isOwner)

        reportSystemEvent(R.string.event_key_user_action_canvas_topbar, params)
    }

    fun reportPlotProcessFail() {
        sendEventWithMap("Plot Process Fail", LinkedHashMap<String, Any?>(), false)
    }

    fun sendEvent(eventName: String, params: Map<String, *>?) {
        // Every send first refreshes superProperties, so connectivity, attached devices and cloud
        // state are current for this event.
        updateUserProperties()
        // This one name is renamed to the common command id, which makes isCommandEvent treat it
        // as a command.
        val eventType = if (eventName == "Canvas Command Activated") "COMMON.COMMAND_INVOKED" else eventName
        val stringParams: Map<String, String> = if (params != null) {
            val converted = LinkedHashMap<String, String>()
            for ((name, value) in params) {
                // Values are stringified, so a null becomes "null".
                converted[name] = value.toString()
            }
            converted
        } else {
            emptyMap()
        }
        // Event parameters win over super properties with the same key.
        var properties: Map<String, String> = superProperties + stringParams

        if (isCommandEvent(eventType)) {
            val component = properties["Component"]
            if (component != null) {
                // A command event that carries a "Component" also gets it as
                // "COMMON.COMMAND_CONTEXT". Without one, no context key is added.
                properties = properties + ("COMMON.COMMAND_CONTEXT" to component)
            }
        }
        val request = EventType()
        // Command events are sent as "command" components and all other events as "waypoint"
        // components, named by the possibly renamed event type.
        val payload = Component(
            componentType = if (isCommandEvent(eventType)) "command" else "waypoint",
            componentName = eventType,
            componentAttributes = properties
        )
        // Scope and type are both set to "C" on every request.
        request.scope = "C"
        request.type = "C"
        request.facet = payload
        val component = AdpComponentHolder.component.value
        component.trackerRepository.track(request)
    }

    fun reportClick(text: ClickText, source: ClickSource?) {
        sendEventWithMap(
            "Click",
            eventPropertiesOf(NamedValue("Text", text), NamedValue("Source", source)),
            false
        )
    }

    @Throws(JSONException::class)
    fun reportJsonEvent(json: JSONObject, eventName: String) {
        // Keys are visited in the JSONObject's iteration order. Each value is passed as json.get
        // returns it, so nested objects and arrays stay JSON types.
        val properties = ArrayList<NamedValue>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            properties.add(NamedValue(key, value, 0))
        }
        sendEventWithMap(eventName, eventPropertiesOf(*properties.toTypedArray()), false)
    }

    /**
     * A file opened from a file list: the hash of its uid and its [position] in the recent files
     * go with the result, as a user action on the file system's table.
     */
    fun reportOpenFileResult(
        shareLink: Boolean,
        success: Boolean,
        fileIdHash: String,
        position: Int,
        source: String? = null
    ) {
        // Status is the operation status constant, not a Boolean, and becomes text through its
        // string form.
        val params = mutableMapOf<String, Any?>(
            "Status" to if (success) AnalyticsEnums.operationStatus.success else AnalyticsEnums.operationStatus.fail,
            "File Id Hash" to fileIdHash,
            "Position" to position
        )
        if (source != null) {
            params["Source"] = source
        }
        if (shareLink) {
            params["Access Point"] = "Enhanced Share Link"
        }
        reportUserAction(
            AnalyticsEnums.component.fileSystem,
            R.string.event_key_user_action_open,
            AnalyticsEnums.UIObject.table,
            AnalyticsEnums.gestures.click,
            params
        )
    }

    fun reportOpenConflict(openConflictedCopy: Boolean) {
        // Logged as "open drawing conflict" user action, with the chosen version as the only
        // property.
        val version = if (openConflictedCopy) "Conflicted Copy" else "Remote"
        val params = mapOf("File Version" to version)
        reportUserAction(
            AnalyticsEnums.component.openDrawingConflict,
            R.string.event_key_user_action_open,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            params
        )
    }

    fun reportAttachedDevice(device: AttachedDevice) {
        // The user property is copied to the persistent properties. The list is deduplicated, and
        // updateUserProperties later joins it into "Attached Devices".
        setPropertyEntry(UserInfoAttribute(device), copyToPersistentProps = true)
        if (!attachedDevices.contains(device)) {
            attachedDevices.add(device)
        }
    }

    /**
     * Records a pointing device the user drew with. The sources seen so far are set as the "Input
     * Sources" user property, joined in the order first seen.
     */
    fun reportInputSource(source: app.input.InputSourceType) {
        // Order of first use is kept. Each call rewrites the whole "Input Sources" user property,
        // copied to persistent properties, from the full list.
        if (!inputSources.contains(source)) {
            inputSources.add(source)
        }
        setUserProperty("Input Sources", inputSources.joinToString { SelectorFunction.inputSourceValueGetter.invoke(it) as String }, false, true)
    }

    /** Whether an opened external drawing could be edited where it is stored. */
    fun reportCanOpenInPlace(canOpenInPlace: Boolean) {
        sendEventWithMap(
            "External File: Open In Place",
            eventPropertiesOf(NamedValue("Can Open In Place", canOpenInPlace)),
            false
        )
    }

    fun reportConnectToCloud(cloudType: String) {
        // Always reported as a success, with the given cloud type as "Cloud Source".
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_connect_to_cloud,
            AnalyticsEnums.operationStatus.success,
            mutableMapOf("Cloud Source" to cloudType)
        )
    }

    fun setConnectedToCloud(connected: Boolean) {
        // Sets the user property and the super property. The field also feeds the "Connected To
        // Cloud" entry that updateUserProperties writes into superProperties.
        setPropertyEntry(UserInfoAttribute("Connected To Cloud", connected, 0))
        setSuperProperty(UserInfoAttribute("Connected To Cloud", connected, 0))
        connectedToCloud = connected
    }

    fun setHasMultipleSources(hasMultipleSources: Boolean) {
        // Sets both the user property and the super property, with no field to keep in step.
        setPropertyEntry(UserInfoAttribute("Has Multiple Sources", hasMultipleSources, 0))
        setSuperProperty(UserInfoAttribute("Has Multiple Sources", hasMultipleSources, 0))
    }

    /**
     * Always reported with the fail status, with the canvas type fixed at "Fabric".
     */
    fun reportCreateFile(source: String, templateOptions: String, errorType: String) {
        val params = mutableMapOf(
            "Source" to source,
            "Canvas Type" to "Fabric",
            "Template Options" to templateOptions,
            "Error Type" to errorType
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_create_new_file,
            AnalyticsEnums.operationStatus.fail,
            params
        )
    }

    fun setCustomKey(key: String, value: String) {
        // Only names outside legacyUserPropertyNames become Crashlytics keys, sanitized the same
        // way as the Firebase property names.
        if (!legacyUserPropertyNames.contains(key)) {
            firebaseCrashlytics.setCustomKey(FileUtils.sanitizeFileName(key), value)
        }
    }

    fun reportDeleteFail(fileId: String, fingerprint: String?) {
        // A missing fingerprint is reported as "Unknown".
        val fp = fingerprint ?: "Unknown"
        val params = mapOf(
            "File Id" to fileId,
            "DWG Fingerprint GUID" to fp
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_delete_file,
            AnalyticsEnums.operationStatus.fail,
            params
        )
    }

    /**
     * Starts the ADP tracking SDK: brings up its component, names this app as the product its
     * events are reported for, points it at its services (the "adp.endpoint" setting) and their
     * environment, and fetches their configuration. When the SDK's container is not running, ADP
     * is switched off again and its events are not sent.
     */
    fun initAdp() {
        // The holder throws IllegalStateException when the component is not running. That case
        // turns ADP off and skips every step after it.
        val component = try {
            AdpComponentHolder.component.value
        } catch (e: IllegalStateException) {
            isAdpEnabled = false
            return
        }
        AuthSession.product = Product(ProductIdProvider.AppKey, context.packageName, context.getString(R.string.app_name),
            productReleaseId = "6.25.0", productPlatform = "Android")
        // Without the "adp.endpoint" system property, the base URL falls back to a localhost
        // address.
        AuthSession.baseUrl = System.getProperty("adp.endpoint", "http://localhost")
        // The configuration is stored under the environment's name, and read back under it.
        AuthSession.oxygenEnv = Environment.PRODUCTION.webServiceEnv.type_o5RHm9c
        // The fetch is launched on the tracker repository's scope and not awaited, so initAdp
        // returns before the configuration has arrived.
        component.trackerRepository.scope.launch { GlobalContext.get().get<ConfigRepository>().fetchConfig() }
    }

    fun initSuperProperties(isFirstLaunch: Boolean) {
        // Only the first launch records the splash date, as a user property and as a super
        // property.
        if (isFirstLaunch) {
            setPropertyEntry(
                UserInfoAttribute("First Splash Date", TimeUtils.timestamp(System.currentTimeMillis()), 0)
            )
            setSuperProperty(LicenseAttribute(TimeUtils.timestamp(System.currentTimeMillis())))
        }
        // Each setSuperProperty call here goes to CadAnalytics, Firebase and Crashlytics. None of
        // them writes superProperties, whose entries come from updateUserProperties.
        setSuperProperty(UserInfoAttribute("App Release", "6.25.0", 0))
        setSuperProperty(LicenseAttribute("Device Language", LocaleList.getDefault().get(0).language, 0))
        setSuperProperty(LicenseAttribute("Device Type", DeviceInfo.getDeviceType(context), 0))
        setSuperProperty(LicenseAttribute("Discovery User Status", "None", 0))
        setSuperProperty(LicenseAttribute("Fabric Version", "27.0.46-261008232743-4db7f3", 0))
        setSuperProperty(LicenseAttribute("FileSDK Version", "8.27.2-rc.3287+91286ce7.8-27-2", 0))
        setSuperProperty(LicenseAttribute(isFirstLaunch))
        setSuperProperty(LicenseAttribute("Platform", Platform.ANDROID, 0))
        // The starting connectivity is read from the monitor. After that, onChanged keeps it
        // current.
        setSuperProperty(
            UserInfoAttribute(
                if (connectivityMonitor.connected) ConnectivityState.ONLINE else ConnectivityState.OFFLINE
            )
        )
        setPropertyEntry(UserInfoAttribute("Platform", Platform.ANDROID, 0))
        setPropertyEntry(UserInfoAttribute("Device Type", DeviceInfo.getDeviceType(context), 0))
        setPropertyEntry(
            UserInfoAttribute("Device Language", LocaleList.getDefault().get(0).language, 0)
        )
        // The browser is stored as a user property with neither session nor persistent copy.
        setUserProperty("Browser", DeviceInfo.getDefaultBrowser(context), false, false)
        // Mirrors the keyboard check in updateUserProperties, but records the keyboard as a
        // persistent user property instead of adding it to the attached-device list.
        if (context.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            setPropertyEntry(UserInfoAttribute(AttachedDevice.KEYBOARD), copyToPersistentProps = true)
        }
    }

    fun reportDeleteSuccess(fileId: String, fingerprint: String?) {
        // A missing fingerprint is reported as "Unknown", matching the delete-failure event.
        val safeFingerprint = fingerprint ?: "Unknown"
        val params = mapOf(
            "File Id" to fileId,
            "DWG Fingerprint GUID" to safeFingerprint
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_delete_file,
            AnalyticsEnums.operationStatus.success,
            params
        )
    }

    /**
     * Each subscription fact is written twice, as a user property and as a super property. The
     * account store is queried again for each call, so values read a moment apart could differ if
     * the account changes meanwhile. A missing subscription type is reported as "Unknown Type".
     */
    fun updateSubscriptionProperties() {
        val subscriptionType = accountManager.getSubscriptionType()?.value ?: "Unknown Type"
        setPropertyEntry(UserInfoAttribute("Subscription Type", subscriptionType, 0))
        setSuperProperty(LicenseAttribute(accountManager.getSubscriptionType()?.value ?: "Unknown Type"))
        setPropertyEntry(UserInfoAttribute("Is Subscription", accountManager.isAuthorized(), 0))
        setSuperProperty(LicenseAttribute(accountManager.isAuthorized(), 11))
        setPropertyEntry(UserInfoAttribute("Is Trial", accountManager.isTrial(), 0))
        setSuperProperty(LicenseAttribute(accountManager.isTrial(), 12))
        setPropertyEntry(UserInfoAttribute("Subscriptions", accountManager.getSubscriptions(), 0))
        setSuperProperty(LicenseAttribute(accountManager.getSubscriptions()))
        setPropertyEntry(
            UserInfoAttribute("Is Mobile Store Sub", accountManager.isMobileStoreSubscriber(), 0)
        )
        setSuperProperty(LicenseAttribute(accountManager.isMobileStoreSubscriber(), 10))
        setPropertyEntry(UserInfoAttribute("Is Legacy", accountManager.isLegacySubscriber(), 0))
        setSuperProperty(LicenseAttribute(accountManager.isLegacySubscriber(), 9))
        setPropertyEntry(UserInfoAttribute("Is Education", accountManager.isEduAccount(), 0))
        setSuperProperty(LicenseAttribute(accountManager.isEduAccount(), 8))
        setPropertyEntry(UserInfoAttribute("Entitlements", accountManager.getFeatures().toList(), 0))
        setSuperProperty(LicenseAttribute("Entitlements", accountManager.getFeatures().toList(), 0))
        setPropertyEntry(UserInfoAttribute("Licensing Model", accountManager.getLicensingModels(), 0))
        setSuperProperty(LicenseAttribute(accountManager.getLicensingModels()))
    }

    fun reportDownloadShareFail(shareId: String?, errorType: ShareDownloadError) {
        // Both values are resolved through NamedValue, so a null share id still adds the key.
        sendEventWithMap(
            "Download Share Fail",
            eventPropertiesOf(NamedValue("Share Id", shareId), NamedValue("Error Type", errorType)),
            false
        )
    }

    /**
     * Writes to three sinks: CadAnalytics takes the resolved value as it is, while Firebase and
     * Crashlytics take its text, so a null is written there as "null". superProperties is not
     * written.
     */
    fun setSuperProperty(component: NamedValue) {
        val key = component.key
        val value = component.resolveValue()
        CadAnalytics.setSuperProperty(key, value)
        firebaseAnalytics.setUserProperty(FileUtils.sanitizeFileName(key), value.toString())
        setCustomKey(key, value.toString())
    }

    // The offline download's handler reports a failed download under this name.
    fun reportOfflineDownloadFailure(errorType: String, fileId: String, fingerprint: String?) =
        reportDownloadOfflineFail(errorType, fileId, fingerprint)

    /**
     * The offline-download failure, with a missing fingerprint reported as "Unknown".
     */
    fun reportDownloadOfflineFail(errorType: String, fileId: String, fingerprint: String?) {
        val fp = fingerprint ?: "Unknown"
        val params = mutableMapOf(
            "Error Type" to errorType,
            "File Id" to fileId,
            "DWG Fingerprint GUID" to fp
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_download_to_offline,
            AnalyticsEnums.operationStatus.fail,
            params
        )
    }

    /**
     * The same three sinks as setSuperProperty. The two copy flags are passed only to
     * CadAnalytics. A null value becomes "null" for Firebase and Crashlytics.
     */
    fun setUserProperty(
        key: String,
        value: Any?,
        copyToSessionProps: Boolean,
        copyToPersistentProps: Boolean
    ) {
        CadAnalytics.setUserProperty(key, value, copyToSessionProps, copyToPersistentProps)
        firebaseAnalytics.setUserProperty(FileUtils.sanitizeFileName(key), value.toString())
        setCustomKey(key, value.toString())
    }

    fun setPropertyEntry(
        property: NamedValue,
        copyToSessionProps: Boolean = false,
        copyToPersistentProps: Boolean = false
    ) {
        // Both copy flags default to false, so only callers that pass copyToPersistentProps, such
        // as reportAttachedDevice and initSuperProperties, copy the value.
        setUserProperty(property.key, property.resolveValue(), copyToSessionProps, copyToPersistentProps)
    }

    override fun onSharedPreferenceChanged(pref: SharedPreferences, key: String?) {
        // Other keys are ignored. A missing value reads as false, which disables CadAnalytics and
        // performance collection, as the constructor does.
        if (key == "pref_send_usage_statistics") {
            val shouldTrackAnalytics = pref.getBoolean(key, false)
            if (shouldTrackAnalytics) {
                CadAnalytics.enable()
            } else {
                CadAnalytics.disable()
            }
            setPerformanceEnabled(shouldTrackAnalytics)
        }
    }

    fun reportFileOpen(fileOrigin: String?) {
        // Always reported with the state "Success".
        sendEventWithMap(
            "File: Open",
            eventPropertiesOf(NamedValue("File Origin", fileOrigin), NamedValue("State", "Success")),
            false
        )
    }

    /** A file opened from a link: its document id ("null" when the link has none) and origin. */
    fun reportFileOpen(documentId: String?, fileOrigin: String?) {
        // The two-argument form adds the document id before the origin, with the same "Success"
        // state.
        sendEventWithMap(
            "File: Open",
            eventPropertiesOf(
                NamedValue("Document Id", documentId),
                NamedValue("File Origin", fileOrigin),
                NamedValue("State", "Success")
            ),
            false
        )
    }

    fun reportShareLinkRedirected(shareId: String?, source: String?) {
        // "Existing Mobile User" is always true for this event.
        sendEventWithMap(
            "Share Link Redirected Success",
            eventPropertiesOf(
                NamedValue("Existing Mobile User", true),
                NamedValue("Share Id", shareId),
                NamedValue("Source", source)
            ),
            false
        )
    }

    /**
     * The status defaults to success, and the error type and last-opened source default to null.
     * Callers reporting a failure must pass them.
     */
    fun reportFileTapped(
        openFromRecent: Boolean,
        status: OperationResult = OperationResult.SUCCESS,
        isProviderConnected: Boolean,
        fileId: String,
        recentListIndex: Int,
        errorType: FileTapError? = null,
        lastOpenedFrom: LastOpenedFrom? = null
    ) {
        val params = eventPropertiesOf(
            NamedValue("Open From Recent", openFromRecent),
            NamedValue("Status", status),
            NamedValue("Is Provider Connected", isProviderConnected),
            NamedValue("File Id", fileId),
            NamedValue("Error Type", errorType),
            NamedValue("Recent List Index", recentListIndex),
            NamedValue("Last Opened From", lastOpenedFrom)
        )
        sendEventWithMap("File System: File Tapped", params, false)
    }

    fun reportSignOutDialog() {
        sendEventWithMap("Sign Out Dialog Load", LinkedHashMap<String, Any?>(), false)
    }

    fun reportSignOutSuccess(byUser: Boolean) {
        // Any sign-out not started by the user is reported as a service auth error.
        val reason = if (byUser) SignOutReason.USER else SignOutReason.SERVICE_AUTH_ERROR
        sendEventWithMap("Sign Out Success", eventPropertiesOf(NamedValue("Reason", reason)), false)
    }

    fun reportFontUploadFail(fontFile: String?, message: String?) {
        // A missing font name becomes "", while a missing reason stays null.
        val safeFontFile = fontFile ?: ""
        val params = mapOf(
            "Font Name" to safeFontFile,
            "Reason" to message
        )
        reportSystemEvent(
            R.string.event_key_font_upload_fail,
            params
        )
    }

    fun reportProBannerUpgrade(source: String?) {
        val params = mutableMapOf("Source" to source)
        // Logged as a user action on the pro-banner snackbar, with the source as its only
        // property.
        reportUserAction(
            AnalyticsEnums.component.snackbarProBanner,
            R.string.event_key_user_action_upgrade,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            params
        )
    }

    fun reportMultiValueClick(source: SurveySource, responses: ArrayList<String>) {
        // An empty response list sends nothing. Otherwise the responses are wrapped in an ItemList
        // for the "Responses" property.
        if (responses.isNotEmpty()) {
            val params = eventPropertiesOf(
                NamedValue("Text", ClickText.NEXT),
                NamedValue("Source", source),
                NamedValue("Responses", ItemList(responses))
            )
            sendEventWithMap("Click", params, false)
        }
    }

    suspend fun buildExternalFileProperties(
        context: Context,
        source: ExternalOpenSource,
        uri: Uri?,
        editable: Boolean,
        duration: Long?,
        canvasProps: Map<String, Any?>
    ): MutableMap<String, Any?> {
        // Builds the property map for drawings opened from outside the app's storage. The file id
        // and version id are always "", and the origin is always "UPLOADED_TO_ACAD360".
        val openSource = when (source) {
            ExternalOpenSource.EXTERNAL -> "External"
            ExternalOpenSource.PICKER -> "Picker"
        }
        val fileSizeKb = if (uri == null) {
            0L
        } else {
            // The size column is read on the IO dispatcher. A missing size counts as 0, and
            // integer division makes it kilobytes: 1,536 bytes gives 1, and anything under 1,024
            // bytes gives 0.
            withContext(Dispatchers.IO) { queryIntColumn(uri, context, OpenableColumns.SIZE) ?: 0 }.toLong() / 1024
        }
        val fileFormat = if (uri == null) {
            "Unknown"
        } else {
            // The extension comes from the display name the content resolver reports. With no
            // name, or no URI, the format is "Unknown".
            val fileName = queryDisplayName(uri, context) as String?
            if (fileName != null) FileUtils.extensionOf(fileName) else "Unknown"
        }
        val props = mutableMapOf<String, Any?>(
            "File Id" to "",
            "File Version Id" to "",
            "File Format" to fileFormat,
            "Opened From" to "External: " + (uri?.host ?: "Unknown"),
            "Opened From Url" to (uri?.host ?: "Unknown"),
            "File Origin" to "UPLOADED_TO_ACAD360",
            "File Size" to fileSizeKb,
            "Editable" to if (editable) "Yes" else "No",
            "Canvas Type" to "Fabric",
            "Origin Platform" to "Unknown",
            "Source" to openSource
        )
        if (duration != null) {
            props["Duration"] = duration
        }
        // The canvas map is merged last, so its keys replace any earlier ones with the same name.
        props.putAll(buildCanvasProperties(canvasProps))
        return props
    }

    fun reportDialogLoad() {
        // Only the product-license-not-found dialog is reported here. The user, category and
        // action are always null.
        val params = eventPropertiesOf(
            NamedValue("User", null),
            NamedValue("State", DialogState.OPEN),
            NamedValue("Name", DialogName.PRODUCT_LICENSE_NOT_FOUND),
            NamedValue("Category", null),
            NamedValue("Action Taken", null)
        )
        sendEventWithMap("Dialog Load", params, false)
    }

    fun reportCloseSubscription(closedByButton: Boolean, duration: Long) {
        // Any close not made with the close button is reported as "Stay Free".
        val source = if (closedByButton) "Close Button" else "Stay Free"
        val params = mutableMapOf(
            "Close Source" to source,
            "Viewing Duration" to duration
        )
        reportUserAction(
            AnalyticsEnums.component.subscriptionPlans,
            R.string.event_key_user_action_close,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            params
        )
    }

    /**
     * Called with the monitor's new state. It updates only the Connectivity super property in the
     * three sinks; superProperties catches up on the next sendEvent.
     */
    override fun onChanged(value: Boolean) {
        setSuperProperty(UserInfoAttribute(if (value) ConnectivityState.ONLINE else ConnectivityState.OFFLINE))
    }

    fun reportSubscriptionFail(errorType: String, autoReceipt: Boolean) {
        // The flow type tells an automatic receipt check apart from a user's press.
        val flowType = if (autoReceipt) "Auto Receipt" else "User Press"
        val params = mutableMapOf(
            "Flow Type" to flowType,
            "Error Type" to errorType
        )
        reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_subscription_acquire,
            AnalyticsEnums.operationStatus.fail,
            params
        )
    }

    fun reportSupportClick(option: SupportOption) {
        // Every support event carries an empty property array, so each of them is sent with no
        // properties.
        val event: NamedEvent = when (option) {
            SupportOption.TROUBLESHOOTING -> NamedEvent("Support: Troubleshooting", 4, arrayOf<NamedValue>())
            SupportOption.HELP -> NamedEvent("Support: Help Button Click", 4, arrayOf<NamedValue>())
            SupportOption.FEEDBACK -> NamedEvent("Support: Forum/Feedback", 4, arrayOf<NamedValue>())
            SupportOption.CONTACT_SUPPORT -> NamedEvent("Support: Contact Support", 4, arrayOf<NamedValue>())
        }
        val eventName = event.name as String
        @Suppress("UNCHECKED_CAST")
        val properties = event.properties as Array<NamedValue>
        sendEventWithMap(eventName, eventPropertiesOf(*properties), false)
    }

    suspend fun getFileSize(externalFile: ExternalFileInfo?, item: CloudStorageItem?): Long {
        // A cloud item's own size wins. With neither an item nor an external file, the size is 0.
        // An external file's size is returned in bytes, without the kilobyte division used by
        // buildExternalFileProperties.
        return if (item != null) {
            item.size
        } else if (externalFile == null) {
            0L
        } else {
            withContext(Dispatchers.IO) { queryIntColumn(externalFile.sourceUri, context, OpenableColumns.SIZE) ?: 0 }.toLong()
        }
    }

    fun reportTracesLearnMoreClick() {
        sendEventWithMap("Palettes: Traces Learn More Button Click", LinkedHashMap<String, Any?>(), false)
    }

    fun buildFileSaveProperties(
        item: CloudStorageItem,
        cloudStorage: CloudStorage,
        duration: Long?,
        searched: Boolean,
        editable: Boolean,
        canvasProps: Map<String, Any?>
    ): MutableMap<String, Any?> {
        val fileId = item.remoteId
        // Uses the reporter's accountManager rather than a passed account store. A missing offline
        // version id becomes "".
        val versionId = CloudItemUtils.getLatestOfflineVersionId(item, cloudStorage) ?: ""
        val openedFrom = CloudItemUtils.getInternalLabel(item, accountManager)
        val fileOrigin = CloudItemUtils.getOriginTag(item)
        val originPlatform = CloudItemUtils.getPlatform(item)
        val fileSize = item.size
        val fileFormat = CloudItemUtils.getNormalizedName(item)
        val editableStr = if (editable) "Yes" else "No"

        val result = mutableMapOf<String, Any?>(
            "File Id" to fileId,
            "File Version Id" to versionId,
            "Opened From" to openedFrom,
            "Opened From Url" to "Internal",
            "File Origin" to fileOrigin,
            "Origin Platform" to originPlatform,
            "File Size" to fileSize,
            "File Format" to fileFormat,
            "Editable" to editableStr,
            "Canvas Type" to "Fabric",
            "Source" to "Internal",
            "IS Searched" to searched
        )

        if (duration != null) {
            result["Duration"] = duration
        }

        // Share fields are added only when the item is shared with the user and its parent folder
        // is found. The permission is "Edit & Save" for "EDIT", "View Only" for any other value,
        // and "" when the folder has none.
        if (CloudItemUtils.isSharedWithMe(item)) {
            var shareInfo: StringTriple? = null
            val parentFolder = if (CloudItemUtils.isSharedWithMe(item)) cloudStorage.getParentFolder(item) else null
            if (parentFolder != null) {
                val shareId = parentFolder.remoteId
                val permissionProperty = parentFolder.getCustomProperty("permissions")
                val permission = when {
                    permissionProperty == null -> ""
                    permissionProperty == "EDIT" -> "Edit & Save"
                    else -> "View Only"
                }
                val sharePlatform = parentFolder.getCustomProperty("origin_platform") ?: ""
                shareInfo = StringTriple(shareId, permission, sharePlatform)
            }
            if (shareInfo != null) {
                result.putAll(
                    mutableMapOf(
                        "Share Id" to shareInfo.first,
                        "Permission" to shareInfo.second,
                        "Share Origin Platform" to shareInfo.third
                    )
                )
            }
        }

        // Canvas properties are merged last, so a fingerprint passed through them sets "DWG
        // Fingerprint GUID".
        result.putAll(buildCanvasProperties(canvasProps))
        return result
    }

    fun reportTrialActivation(status: OperationResult) {
        // The status is the only property, resolved through NamedValue.
        sendEventWithMap("Trial Activation", eventPropertiesOf(NamedValue("Status", status)), false)
    }

    /** The outcome of verifying a subscription purchase with the server. */
    fun reportResult(status: OperationResult) {
        // Reported as "Subscription Verification", with the status as the only property.
        sendEventWithMap("Subscription Verification", eventPropertiesOf(NamedValue("Status", status)), false)
    }
}

/** [AnalyticsReporter.buildFileProperties] called on a reporter, as the toolbar calls it. */
fun AnalyticsReporter.buildFileProperties(
    item: CloudStorageItem?,
    cloudStorage: CloudStorage,
    dwgFingerprint: String?,
    additionalParams: Map<String, Any?>
): MutableMap<String, Any?> = AnalyticsReporter.buildFileProperties(item, cloudStorage, dwgFingerprint, additionalParams)
