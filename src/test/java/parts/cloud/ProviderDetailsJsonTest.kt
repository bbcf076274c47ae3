/*
 * Round-trips ProviderDetails through ProviderDetailsSerializer with the default kotlinx Json
 * instance. Encoding writes all three fields in a fixed order, including a null secondary id, and
 * decoding accepts the fields in another order. A body that leaves out providerSecondaryId fails
 * with MissingFieldException even though the field is nullable.
 */
package parts.cloud

import app.storage.serialization.ProviderDetailsSerializer
import com.evrinex.autocad.services.storage.model.ProviderDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A recent file's provider details, written and read as the storage service's JSON. */
class ProviderDetailsJsonTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = ProviderDetailsSerializer.INSTANCE as KSerializer<ProviderDetails>

    @Test
    fun detailsWithoutSecondaryIdReadBackAsWritten() {
        val json = Json.encodeToString(serializer, ProviderDetails("hub", null, "item"))
        // The default Json writes explicit nulls, so providerSecondaryId appears as null in the
        // output.
        assertEquals("""{"providerId":"hub","providerSecondaryId":null,"providerFileId":"item"}""", json)
        // The keys are in reverse order and still decode, so reading does not depend on field
        // order.
        val read = Json.decodeFromString(serializer, """{"providerFileId":"item","providerSecondaryId":null,"providerId":"hub"}""")
        assertEquals("hub", read.providerId)
        assertNull(read.providerSecondaryId)
        assertEquals("item", read.providerFileId)
    }

    @Test(expected = MissingFieldException::class)
    fun theNullableSecondaryIdMustStillBeSent() {
        Json.decodeFromString(serializer, """{"providerId":"hub","providerFileId":"item"}""")
    }
}
