/*
 * Shows a full-area loading overlay with a dimmer, a text line and a spinner, and delays both its
 * appearing and disappearing so that short loads do not flicker. showLoader cancels any pending
 * hide and posts the show task after 500 ms. hideLoader cancels any pending show and either hides
 * at once or, if the loader was shown less than 500 ms ago, posts the hide task for the remaining
 * time. The scheduled flags and shownTimeMillis are the state shared by both paths, and both tasks
 * are removed when the view leaves the window.
 */
package com.evrinex.autocadws.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.loading.LoaderTask;
import app.loading.ContentLoaderCompanion;
import app.loading.LoaderText;

import pe.d_2;

import app.ui.binding.PaletteItemBinding;

public final class ContentLoader extends ConstraintLayout {
   public static final ContentLoaderCompanion Companion = new ContentLoaderCompanion();
   public final PaletteItemBinding binding;
   /**
    * Set to true by hideLoader and back to false by showLoader.
    */
   public boolean hideRequested;
   public final LoaderTask hideRunnable;
   /**
    * Keeps hideRunnable from being posted twice while a hide is pending; showLoader clears it when
    * it cancels that hide.
    */
   public boolean hideScheduled;
   public final LoaderTask showRunnable;
   /**
    * Keeps repeated showLoader calls from restarting the 500 ms delay.
    */
   public boolean showScheduled;
   /**
    * A value of -1 means no show time is recorded; showLoader resets it to this, and hideLoader
    * then hides at once instead of waiting.
    */
   public long shownTimeMillis = -1L;

   public ContentLoader(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Both tasks are built once, with this view and the codes 0 and 1, so the same instances can
      // be posted and later removed with removeCallbacks.
      this.hideRunnable = new LoaderTask(this, 0);
      this.showRunnable = new LoaderTask(this, 1);
      LayoutInflater.from(context).inflate(R.layout.content_loader, this);
      // missingId tracks the ID being looked up, so the exception below names whichever view came
      // back null; the spinner is checked but not passed to the binding.
      int missingId = R.id.loaderDimmer;
      View dimmer = d_2.w(this, R.id.loaderDimmer);
      if (dimmer != null) {
         missingId = R.id.loaderText;
         TextView loaderText = (TextView)d_2.w(this, R.id.loaderText);
         if (loaderText != null) {
            missingId = R.id.loadingSpinner;
            if (((ProgressBar)d_2.w(this, R.id.loadingSpinner)) != null) {
               this.binding = new PaletteItemBinding(this, dimmer, loaderText, 1);
               return;
            }
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setDimmerVisible(boolean visible) {
      View dimmer = this.binding.dividerView;
      int visibility;
      if (visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      dimmer.setVisibility(visibility);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Removing both tasks keeps a pending show or hide from running after the view has left the
      // window.
      this.removeCallbacks(this.hideRunnable);
      this.removeCallbacks(this.showRunnable);
   }

   // swallows all touches so nothing below the loader receives them
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return true;
   }

   public final void setLoaderTextColor(int color) {
      ((TextView)this.binding.titleText).setTextColor(color);
   }

   /**
    * A null text hides the label; otherwise the label is shown, and its string resource is
    * formatted with the percentage when one is given.
    */
   public final void setText(LoaderText text) {
      PaletteItemBinding binding = this.binding;
      if (text == null) {
         ((TextView)binding.titleText).setVisibility(8);
      } else {
         int textRes = text.loadTextRes;
         Integer percentage = text.loadPercentage;
         ((TextView)binding.titleText).setVisibility(0);
         TextView titleView = (TextView)binding.titleText;
         String value;
         if (percentage != null) {
            // For example, a resource with one integer placeholder and a percentage of 40 has 40
            // substituted; without a percentage the plain string is used.
            value = this.getContext().getString(textRes, percentage);
         } else {
            value = this.getContext().getString(textRes);
         }

         titleView.setText(value);
      }
   }

   // a loader that was shown stays visible for at least 500 ms
   public final synchronized void hideLoader() {
      this.hideRequested = true;
      this.removeCallbacks(this.showRunnable);
      this.showScheduled = false;
      long shownAt = this.shownTimeMillis;
      long elapsed = System.currentTimeMillis() - shownAt;
      // For example, a loader shown at 1000 ms and hidden at 1200 ms has an elapsed time of 200,
      // so the hide is posted 300 ms later. If no show time is recorded (-1), or 500 ms have
      // already passed, the view goes GONE right away.
      if (elapsed < 500L && shownAt != -1L) {
         if (!this.hideScheduled) {
            this.postDelayed(this.hideRunnable, 500L - elapsed);
            this.hideScheduled = true;
         }
      } else {
         this.setVisibility(8);
      }

   }

   public final synchronized void showLoader() {
      this.shownTimeMillis = -1L;
      this.hideRequested = false;
      this.removeCallbacks(this.hideRunnable);
      this.hideScheduled = false;
      if (!this.showScheduled) {
         // The loader appears only if no hide cancels this task within 500 ms, so loads shorter
         // than that show nothing.
         this.postDelayed(this.showRunnable, 500L);
         this.showScheduled = true;
      }

   }

   // shows the loader while loading and hides it otherwise
   public final void setLoading(boolean loading) {
      if (loading) {
         this.showLoader();
      } else {
         this.hideLoader();
      }
   }

   // an indeterminate spinner turns without end; a determinate one shows the progress it is given
   public final void setIndeterminate(boolean indeterminate) {
      ((ProgressBar) this.findViewById(R.id.loadingSpinner)).setIndeterminate(indeterminate);
   }
}
