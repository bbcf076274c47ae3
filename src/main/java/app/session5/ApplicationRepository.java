/*
 * ViewModel that holds a SessionManager2; its ViewModel scope is where lifecycle events are
 * launched.
 */
package app.session5;

import androidx.lifecycle.ViewModel;

public final class ApplicationRepository extends ViewModel {
   public final SessionManager2 controller;

   public ApplicationRepository(SessionManager2 controller) {
      this.controller = controller;
   }
}
