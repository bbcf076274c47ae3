/*
 * Checks how RecentFilesView trims the list it hands to its adapter and when it shows its expander
 * and empty-list texts, driving the view only through setRecentFiles and toggleConciseMode. A
 * recording adapter is put on the view's list so each setItems call leaves the trimmed list where
 * the assertions can read it.
 */
package parts.files

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.filemanager.folder.FilesAdapter
import com.evrinex.autocadws.ui.filemanager.sources.recent.RecentFilesView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The file manager's recent files: three in concise mode, up to ten expanded, the expander only when there are more. */
@RunWith(HostRunner::class)
class RecentFilesViewTest {
    /**
     * Keeps whatever the view passes to setItems. Creating a row view throws, so only setItems and
     * getItemCount are meant to be reached.
     */
    private class Shown : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FilesAdapter {
        var shown: List<Any> = emptyList()
        override fun setItems(items: List<Any>) { shown = items }
        override fun getItemCount() = shown.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private val view = RecentFilesView(RuntimeEnvironment.getApplication(), null)
    /**
     * Installed when the test object is built, before any test call, so every list the view sets
     * lands in this adapter.
     */
    private val shown = Shown().also { view.findViewById<RecyclerView>(R.id.recentFilesList).adapter = it }
    private val expander get() = view.findViewById<TextView>(R.id.recentFilesExpander)
    private val empty get() = view.findViewById<TextView>(R.id.emptyListText)

    @Test
    fun conciseShowsThreeExpandedShowsTen() {
        // Twelve files in the starting concise mode: only the first three pass through. Because 12
        // is more than 3, the expander shows and offers more.
        view.setRecentFiles((1..12).toList())
        assertEquals(listOf(1, 2, 3), shown.shown)
        assertEquals(View.VISIBLE, expander.visibility)
        assertEquals("Show more", expander.text.toString())
        assertEquals(View.GONE, empty.visibility)

        // Toggling raises the cap to ten, so 12 files yield 10. The expander stays, now offering
        // to collapse.
        view.toggleConciseMode()
        assertEquals((1..10).toList(), shown.shown)
        assertEquals("Show less", expander.text.toString())
    }

    @Test
    fun expanderHidesForFewFilesAndEmptyListShowsItsText() {
        // Two files are under both caps, so the list is unchanged in either mode and no expander
        // is needed.
        view.setRecentFiles(listOf(1, 2))
        view.toggleConciseMode()
        assertEquals(listOf(1, 2), shown.shown)
        assertEquals(View.GONE, expander.visibility)

        view.setRecentFiles(emptyList())
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, expander.visibility)
    }
}
