package app.dalrelix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.drawing.DrawingViewModel
import app.drawing.EditorFragment
import app.sketch.colors.SketchCallback
import app.ui.binding.BottomSheetDrawingOptionsBinding
import com.evrinex.autocadws.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.themeColor

/**
 * The drawing options (plot, send a copy) as a bottom sheet, for screens without the inline
 * flyout: the file name heads the sheet (bottom_sheet_drawing_options, bound by
 * DrawingOptionsBinder), DISABLE_PLOT turns the plot button off, and FeatureClickListener takes
 * the options' clicks (1 plot, 0 send a copy).
 */
class DrawingOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // The editor's view model, which the plot state observer (SketchCallback 17) reads.
    @JvmField val viewModel: Lazy<DrawingViewModel> = lazy { (requireParentFragment() as EditorFragment).editorViewModel }

    lateinit var binding: BottomSheetDrawingOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        binding = DrawingOptionsBinder.binder.invoke(inflater.inflate(R.layout.bottom_sheet_drawing_options, container, false)) as BottomSheetDrawingOptionsBinding
        binding.tvFileName.text = arguments.getString(FILE_NAME)
        updateState(arguments.getBoolean(DISABLE_PLOT), viewModel.value.plotLocked)
        binding.header.actionsView.setOnClickListener(FeatureClickListener(this, 1))
        binding.header.extraView.setOnClickListener(FeatureClickListener(this, 0))
        return binding.root
    }

    /** Turns the plot button off while a plot runs; a subscription-only plot says so. */
    fun updateState(plotInProgress: Boolean, subscriptionOnly: Boolean) {
        binding.header.iconView.isEnabled = !plotInProgress
        val label = binding.header.subtitleView as TextView
        label.setText(if (subscriptionOnly) R.string.plot_to_pdf_subscription_only else R.string.plot_to_pdf)
        label.setTextColor(themeColor(if (plotInProgress) R.attr.text_disabled else R.attr.text_default, label.context))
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
