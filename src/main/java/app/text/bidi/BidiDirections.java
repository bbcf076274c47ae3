/*
 * Shared TextDirectionHeuristicCompat instances. Two are built with a null algorithm and two with
 * FirstStrongHeuristic.INSTANCE, and in each pair the false flag goes to the LTR name and the true
 * flag to the RTL name.
 */
package app.text.bidi;

import direction.TextDirectionHeuristicCompat;

public abstract class BidiDirections {
   public static final TextDirectionHeuristicCompat PLAIN_LTR = new TextDirectionHeuristicCompat(null, false);
   public static final TextDirectionHeuristicCompat PLAIN_RTL = new TextDirectionHeuristicCompat(null, true);
   public static final TextDirectionHeuristicCompat FIRSTSTRONG_LTR;
   public static final TextDirectionHeuristicCompat FIRSTSTRONG_RTL;

   static {
      FirstStrongHeuristic firstStrong = FirstStrongHeuristic.INSTANCE;
      FIRSTSTRONG_LTR = new TextDirectionHeuristicCompat(firstStrong, false);
      FIRSTSTRONG_RTL = new TextDirectionHeuristicCompat(firstStrong, true);
   }
}
