/*
 * Negates the state's flag; a null argument throws NullPointerException at !!.
 */
package com.evrinex.autocadws.ui.canvas

object UnflaggedStateSelector : (EditorState?) -> Boolean {
    override fun invoke(model: EditorState?): Boolean {
        return !model!!.flag
    }
}
