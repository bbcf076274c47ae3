/*
 * Delegated EditorState property that, after each assignment, syncs the "TAG_PALETTE" tag with the
 * new palette flag while the license manager is enabled, then publishes the state.
 */
package com.evrinex.autocadws.ui.canvas

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PalettePropertyObserver(initialValue: EditorState, private val model: EditorViewModel) :
    ObservableProperty<EditorState>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: EditorState,
        newValue: EditorState
    ) {
        val palette = newValue.palette

        if (model.licenseManager.isEnabled()) {
            if (palette) {
                // The tag is added, and false passed to loadingShown, only when isGeneratedName is
                // false for that name.
                if (!EditorViewModel.isGeneratedName("TAG_PALETTE")) {
                    model.editorLogger.add("TAG_PALETTE")
                    model.loadingShown.i(false)
                }
            } else {
                model.removeTag("TAG_PALETTE")
            }
        }

        // uiState receives every new state, whether or not the license manager is enabled.
        model.uiState.i(newValue)
    }
}
