/*
 * Selector that is true when the given state's flag is false.
 */
package com.evrinex.autocadws.ui.canvas

object UnhiddenStateSelector : (EditorState) -> Boolean {
    override fun invoke(model: EditorState): Boolean {
        return !model.flag
    }
}
