/*
 * Offers small helpers used while rendering: adding two points into a new PointF, clamping, an
 * integer floor modulus on truncated floats, interpolation, and adding a matching content entry to
 * a list of key paths.
 */
package app.render;

import android.graphics.PointF;

import render.content.k_2;
import app.shapes.e_2;
import app.checks.i_2;

import java.util.ArrayList;

public abstract class MiscUtils {
   public static final PointF tmpPoint = new PointF();


   public MiscUtils() {}

   public static final PointF addPoints(PointF p1, PointF p2) {
      float x = p1.x + p2.x;
      float y = p1.y + p2.y;
      return new PointF(x, y);
   }

   /**
    * If min exceeds max, min wins: clamp(5, 3, 0) returns 3.
    */
   public static final float clamp(float a, float min, float max) {
      return Math.max(min, Math.min(max, a));
   }

   /**
    * Both arguments are truncated to int first, and a y that truncates to 0 throws
    * ArithmeticException. Example: x -7.5 and y 3 become -7 and 3, giving quotient -2 and
    * remainder -1; the signs differ, so the quotient becomes -3 and the result is 2.
    */
   public static final int floorMod(float x, float y) {
      int xInt = (int)x;
      int yInt = (int)y;
      int quotient = xInt / yInt;
      boolean sameSign = (xInt ^ yInt) >= 0;
      int remainder = xInt % yInt;
      // Floor division: round the quotient down when the signs differ
      return xInt - yInt * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
   }

   public static final float lerp(float a, float b, float percentage) {
      // Arguments go to i_2.e in the order b, a, percentage, a.
      return i_2.e(b, a, percentage, a);
   }

   public static final void collectMatchingKeyPath(e_2 keyPath, int depth, ArrayList accumulator, e_2 currentPartialKeyPath, k_2 content) {
      // Adds an entry only when keyPath.a(depth, name) returns true; otherwise the accumulator is
      // left as it was.
      if(keyPath.a(depth, content.getName())) {
         String name = content.getName();
         // The entry is built from currentPartialKeyPath with the content's name appended and b
         // set to content.
         e_2 path = new e_2(currentPartialKeyPath);
         path.a.add(name);
         path = new e_2(path);
         path.b = content;
         accumulator.add(path);
      }
   }
}
