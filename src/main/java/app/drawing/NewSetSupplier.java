/*
 * Zero-argument function that returns a new, empty androidx ArraySet on each call; the shared
 * INSTANCE holds no state, so it can be reused anywhere.
 */
package app.drawing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewSetSupplier extends Lambda implements Function0 {
   public static final NewSetSupplier INSTANCE = new NewSetSupplier(0);

   @Override
   public final Object invoke() {
      return new androidx.collection.ArraySet(0);
   }

   public NewSetSupplier(int arity) {
      super(arity);
   }
}
