package app.dalrelix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.drawing.DrawingViewModel
import app.drawing.EditorFragment
import app.sketch.colors.SketchCallback
import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The drawing options (plot, share) as a bottom sheet, for screens without the inline flyout: the
 * file name heads the sheet, DISABLE_PLOT turns the plot button off, and a chosen option goes to
 * the editor's view model as the flyout's would.
 */
class DrawingOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // The editor's view model, which the plot state observer (SketchCallback 17) reads.
    @JvmField val viewModel: Lazy<DrawingViewModel> = lazy { (requireParentFragment() as EditorFragment).editorViewModel }

    lateinit var options: DrawingOptionsFlyoutView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val editorViewModel = viewModel.value
        val content = LinearLayout(requireContext())
        content.orientation = LinearLayout.VERTICAL
        val title = TextView(requireContext())
        title.text = arguments.getString(FILE_NAME)
        content.addView(title)
        options = DrawingOptionsFlyoutView(requireContext(), null)
        options.updatePlotButton(arguments.getBoolean(DISABLE_PLOT), editorViewModel.plotLocked)
        options.setListener { option ->
            dismiss()
            editorViewModel.handleDrawingOption(option)
        }
        content.addView(options)
        return content
    }

    // While a plot runs the sheet shows its progress and turns the plot option off, as the inline
    // flyout does.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onPlotState = SketchCallback(17, this)
        viewModel.value.plotStateLive.observe(viewLifecycleOwner) { onPlotState.invoke(it) }
    }

    companion object {
        const val FILE_NAME = "FILE_NAME"
        const val DISABLE_PLOT = "DISABLE_PLOT"
    }
}
