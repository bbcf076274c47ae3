package parts.consent

import android.os.Looper
import app.auth.AuthState
import app.auth3.AdpTokenManager
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** The Application starts Koin: a token applied reaches the consent, tracker, project and assistant classes through it. */
@RunWith(HostRunner::class)
class AdpTokenManagerTest {
    @Test
    fun appliedTokenGoesThroughTheKoinGraph() {
        val payload = Base64.getEncoder().encodeToString("""{"userid":"U7"}""".toByteArray())
        AdpTokenManager().applyAccessToken("header.$payload.signature")
        // The view models' launched work (consent copy load, assistant message, project clear) runs
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("U7", AuthState.userId)
    }

    /** A token's payload comes base64url-encoded without padding, as JWTs are sent. */
    @Test
    fun unpaddedUrlSafePayloadIsApplied() {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"userid":"U42"}""".toByteArray())
        AdpTokenManager().applyAccessToken("header.$payload.signature")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("U42", AuthState.userId)
    }
}
