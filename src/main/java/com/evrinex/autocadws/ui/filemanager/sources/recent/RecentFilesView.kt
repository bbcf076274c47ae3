/*
 * Shows recent files in a list whose FilesAdapter is already attached to the bound view, with an
 * expander that switches between a short list and a longer one. Concise mode is on at first and
 * shows at most three items, while expanded mode shows at most ten. setRecentFiles stores the
 * list, reapplies the current mode and then updates the empty state. That order matters because
 * updateEmptyState hides the expander after setConciseMode may have shown it.
 */
package com.evrinex.autocadws.ui.filemanager.sources.recent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.filemanager.folder.FilesAdapter
import app.ui.binding.RecentFilesBinding

class RecentFilesView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    private val binding: RecentFilesBinding

    init {
        // The view is inflated without attaching and then added by hand, so the binding is bound
        // to that inflated root.
        LayoutInflater.from(context).inflate(R.layout.recent_files_view, this, false).also {
            addView(it)
            binding = RecentFilesBinding.bind(it)
        }
    }

    private var recentFiles: List<Any> = emptyList()
    private var conciseMode = true
    /**
     * The mode is flipped and reapplied to the stored list; the empty state needs no refresh here
     * because an empty list always leaves the expander hidden.
     */
    fun toggleConciseMode() {
        conciseMode = !conciseMode
        setConciseMode(conciseMode)
    }

    private fun setConciseMode(conciseMode: Boolean) {
        var items = recentFiles

        if (conciseMode) {
            if (recentFiles.size > 3) {
                binding.recentFilesExpander.visibility = View.VISIBLE
                binding.recentFilesExpander.text = context.getText(R.string.recent_files_view_show_more)
                items = recentFiles.take(3)
            } else {
                binding.recentFilesExpander.visibility = View.GONE
            }
        } else {
            binding.recentFilesExpander.visibility = View.VISIBLE
            binding.recentFilesExpander.text = context.getText(R.string.recent_files_view_show_less)

            // For example, 12 files show the first 10 with "show less", 5 files show all 5 with
            // "show less", and 2 files show both with the expander hidden.
            if (recentFiles.size > 10) {
                items = recentFiles.take(10)
            } else if (recentFiles.size <= 3) {
                binding.recentFilesExpander.visibility = View.GONE
            }
        }
        (binding.recentFilesList.adapter as FilesAdapter).setItems(items)
    }

    fun setRecentFiles(recentFiles: List<Any>) {
        this.recentFiles = recentFiles
        setConciseMode(conciseMode)
        updateEmptyState()
    }

    fun updateEmptyState() {
        if (recentFiles.isEmpty()) {
            binding.emptyListText.visibility = View.VISIBLE
            binding.recentFilesExpander.visibility = View.GONE
        } else {
            binding.emptyListText.visibility = View.GONE
        }
    }

    companion object
}
