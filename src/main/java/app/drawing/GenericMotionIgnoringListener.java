/*
 * Consumes every generic motion event on its view by returning true and doing nothing else, so the
 * event is not handled further.
 */
package app.drawing;

import android.view.MotionEvent;
import android.view.View;

public final class GenericMotionIgnoringListener implements View.OnGenericMotionListener {

   @Override
   public final boolean onGenericMotion(View view, MotionEvent event) {
      EditorFragment.Companion companion = EditorFragment.Companion;
      return true;
   }
}
