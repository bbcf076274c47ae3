/*
 * Round-trips command, drawing, data-management and entitlement records through a Parcel and
 * checks that each comes back equal, nested parents, nested trials and Dates included. roundTrip
 * writes, rewinds and reads through the creator it is given. One test also reads an Entry through
 * ParcelCreator(12) and expects the same value that Entry.CREATOR yields.
 */
package parts.parcel

import android.os.Parcel
import android.os.Parcelable
import app.cad.command.DependencyType
import app.cad.command.EndpointType
import app.cad.command.ParcelCreator
import app.cad.command.XrefEntry
import app.drawing.EditorState
import app.drawing.TraceState
import com.evrinex.autocad.engine.generated.XrefStatus
import com.evrinex.autocad.services.dm.model.Entry
import com.evrinex.autocad.services.dm.model.EntryType
import com.evrinex.autocad.services.entitlements.model.RedeemedTrial
import com.evrinex.autocad.services.entitlements.model.Trial
import com.evrinex.autocad.services.entitlements.model.Trials
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.HostRunner

/** The parcels that app.cad.command.ParcelCreator reads back, each written by its own type. */
@RunWith(HostRunner::class)
class ParcelCreatorTest {
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun xrefEntryTravelsWithItsParentChain() {
        val host = XrefEntry(1, "host.dwg", "/d/host.dwg", "host.dwg", File("/d/host.dwg"),
            EndpointType.HOST, DependencyType.Dwg, null, null)
        val image = XrefEntry(7, "logo.png", "/d/img/logo.png", "img\\logo.png", File("/d/img/logo.png"),
            EndpointType.UNREFERENCED, DependencyType.Image, 2048L, host)
        // image holds host as its parent, so the parcel carries the whole chain and the read-back
        // rebuilds host as well.
        val back = roundTrip(image, XrefEntry.CREATOR)
        assertEquals(image, back)
        assertEquals(host, back.parent)
        // host was built with a null parent, so the chain ends after one level.
        assertNull(back.parent!!.parent)
        // Both are expected true for an Image dependency whose endpoint is UNREFERENCED.
        assertTrue(back.isImage && back.isUnreferencedImage)
        // baseName drops the extension: "logo.png" gives "logo".
        assertEquals("logo", back.baseName())
        // the engine's status codes find their constants
        assertEquals(EndpointType.UNRESOLVEDFILENOTFOUND, EndpointType.valueMap[XrefStatus.UnresolvedFileNotFound.value])
        // valueMap must hold exactly as many entries as there are XrefStatus values.
        assertEquals(XrefStatus.values().size, EndpointType.valueMap.size)
    }

    @Test
    fun editorStateKeepsItsFlagsAndTrace() {
        val state = EditorState(true, false, true, false, true, false, TraceState(true, false), true)
        assertEquals(state, roundTrip(state, EditorState.CREATOR))
        // a mask without bit 32 turns the coordinates on
        assertTrue(EditorState.copy(state, false, false, false, false, false, null, false, 255 - 32).coordinates)
    }

    @Test
    fun dataManagementEntryReadsBackThroughTheSharedCreator() {
        val entry = Entry("id1", EntryType.SAMPLES_FOLDER, "Samples", null, "owner", null, "v1", "root", null,
            "android", 5L, true, null, false, null, true, "acad", null, "local", "/Samples")
        @Suppress("UNCHECKED_CAST")
        val shared = ParcelCreator(12) as Parcelable.Creator<Entry>
        // The same Entry read through both creators must come out equal, so both read the layout
        // that Entry.writeToParcel lays down.
        assertEquals(entry, roundTrip(entry, shared))
        assertEquals(entry, roundTrip(entry, Entry.CREATOR))
        assertTrue(EntryType.SAMPLES_FOLDER.isFolder)
    }

    @Test
    fun trialsKeepTheAvailableAndTheRedeemed() {
        val trial = Trial("p1", "Pro", 1, true, 43200, 2, hashMapOf("k" to "v"))
        val redeemed = RedeemedTrial("t1", 9, "Pro", trial, Date(2_000_000L), Date(1_000_000L))
        // The redeemed trial nests the same Trial, with its HashMap, plus two Dates.
        val back = roundTrip(Trials(listOf(trial), listOf(redeemed)), Trials.CREATOR)
        assertEquals(listOf(trial), back.availableTrials)
        val r = back.redeemedTrials.single()
        // Dates compare by their millisecond values, so the read-back must not swap expiry
        // 2_000_000 with date 1_000_000.
        assertEquals(listOf("t1", 9, "Pro", trial, Date(2_000_000L), Date(1_000_000L)),
            listOf(r.trialId, r.userId, r.productName, r.trial, r.expiry, r.date))
        assertFalse(back.redeemedTrials.isEmpty())
    }
}
