package animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import app.cloud2.InfoBarFields
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar

/**
 * Ends the banner's slide-out: once the bar is out of view it takes the new [fields] and slides
 * back in over 300 ms.
 */
class InfoBarAnimationListener(
    private val infoBar: InfoBar,
    private val fields: InfoBarFields
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        InfoBar.applyDataImmediately(infoBar, fields)
        val slideIn = ObjectAnimator.ofFloat(infoBar, View.TRANSLATION_Y, 0f)
        slideIn.duration = 300L
        slideIn.start()
    }
}
