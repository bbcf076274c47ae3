/*
 * Maps an EditorState to the inverse of its flag field.
 */
package com.evrinex.autocadws.ui.canvas

object UnpinnedStateSelector : (EditorState) -> Boolean {
    override fun invoke(model: EditorState): Boolean {
        return !model.flag
    }
}
