/*
 * Immutable snapshot of a session: its id, whether it is active and its last activity time.
 * inactiveCopy derives a copy with only the active flag cleared, and equals compares all three
 * fields.
 */
package app.session5;

import com.google.android.gms.internal.play_billing.j3_2;

public final class SessionState {
   public final boolean isActive;
   public final long lastActivityTime;
   public final String sessionId;

   public SessionState(long lastActivityTime, boolean isActive, String sessionId) {
      this.isActive = isActive;
      this.sessionId = sessionId;
      this.lastActivityTime = lastActivityTime;
   }

   /**
    * Keeps the id and time and forces isActive to false in a new object; the final fields of the
    * argument stay as they were.
    */
   public static SessionState inactiveCopy(SessionState state) {
      String sessionId = state.sessionId;
      long lastActivityTime = state.lastActivityTime;
      return new SessionState(lastActivityTime, false, sessionId);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SessionState) {
            SessionState state = (SessionState)other;
            // All three fields must match, and the ids are compared with String.equals called on
            // this object's sessionId.
            if(this.isActive != state.isActive || !this.sessionId.equals(state.sessionId) || this.lastActivityTime != state.lastActivityTime) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Starts from the active flag's hash times 31, passes it with the id and 31 to j3_2.j, and
      // adds the time's hash to that result.
      return j3_2.j(Boolean.hashCode(this.isActive) * 31, this.sessionId, 31) + Long.hashCode(this.lastActivityTime);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SessionState(isActive=");
      builder.append(this.isActive);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", lastActivityTime=");
      builder.append(this.lastActivityTime);
      builder.append(")");
      return builder.toString();
   }
}
