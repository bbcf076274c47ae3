/*
 * Brings up the native engine once per process from stored preferences. It first loads the native
 * libraries and installs the cross-cloud logger strategy; if any of that fails, it logs
 * diagnostics and rethrows. If the engine is not yet running, it starts the engine and commits
 * profile settings built from the preferences, then sets the stylus pressure thresholds. It then
 * runs the web view and Stitch setup once, guarded by StitchBootstrap.initialized. Finally it
 * hands the auth coordinator to StitchBootstrap and sets the companion flag, so later calls return
 * at once.
 */
package app.analytics

import android.content.Context
import android.graphics.Color
import app.canvas.FeatureFlags
import app.delegate.EngineBridge
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.stitch.StitchBootstrap
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Logger
import com.evrinex.autocad.engine.DeviceSurfaceManager
import com.evrinex.autocad.engine.FabricBooter.INSTANCE as FabricBooter
import com.evrinex.autocad.engine.VulkanCertificate.INSTANCE as VulkanCertificate
import com.evrinex.autocad.engine.generated.Canvas.INSTANCE as Canvas
import com.evrinex.autocad.engine.generated.FabricSetting
import com.evrinex.autocad.engine.generated.StartupConfig.INSTANCE as StartupConfig
import com.evrinex.autocad.engine.generated.StitchUIStub
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import imp.android.WebViewInterface.INSTANCE as WebViewInterface
import imp.android.WebViewMessagingApi.INSTANCE as WebViewMessagingApi
import java.io.File
import java.io.IOException
import logging.Logger3
import nativeloader.NativeLibs
import app.preferences2.PreferenceStorage

class FabricStartup(
    private val context: Context,
    private val prefs: PreferenceStorage,
    private val featureFlagManager: FeatureFlagManager,
    private val oxygenService: AuthCoordinator,
    private val ccfsLoggerStrategy: CrossCloudLogger,
) {

    companion object {
        /**
         * This flag is shared by every instance because it lives in the companion object. It is
         * set only at the very end of a successful call, so a call that throws leaves it false and
         * the next call retries from the library load.
         */
        var isFabricInitialized = false
    }

    fun initFabricFromPrefs() {
        if (isFabricInitialized) return

        try {
            try {
                NativeLibs.init(context, NativeLibs.initFlags)
            } catch (e: IOException) {
                // The checked IOException is wrapped so it lands in the outer catch like any other
                // failure, which means the library load below is never attempted.
                throw RuntimeException(e)
            }
            // The library is loaded only after NativeLibs.init has succeeded, and the logger
            // strategy is installed only once the library is loaded.
            NativeLibs.loadLibrary("CrossCloudFS")
            Logger.setLoggerStrategy(ccfsLoggerStrategy)
        } catch (t: Throwable) {
            // Report whether the native library was packaged, to help diagnose the load failure
            try {
                val packageInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val availableFiles  = File(packageInfo.nativeLibraryDir).list()!!
                Logger3.error("${if (availableFiles.contains("libCrossCloudFS.so")) "Able" else "Unable"} to locate libCrossCloudFS.so")
            } catch (t: Throwable) {
                // A failure in the diagnostic itself is logged by its message only. The original
                // throwable is still logged and rethrown below.
                Logger3.error(t.message)
            }
            Logger3.exception(t)
            // Blocks the calling thread for 5 seconds, then the failure is passed on to the caller.
            Thread.sleep(5000L)
            // Rethrowing skips every later step, so the engine, Stitch and the initialized flag
            // are left untouched.
            throw t
        }

        val backgroundColorDrawing = prefs.modelSpaceColor
        val backgroundColorLayout = prefs.paperSpaceColor
        val osnap = prefs.settingsOSMode
        val polarAngle = prefs.settingsPolarAngle
        val autoSnapControl = prefs.settingsAutoSnap

        // featureFlagManager must be a FeatureFlagStore here; any other implementation makes this
        // cast throw ClassCastException.
        val deviceEnabled = (featureFlagManager as FeatureFlagStore).getValue(FeatureFlag.ENGINE_FLAG)

        // When the booter is already running, this whole block is skipped and only the Stitch
        // setup and the engine assignment below run.
        if (!FabricBooter.isRunning()) {
            // The verification result is stored in the shared FeatureFlags and read again below to
            // decide whether to prepare the dummy surface.
            FeatureFlags.enabled = VulkanCertificate.verify()

            FabricBooter.setDeviceContext()
            FabricBooter.start(context.filesDir, context.assets)

            val startupSettings = ArrayList<FabricSetting>()
            // Stored colors keep red in the lowest byte, then green, then blue
            val backgroundColorDrawingArgb = Color.rgb(
                backgroundColorDrawing and 0xff,
                (backgroundColorDrawing shr 8) and 0xff,
                (backgroundColorDrawing shr 16) and 0xff
            )
            // For example, a stored 0x00FF8000 gives red 0x00, green 0x80 and blue 0xFF. Color.rgb
            // turns this into 0xFF0080FF, with full alpha, and toString writes it as the signed
            // decimal -16744193.
            val backgroundColorLayoutArgb = Color.rgb(
                backgroundColorLayout and 0xff,
                (backgroundColorLayout shr 8) and 0xff,
                (backgroundColorLayout shr 16) and 0xff
            )

            // Each setting pairs a profile key path with a text value, so numbers and colors are
            // passed as strings.
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/Editor Configuration/SetFabricLocaleTo", "Auto")
            )
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/Editor Configuration/AutoSnapPolarAng", polarAngle.toString())
            )
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/Drawing Window/Background", backgroundColorDrawingArgb.toString())
            )
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/Drawing Window/Layout background", backgroundColorLayoutArgb.toString())
            )
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/General/Osmode", osnap.toString())
            )
            startupSettings.add(
                    FabricSetting("Profiles/<<Unnamed Profile>>/General Configuration/IsaveBackupDwg", "0")
            )
            startupSettings.add(
                    FabricSetting("FixedProfile/Editor Configuration/AutoSnapControl", autoSnapControl.toString(),)
            )


            // Only when the certificate verified are the dummy surface refreshed and the initial
            // device context set to -1, and both happen before the user settings are queued.
            if (FeatureFlags.enabled) {
                DeviceSurfaceManager.updateDummySurface()
                StartupConfig.setInitialDeviceContext(-1)
            }
            StartupConfig.setUserSettings(startupSettings)

            val debugSettings = listOf(
                    FabricSetting("FixedProfile/TRACE/Border/IsTraceBorderEnabled", "0")
            )

            StartupConfig.setSettings(debugSettings)

            val dm = context.resources.displayMetrics
            StartupConfig.setDisplayMetrics(dm.density, dm.widthPixels.toFloat(), dm.heightPixels.toFloat())
            // Commit applies the queued user settings, settings and display metrics. Success does
            // nothing and failure is only logged, so startup goes on either way.
            StartupConfig.commit({ }, { _, msg -> logCommitError(msg) })

            // The engine reports a threshold failure through the error callback as a code and a
            // message, which are logged and not thrown.
            Canvas.setStylusNativePressureThresholds(60, 90, 100, {}, { errorCode: Int, errorMessage: String -> logStylusEngineCallFailure(errorCode, errorMessage) })
        }

        // The flag is set before the initializers run, so if one of them throws, this block is not
        // retried on a later call.
        if (!StitchBootstrap.initialized) {
            StitchBootstrap.initialized = true

            val jsPathFile = File(context.filesDir, "engine_assets/JS/AcWebViewInterop.js")
            val configPath = File(context.filesDir, ".webView")
            WebViewInterface.initialize(jsPathFile.absolutePath, configPath.absolutePath)
            WebViewMessagingApi.initialize()
            StitchUIStub.initialize(
                EngineBridge(0, 0)
            )
        }

        // This assignment runs on every call that gets past the library load, even when the Stitch
        // block was skipped.
        StitchBootstrap.engine = oxygenService

        isFabricInitialized = true
    }

    private fun logCommitError(msg: Any?) {
        Logger3.error("Startup settings commit failed: $msg")
    }

    private fun logStylusEngineCallFailure(errorCode: Int, errorMessage: String) {
        Logger3.error("Stylus pressure thresholds failed ($errorCode): $errorMessage")
    }
}
