package app.core.client.ui.pricing

/** Told which option of the pricing page's two-option toggle is selected (0 or 1). */
interface ToggleListener {
    fun onOptionSelected(index: Int)
}
