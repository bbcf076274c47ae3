/*
 * Holds one static AtomicInteger counter, starting at zero, shared by every user of this class.
 */
package app.session4;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
   public static final AtomicInteger counter = new AtomicInteger(0);

   static {
      // Allocated and discarded
      new AtomicInteger(0);
   }
}
