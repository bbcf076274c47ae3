/*
 * Predicate over EditorState that is true exactly when flag is false.
 */
package com.evrinex.autocadws.ui.canvas

object UnlockedStateSelector : (EditorState) -> Boolean {
    override fun invoke(model: EditorState): Boolean {
        return !model.flag
    }
}
