/*
 * Checks the mapping between the raw settings shape the service uses and the app's UserSettings,
 * in both directions. It also checks that UserSettings round-trips through a Parcel. raw builds a
 * SettingsRaw with fixed values and varies only the theme string and the status bar button keys,
 * so whole objects can be compared with equals.
 */
package parts.services

import android.os.Parcel
import com.evrinex.autocad.services.settings.internal.data.SettingsRaw
import com.evrinex.autocad.services.settings.internal.data.TraceSettingsRaw
import com.evrinex.autocad.services.settings.model.ActivityInsightsSettings
import com.evrinex.autocad.services.settings.model.ThemeType
import com.evrinex.autocad.services.settings.model.TraceSettings
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocad.services.settings.model.VisibleStatusBarButtonType
import com.evrinex.autocad.services.settings.ExtensionsKt.toSettingsRaw
import com.evrinex.autocad.services.settings.ExtensionsKt.toUserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import start.HostRunner

/** The user settings as the settings service sends them and as the app keeps them. */
@RunWith(HostRunner::class)
class SettingsModelTest {
    /**
     * Positional arguments: the same fixed values feed every call, so a mapped result equals the
     * expected one only if every field maps.
     */
    private fun raw(theme: String, buttons: List<String>) = SettingsRaw(
        true, theme, 1, 37, 63, 90L, 2, 3, buttons, false, 4, null,
        TraceSettingsRaw(50, 1, true, 30), null, true, false, true, false)

    @Test
    fun serviceValuesMapByTheirKeysAndUnknownOnesFallBack() {
        val known = toUserSettings(raw("dark", listOf("orthoMode", "coordinates")))
        assertEquals(ThemeType.DARK, known.appTheme)
        assertEquals(listOf(VisibleStatusBarButtonType.ORTHO_MODE, VisibleStatusBarButtonType.COORDINATES),
            known.visibleStatusBarButtons)
        assertEquals(TraceSettings(50, 1, true, 30), known.traceSettings)
        assertNull(known.activityInsightsSettings)

        // an unknown theme falls back to light; an unknown button (or a constant name) is dropped
        val unknown = toUserSettings(raw("DARK", listOf("polarTracking", "grid", "ORTHO_MODE")))
        assertEquals(ThemeType.LIGHT, unknown.appTheme)
        // Of the three keys only polarTracking maps: grid is unknown, and the constant name
        // ORTHO_MODE is not a service key.
        assertEquals(listOf(VisibleStatusBarButtonType.POLOR_TRACKING), unknown.visibleStatusBarButtons)

        // the app's settings go back under the service's keys
        assertEquals(raw("dark", listOf("orthoMode", "coordinates")), toSettingsRaw(known))
    }

    @Test
    fun settingsSurviveAParcel() {
        val settings = toUserSettings(raw("dark", listOf("objectSnapTracking", "orthoMode")))
            .copy(surveyBannerCSAT2022LastRejectedTimestamp = "2024-01-02", activityInsightsSettings = ActivityInsightsSettings(1, 0))
        // Each value is round-tripped twice, once with the nullable activity insights settings set
        // and once with them null.
        for (value in listOf(settings, settings.copy(activityInsightsSettings = null))) {
            val parcel = Parcel.obtain()
            value.writeToParcel(parcel, 0)
            // Rewinding to 0 is needed before reading, because writing leaves the data position at
            // the end.
            parcel.setDataPosition(0)
            assertEquals(value, UserSettings.CREATOR.createFromParcel(parcel))
            // Returns the parcel to the pool once its read is checked.
            parcel.recycle()
        }
    }
}
