package app.dalrelix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.drawing.EditorFragment
import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The drawing options (plot, share) as a bottom sheet, for screens without the inline flyout: the
 * file name heads the sheet, DISABLE_PLOT turns the plot button off, and a chosen option goes to
 * the editor's view model as the flyout's would.
 */
class DrawingOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val editorViewModel = (requireParentFragment() as EditorFragment).editorViewModel
        val content = LinearLayout(requireContext())
        content.orientation = LinearLayout.VERTICAL
        val title = TextView(requireContext())
        title.text = arguments.getString(FILE_NAME)
        content.addView(title)
        val options = DrawingOptionsFlyoutView(requireContext(), null)
        options.updatePlotButton(arguments.getBoolean(DISABLE_PLOT), editorViewModel.plotLocked)
        options.setListener { option ->
            dismiss()
            editorViewModel.handleDrawingOption(option)
        }
        content.addView(options)
        return content
    }

    companion object {
        const val FILE_NAME = "FILE_NAME"
        const val DISABLE_PLOT = "DISABLE_PLOT"
    }
}
