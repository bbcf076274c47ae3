/*
 * Function of one Boolean that returns true only when the value is true and the EditorState given
 * at construction is not loading.
 */
package app.drawing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotReadOnlyPredicate extends Lambda implements Function1 {

   public final int switchId;
   public final EditorState state;

   public NotReadOnlyPredicate(EditorState state, int switchId) {
      super(1);
      this.switchId = switchId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      // All three switchId branches compute the same result, so the id does not change the
      // outcome.
      switch (this.switchId) {
         case 0: {
            Boolean flag = (Boolean) value;
            // A null value throws here rather than counting as false.
            Intrinsics.checkNotNull(flag);
            // loading is read at each call from the EditorState object captured in the
            // constructor, not from any later state.
            return flag && !this.state.loading;
         }
         case 1: {
            Boolean flag = (Boolean) value;
            Intrinsics.checkNotNull(flag);
            return flag && !this.state.loading;
         }
         default: {
            Boolean flag = (Boolean) value;
            Intrinsics.checkNotNull(flag);
            return flag && !this.state.loading;
         }
      }
   }
}
