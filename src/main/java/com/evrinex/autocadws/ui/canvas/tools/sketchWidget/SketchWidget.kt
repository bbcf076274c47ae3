/*
 * Builds the sketch toolbar. The constructor inflates its layout and checks that the color list,
 * highlighter button, pen button and separator exist. It stores the first three in a
 * TraceContributorItemBinding and reads them back through its avatar, traceName and traceToggle
 * slots. The color list gets an adapter and a spacing decoration fed from SketchColors.colors, and
 * both tool buttons drop their labels on tablets. A tap on either button goes through
 * activateTool, which hands the matching command to activateToolListener when one is set.
 */
package com.evrinex.autocadws.ui.canvas.tools.sketchWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.autocadws.R
import com.google.android.material.button.MaterialButton
import app.ui.binding.TraceContributorItemBinding
import app.analytics.GridSpacingDecoration
import app.device.DeviceUtils.isTablet
import app.cad.command.BaseCommand as DocumentToolInfo
import app.cad.command.HighlighterCommand
import app.cad.command.PenCommand
import app.sketch.colors.SketchCallback
import app.sketch.colors.SketchColorAdapter
import app.sketch.colors.SketchColors
import pe.d_2

class SketchWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Exposed to Java callers as a plain field; setActivateToolListener assigns the same field.
     */
    @JvmField
    var activateToolListener: ((DocumentToolInfo) -> Unit)? = null

    val hasActivateToolListener get() = activateToolListener != null
    val binding: TraceContributorItemBinding

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.toolbar_sketch, this, false)
        addView(view)

        // Each lookup records its id so that a missing child view can be reported by name.
        var missingId = R.id.colorsScrollView
        var boundViews: TraceContributorItemBinding? = null
        val colorsScrollView = d_2.w(view, R.id.colorsScrollView) as RecyclerView?
        if (colorsScrollView != null) {
            missingId = R.id.highlighterButton
            val highlighterButton = d_2.w(view, R.id.highlighterButton) as MaterialButton?
            if (highlighterButton != null) {
                missingId = R.id.penButton
                val penButton = d_2.w(view, R.id.penButton) as MaterialButton?
                if (penButton != null) {
                    missingId = R.id.separator
                    // The separator only has to exist; it is not passed to the binding.
                    if (d_2.w(view, R.id.separator) != null) {
                        val layout = view as ConstraintLayout
                        // Positional slots: the color list goes to avatar, the highlighter to
                        // traceName and the pen to traceToggle, matching the casts below.
                        boundViews = TraceContributorItemBinding(layout, colorsScrollView, highlighterButton, penButton, 4)
                    }
                }
            }
        }
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        binding.apply {
            val colorsScrollView = avatar as RecyclerView
            val highlighterButton = traceName as MaterialButton
            val penButton = traceToggle as MaterialButton
            colorsScrollView.adapter = SketchColorAdapter(context, SketchCallback(0, this@SketchWidget))
            val innerMargin = colorsScrollView.resources.getDimensionPixelSize(R.dimen.linear_inner_margin)
            val outMargin = colorsScrollView.resources.getDimensionPixelSize(R.dimen.linear_outer_margin)
            val colors = SketchColors.colors
            // The decoration is given the size of the same color list that the next line submits,
            // so the two counts stay equal.
            colorsScrollView.addItemDecoration(GridSpacingDecoration(innerMargin, outMargin, colors.size, 1))
            (colorsScrollView.adapter as SketchColorAdapter).submitList(colors)
            // Tablets use the no-padding dimension. getDimension returns a float that toInt
            // truncates, so 7.9 px becomes 7.
            val toolIconPadding = resources.getDimension(
                if (isTablet(context)) {
                    R.dimen.toolbar_segmented_drawable_no_padding
                } else {
                    R.dimen.toolbar_segmented_drawable_padding
                },
            )
                .toInt()
            penButton.apply {
                // On tablets the button shows only its icon; phones also get the text label.
                text = if (isTablet(penButton.context)) {
                    ""
                } else {
                    penButton.context.getText(R.string.Toolbar_Sketch_Pen)
                }
                toolIconPadding.let { setIconPadding(it) }
                setOnClickListener {
                    activateTool(
                        isHighlighter = false,
                    )
                }
            }
            highlighterButton.apply {
                text = if (isTablet(highlighterButton.context)) {
                    ""
                } else {
                    highlighterButton.context.getText(R.string.Toolbar_Sketch_Highlighter)
                }
                toolIconPadding.let { setIconPadding(it) }
                setOnClickListener {
                    activateTool(
                        isHighlighter = true,
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Unlike the field, this setter does not accept null.
     */
    fun setActivateToolListener(listener: (DocumentToolInfo) -> Unit) {
        activateToolListener = listener
    }

    /**
     * Does nothing without a listener. Otherwise the highlighter button sends
     * HighlighterCommand.HIGHLIGHTER and the pen button sends PenCommand.PEN.
     */
    private fun activateTool(isHighlighter: Boolean) {
        if (hasActivateToolListener) {
            val documentToolId = if (isHighlighter) HighlighterCommand.HIGHLIGHTER else PenCommand.PEN
            activateToolListener?.invoke(documentToolId)
        }
    }

    private fun changeColorSketchTool(color: Int): Int {
        val tool = PenCommand.PEN
        activateToolListener?.invoke(tool)
        return color
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
