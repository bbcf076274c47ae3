/*
 * Holds one animation keyframe: a start and end value, the frame range they cover and an optional
 * interpolator, plus progress values that place that range inside a composition's frame span.
 * getStartProgress and getEndProgress compute these values lazily and cache them in startProgress
 * and endProgress, with Float.MIN_VALUE meaning not yet computed. getEndProgress builds on
 * getStartProgress. A keyframe without a composition always reports the range 0 to 1.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

public class Keyframe {
   public final Composition composition;
   public Float endFrame;
   public Object endValue;
   public float endValueCache;
   public PointF endPoint;
   public float endProgress;
   public int endColorCache;
   public final Interpolator interpolator;
   public final float startFrame;
   public PointF startPoint;
   public float startProgress;
   public final Object startValue;
   public float startValueCache;
   public int startColorCache;

   /**
    * Builds a keyframe that holds one value at both ends, with no composition or interpolator.
    * isStatic is therefore true and the progress getters return 0 and 1.
    */
   public Keyframe(Object value) {
      this.startValueCache = -3987645.8F;
      this.endValueCache = -3987645.8F;
      this.startColorCache = 784923401;
      this.endColorCache = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.startValueCache = -3987645.8F;
      this.endValueCache = -3987645.8F;
      this.startColorCache = 784923401;
      this.endColorCache = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Adds this keyframe's share of the composition span to the start progress, and a null endFrame
    * gives 1. Example: composition 0..100, startFrame 20 and endFrame 50 give 0.2 + 30/100 = 0.5.
    */
   public final float getEndProgress() {
      if(this.composition == null) {
         return 1.0F;
      } else {
         if(this.endProgress == Float.MIN_VALUE) {
            if(this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            }
         }

         return this.endProgress;
      }
   }

   public final float getStartProgress() {
      if(this.composition == null) {
         return 0.0F;
      } else {
         if(this.startProgress == Float.MIN_VALUE) {
            // Example: composition frames 10..110 and startFrame 35 give (35 - 10) / 100 = 0.25.
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
         }

         return this.startProgress;
      }
   }

   /**
    * A keyframe counts as static exactly when it has no interpolator, which is always the case for
    * the single-value constructor.
    */
   public final boolean isStatic() {
      return this.interpolator == null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }
}
