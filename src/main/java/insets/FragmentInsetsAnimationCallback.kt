package insets

import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import app.drawing.EditorFragment

/**
 * Follows the keyboard while it slides in or out: its height becomes the editor layout's toolbar
 * height, and the current editor state is applied again so the toolbar moves with it.
 */
class FragmentInsetsAnimationCallback(private val fragment: EditorFragment) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
        val keyboard = insets.getInsets(WindowInsets.Type.ime()).bottom
        val manager = fragment.canvasStateManager
        if (manager.toolbarHeight != keyboard) {
            manager.toolbarHeight = keyboard
            manager.currentState?.let { manager.applyEditorState(it) }
        }
        return insets
    }
}
