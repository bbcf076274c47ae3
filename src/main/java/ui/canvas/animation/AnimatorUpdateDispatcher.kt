/*
 * Routes each frame of a ValueAnimator to one of three actions picked by the integer type: handing
 * the animated value to a DispatchLambda, setting an EditController view's alpha, or invalidating
 * the parent of a host view.
 */
package ui.canvas.animation

import android.animation.ValueAnimator
import android.view.View
import app.delegate.MultiDelegate
import app.request.DispatchLambda
import ui.canvas.edit.EditController
import ui.view.ViewHost

class AnimatorUpdateDispatcher(
    val type: Int,
    val target: Any?
  ) : ValueAnimator.AnimatorUpdateListener {

    // The view argument is not used; the delegate alone drives the invalidation.
    constructor(delegate: MultiDelegate, view: View) : this(2, delegate)

    override fun onAnimationUpdate(animation: ValueAnimator) {
      when (this.type) {
        // Types 0 and 1 cast the animated value to Float.
        0 -> (this.target as DispatchLambda).invoke(animation.animatedValue as Float)
        1 -> {
          val controller = this.target as EditController
          controller.view.alpha = animation.animatedValue as Float
        }
        else -> (((this.target as MultiDelegate).target as ViewHost).hostView.parent as View).invalidate()
      }
   }
  }
