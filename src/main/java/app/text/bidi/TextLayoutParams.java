/*
 * Bundles the settings that shape text layout: a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency. These values are passed in directly or read from a
 * PrecomputedText.Params. equals compares the paint by its text attributes rather than by
 * identity, so two paints built separately with the same settings match. toString lists those
 * attributes together with the other three fields.
 */
package app.text.bidi;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   public final int breakStrategy;
   public final int hyphenationFrequency;
   public final TextPaint paint;
   public final TextDirectionHeuristic textDirection;

   public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
      // On API 29 and later, the values are also chained through setBreakStrategy,
      // setHyphenationFrequency and setTextDirection on what a_2.l returns for the paint, and the
      // result goes to a_2.r. The object built this way is not stored, and the fields are set the
      // same way on every version.
      if(Build.VERSION.SDK_INT >= 29) {
         com.google.firebase.crashlytics.internal.common.a_2.r(com.google.firebase.crashlytics.internal.common.a_2.l(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection));
      }

      this.paint = paint;
      this.textDirection = textDirection;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
   }

   /**
    * Reads the four values from a PrecomputedText.Params, with no version check, unlike the other
    * constructor.
    */
   public TextLayoutParams(PrecomputedText.Params params) {
      this.paint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams params = (TextLayoutParams)other;
         // The integer fields are checked first, so the paint comparison runs only when both of
         // them match.
         if(this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency) {
            return false;
         } else {
            Paint paint = this.paint;
            Paint otherPaint = params.paint;
            // Paints match when text size, scale, skew, letter spacing, font feature settings,
            // flags, locales and typeface agree. TextUtils.equals and the typeface check both
            // treat two nulls as equal, and the direction is compared by reference.
            return paint.getTextSize() == otherPaint.getTextSize()
                  && paint.getTextScaleX() == otherPaint.getTextScaleX()
                  && paint.getTextSkewX() == otherPaint.getTextSkewX()
                  && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                  && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                  && paint.getFlags() == otherPaint.getFlags()
                  && paint.getTextLocales().equals(otherPaint.getTextLocales())
                  && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))
                  && this.textDirection == params.textDirection;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash combines paint size, scale, skew, letter spacing, flags, locales, typeface
      // and elegant text height with the direction, break strategy and hyphenation frequency.
      return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
   }

   @Override
   public final String toString() {
      // Produces a brace-wrapped, comma-separated list such as {textSize=42.0, textScaleX=1.0,
      // ...}, and each piece is built in its own temporary StringBuilder.
      StringBuilder builder = new StringBuilder();
      builder.append("{");
      StringBuilder part = new StringBuilder();
      part.append("textSize=");
      part.append(this.paint.getTextSize());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", textScaleX=");
      part.append(this.paint.getTextScaleX());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", textSkewX=");
      part.append(this.paint.getTextSkewX());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", letterSpacing=");
      part.append(this.paint.getLetterSpacing());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", elegantTextHeight=");
      part.append(this.paint.isElegantTextHeight());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", textLocale=");
      part.append(this.paint.getTextLocales());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", typeface=");
      part.append(this.paint.getTypeface());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", variationSettings=");
      part.append(this.paint.getFontVariationSettings());
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", textDir=");
      part.append(this.textDirection);
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", breakStrategy=");
      part.append(this.breakStrategy);
      builder.append(part.toString());
      part = new StringBuilder();
      part.append(", hyphenationFrequency=");
      part.append(this.hyphenationFrequency);
      builder.append(part.toString());
      builder.append("}");
      return builder.toString();
   }
}
