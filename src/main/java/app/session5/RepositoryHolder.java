/*
 * Holds a single TrackerRepository in the final field scope.
 */
package app.session5;

import app.analytics2.TrackerRepository;

public final class RepositoryHolder {
   public final TrackerRepository scope;

   public RepositoryHolder(TrackerRepository scope) {
      this.scope = scope;
   }
}
