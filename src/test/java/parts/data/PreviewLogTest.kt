/*
 * Installs a two-entry preview log on the Optimizely singleton, opens PreviewLogActivity and reads
 * each row its list adapter builds as type, description and time text. The check is that the entry
 * added last, stamped now, comes ahead of the older one. The log is reset to null in finally, so
 * later tests on the same singleton find none.
 */
package parts.data

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.evrinex.autocadws.R
import com.optimizely.Optimizely
import com.optimizely.PreviewLogActivity
import com.optimizely.preview.PreviewLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The feature-flag SDK's preview log screen, started from its manifest entry as the SDK's editor starts it. */
@RunWith(HostRunner::class)
class PreviewLogTest {
    @Test
    fun previewLogListsTheNewestEntryFirst() {
        // A single clock reading anchors both stamps, so they are exactly 180,000 ms (three
        // minutes) apart however slow the run is.
        val now = System.currentTimeMillis()
        Optimizely.getInstance().previewLog = PreviewLog().apply {
            // The older goal entry is added first, so if the list kept insertion order it would
            // lead and the check would fail.
            add(PreviewLog.LogEntry(PreviewLog.Type.GOAL, "drawing opened", now - 180_000))
            add(PreviewLog.LogEntry(PreviewLog.Type.ERROR, "variation missing", now))
        }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PreviewLogActivity::class.java)
            val activity = Robolectric.buildActivity(PreviewLogActivity::class.java, intent).setup().get()
            val list = activity.findViewById<ListView>(R.id.list)
            // getView with a null convertView inflates a fresh row for each position, so rows can
            // be read without the ListView laying them out.
            val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            // The entry stamped now reads "Just now", and now - 180,000 reads "3 minutes ago".
            // Type GOAL is shown as "Event".
            assertEquals(listOf("Error variation missing Just now", "Event drawing opened 3 minutes ago"), rows.map { row ->
                listOf(R.id.type, R.id.desc, R.id.timeStamp).joinToString(" ") { row.findViewById<TextView>(it).text.toString() }
            })
        } finally {
            Optimizely.getInstance().previewLog = null
        }
    }
}
