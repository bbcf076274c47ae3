package parts.consent

import app.consent.ConsentSource
import app.consent.ConsentStatus
import app.consent.ConsentType
import app.core3.MultiTypeHolder
import consent.ConsentStates
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The stored forms of consent (sources per storage, CCPA status) and the holder's preference reads. */
@RunWith(HostRunner::class)
class ConsentCodesTest {
    @Suppress("UNCHECKED_CAST")
    private fun sources(holder: MultiTypeHolder) = holder.value as EnumMap<ConsentType, ConsentSource>

    /** Each storage's source is written as one code after a leading '1', unset ones as '0', and read back. */
    @Test
    fun consentSourcesRoundTripThroughTheirCode() {
        val holder = MultiTypeHolder(27)
        holder.setConsentFromCode(ConsentType.AD_STORAGE, -30)
        holder.setConsentFromCode(ConsentType.AD_USER_DATA, 0)
        assertEquals("1705", holder.toString())
        assertEquals(
            mapOf(ConsentType.AD_STORAGE to ConsentSource.TCF, ConsentType.ANALYTICS_STORAGE to ConsentSource.UNSET,
                ConsentType.AD_USER_DATA to ConsentSource.API),
            sources(MultiTypeHolder.parseConsent("1705")))
        // Another version's string, or one too short, holds nothing; an unknown code is unset.
        assertEquals(emptyMap<ConsentType, ConsentSource>(), sources(MultiTypeHolder.parseConsent("2705")))
        assertEquals(emptyMap<ConsentType, ConsentSource>(), sources(MultiTypeHolder.parseConsent("17")))
        assertEquals(ConsentSource.UNSET, sources(MultiTypeHolder.parseConsent("1x55"))[ConsentType.AD_STORAGE])
    }

    /** A string one code short of every storage holds nothing rather than failing. */
    @Test
    fun aStringOneCodeShortHoldsNothing() {
        assertEquals(emptyMap<ConsentType, ConsentSource>(), sources(MultiTypeHolder.parseConsent("170")))
    }

    /** The CCPA status is one character; anything else is uninitialized. */
    @Test
    fun ccpaStatusIsOneCharacter() {
        assertEquals(ConsentStatus.GRANTED, MultiTypeHolder.parseStatus("1").value)
        assertEquals(ConsentStatus.UNINITIALIZED, MultiTypeHolder.parseStatus("10").value)
        assertEquals(ConsentStatus.UNINITIALIZED, MultiTypeHolder.parseStatus(null).value)
    }

    /** The SDK's consent states serializer is built over that enum's own constants. */
    @Test
    fun consentStatesSerializerNamesItsOwnConstants() {
        val descriptor = ConsentStates.Companion.serializer().descriptor
        assertEquals(ConsentStates.values().map { it.name }, (0 until descriptor.elementsCount).map { descriptor.getElementName(it) })
    }

    /** A preference stored as a number reads back as its text; a removed one as null. */
    @Test
    fun preferencesReadNumbersAsText() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = MultiTypeHolder(0, app)
        app.getSharedPreferences("consent", 0).edit().putLong("since", 42L).commit()
        assertEquals("42", prefs.getPrefString("consent", "since"))
        prefs.putPref("consent", "since", "now")
        assertEquals("now", prefs.getPrefString("consent", "since"))
        prefs.putPref("consent", "since", null)
        assertNull(prefs.getPrefString("consent", "since"))
    }
}
