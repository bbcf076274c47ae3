/*
 * Round-trips storage records and safe-parcelled events through a real Parcel and checks what
 * their creators read back. Each test builds a value and passes it with its CREATOR to roundTrip,
 * which writes, rewinds and reads on one pooled Parcel. The result is then compared by equals or
 * field by field. The last test uses no parcel: it checks how parseRecentFileToRequest renames
 * providers and rescales times and sizes.
 */
package parts.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.delegate.InstallListener
import app.delegate.LayersBindingFactory
import app.delegate.UserAttributeParcel
import com.evrinex.autocad.services.storage.data.PreSignedUrlFields
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadResult
import com.evrinex.autocad.services.storage.data.UploadFileInfo
import com.evrinex.autocad.services.storage.model.ProviderDetails
import com.evrinex.autocad.services.storage.model.RecentFile
import com.evrinex.autocad.services.storage.model.RecentFileItem
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject
import com.evrinex.autocad.services.storage.model.RecentFiles
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import start.HostRunner

/** The parcels that app.parcel.MultiParcelCreator reads back: storage records and safe-parcelled events. */
@RunWith(HostRunner::class)
class MultiParcelCreatorTest {
    /**
     * Writes value with flags 0, then reads it back through creator from the same Parcel, so the
     * creator must consume the fields in exactly the order writeToParcel wrote them.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data; without this rewind the creator
            // would start reading past it.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // Runs even when writeToParcel or the creator throws, so the pooled Parcel is returned
            // in every case.
            parcel.recycle()
        }
    }

    @Test
    fun storageRecordsReadBackInTheirWriteOrder() {
        val upload = PreSignedUrlForUploadResult("plan.dwg", "https://files/get",
            UploadFileInfo("https://files/put", PreSignedUrlFields("key", "id", "token", "policy", "sig")))
        assertEquals(upload, roundTrip(upload, PreSignedUrlForUploadResult.CREATOR))

        val file = RecentFile("f1", "a1", Date(1000L), "/p/plan.dwg", "Box", Date(2000L), "plan.dwg", 12L,
            "Android", null, null, "r1", "pid", "", "fid", "")
        // The two files differ only in fileID, so equal lists also show that the read-back keeps
        // their order.
        assertEquals(RecentFiles(listOf(file, file.copy(fileID = "f2"))),
            roundTrip(RecentFiles(listOf(file, file.copy(fileID = "f2"))), RecentFiles.CREATOR))

        // the two optional times carry presence flags; the provider ids come back in order
        val item = RecentFileItem("i1", "a1", 90L, "/p", "box", null, "plan.dwg", 2048L, null, null,
            ProviderDetails("pid", null, "fid"), "android")
        val back = roundTrip(item, RecentFileItem.CREATOR)
        // Copying back's providerDetails into the original lets equals cover every other field;
        // the provider ids are then checked one by one, expected as pid, null and fid in that
        // order.
        assertEquals(item.copy(providerDetails = back.providerDetails), back)
        assertEquals(listOf("pid", null, "fid"), back.providerDetails.let {
            listOf(it.providerId, it.providerSecondaryId, it.providerFileId) })
    }

    @Test
    fun safeParcelledEventsKeepTheirFields() {
        val attribute = UserAttributeParcel(5L, 42L, "level", "app")
        val attributeBack = roundTrip(attribute, UserAttributeParcel.CREATOR)
        // The constructor takes timestamp, value, name and origin in that order; with the Long
        // value 42 the read-back reports valueType 2.
        assertEquals(listOf(2, "level", 5L, 42L, "app"), listOf(attributeBack.valueType, attributeBack.name,
            attributeBack.timestamp, attributeBack.value, attributeBack.origin))
        assertNull(roundTrip(UserAttributeParcel(5L, null, "level", "app"), UserAttributeParcel.CREATOR).value)

        val params = Bundle().apply { putString("_cis", "referrer API"); putLong("value", 3L) }
        val event = LayersBindingFactory("_cmp", InstallListener(params), "auto", 77L)
        val back = roundTrip(event, LayersBindingFactory.CREATOR)
        assertEquals(listOf("_cmp", "auto", 77L), listOf(back.name, back.origin, back.timestamp))
        // The Bundle wrapped by InstallListener comes back through params.bundle with both its
        // String and its Long entry.
        assertEquals("referrer API", back.params.bundle.getString("_cis"))
        assertEquals(3L, back.params.bundle.getLong("value"))
    }

    @Test
    fun recentFileRequestTakesTheServiceFormOfItsProvider() {
        val dropbox = RecentFileRequestObject("/p/plan.dwg", "Dropbox", "business", "rid", 90_000L, 30_000L,
            "plan.dwg", 2L, "Android", "", "pid", "sid").parseRecentFileToRequest()
        // Expected mapping: "Dropbox" with type "business" becomes "dropbox_business", 90_000 and
        // 30_000 become 90 and 30 (divided by 1000), and size 2 becomes 2048 (times 1024).
        assertEquals(listOf("dropbox_business", 90L, 30L, 2048L), listOf(dropbox.provider, dropbox.file_access_time,
            dropbox.file_modified_time, dropbox.size))
        // pid and sid come from the last two arguments, while the remote id rid becomes
        // provider_file_id.
        assertEquals(listOf("pid", "sid", "rid"), dropbox.provider_details.let {
            listOf(it.provider_id, it.provider_secondary_id, it.provider_file_id) })

        // Forge remote ids hold the three ids; an unlisted provider is sent as unknown
        val forge = RecentFileRequestObject("/p", "Forge", "", "hub;project;item", 0L, fileName = "a.dwg",
            device = "Android").parseRecentFileToRequest()
        // For Forge the remote id "hub;project;item" is split at each semicolon into provider_id,
        // provider_secondary_id and provider_file_id.
        assertEquals(listOf("forge", "hub", "project", "item"), listOf(forge.provider,
            forge.provider_details.provider_id, forge.provider_details.provider_secondary_id,
            forge.provider_details.provider_file_id))
        assertEquals("unknown", RecentFileRequestObject("/p", "Nowhere", "", "r", 0L, fileName = "a",
            device = "d").parseRecentFileToRequest().provider)
    }
}
