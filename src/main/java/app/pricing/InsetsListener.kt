/*
 * Applies window insets as an extra bottom margin and also serves as an accessibility command that
 * moves a side sheet to a requested state. The kind given at construction picks the inset path: 0
 * treats target as a PricingPageFragment, and any other value treats it as a FabView. perform
 * instead casts target to SideSheetBehavior and reads offset as the requested state. An instance
 * therefore only works in the role its target's type fits.
 */
package app.pricing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.graphics.Insets as InsetValues
import app.sheets.SettleRunnable
import androidx.core.view.OnApplyWindowInsetsListener as OnApplyInsetsListener
import androidx.core.view.WindowInsetsCompat as ViewInsets
import app.viewcompat.ViewSupport
import com.evrinex.autocadws.R
import com.evrinex.autocadws.utilities.FabView
import com.google.android.material.sidesheet.SideSheetBehavior

// kind 0: target is a PricingPageFragment; any other kind: target is a FabView
class InsetsListener private constructor(val kind: Int, val offset: Int, val target: Any) : OnApplyInsetsListener, AccessibilityViewCommand {

    /**
     * Fixes kind at 1, so insets always take the FabView path.
     */
    constructor(offset: Int, target: FabView) : this(1, offset, target)

    /**
     * Takes the same fields as the primary constructor in reverse order; passing a kind of 0
     * selects the PricingPageFragment path.
     */
    constructor(target: Any, offset: Int, kind: Int) : this(kind, offset, target)

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val sideSheetBehavior = target as SideSheetBehavior<*>
        // Only the two states named in the message are refused; every other offset value goes
        // through.
        if (offset == 1 || offset == 2)
            throw IllegalArgumentException("STATE_" + (if (offset == 1) "DRAGGING" else "SETTLING") + " should not be set externally.")
        val i: Int = offset
        val weakReference = sideSheetBehavior.o
        // When the reference in o is missing or already cleared, the state goes straight to s and
        // no SettleRunnable is built.
        if (weakReference == null || weakReference.get() == null) {
            sideSheetBehavior.s(offset)
            return true
        }
        val child = weakReference.get() as View
        val settleRunnable = SettleRunnable(sideSheetBehavior, i, 0)
        val parent = child.parent
        // If the parent still has a layout pending and the child is attached, the settle is posted
        // so it runs on a later turn of the view's message queue; in every other case it runs at
        // once, inside this call.
        if (parent != null && parent.isLayoutRequested) {
            val weakHashMap = ViewSupport.viewRegistry
            if (child.isAttachedToWindow) {
                child.post(settleRunnable)
                return true
            }
        }
        settleRunnable.run()
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets {

        when (kind) {
            0 -> return updatePricingPageFragmentOnApplyWindowInsets(insets)
            else -> return updateFabViewOnApplyWindowInsets(insets)
        }
    }

    private fun updateFabViewOnApplyWindowInsets(insets: ViewInsets): ViewInsets {
        with(target as FabView) {
            val i = FabView.DEFAULT_ANIMATION_STATE
            // Example: a 48 px bottom inset with offset 16 gives 64. That value goes to the icon
            // and to both constraint sets, so the button keeps the same margin collapsed or
            // expanded.
            val extra = insets.systemWindowInsetBottom + offset
            with(binding.iconView) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = extra
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margin.
                layoutParams = params
            }
            collapsedConstraints.setMargin(R.id.fabButton, androidx.constraintlayout.widget.ConstraintSet.BOTTOM, extra)
            expandedConstraints.setMargin(R.id.fabButton, androidx.constraintlayout.widget.ConstraintSet.BOTTOM, extra)
        }

        // Insets are returned unconsumed, so other listeners still receive them.
        return insets
    }

    private fun updatePricingPageFragmentOnApplyWindowInsets(insets: ViewInsets): ViewInsets {
        val systemBars: InsetValues = insets.getInsets(7)

        with(target as PricingPageFragment) {
            with(binding.bottomContainer) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Example: offset 24 over a bottom inset of 40 gives a 64 px margin. Each inset
                // pass replaces the margin rather than adding to it.
                params.bottomMargin = offset + systemBars.bottom
                layoutParams = params
            }
        }

        return insets
    }
}
