/*
 * Bundles an ApplicationRepository with a logger, which AppLifecycleObserver uses on each
 * lifecycle change.
 */
package app.session5;

import logging.Logger;

public final class AppLifecycleComponent {
   public final Logger logger;
   public final ApplicationRepository repository;

   public AppLifecycleComponent(ApplicationRepository repository) {
      this.repository = repository;
      this.logger = new Logger("ApplicationLifecycleService");
   }
}
