/*
 * Reacts to application lifecycle callbacks by logging the change and launching a
 * LifecycleEventBlock in the repository's ViewModel scope. onStart, onStop and onDestroy differ
 * only in the log text and in the integer given to LifecycleEventBlock: 1 for start, 0 for stop
 * and 2 for destroy. The component is taken from a Lazy delegate on DiGraph when the observer is
 * constructed.
 */
package app.session5;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.auth3.DiGraph;
import kotlin.jvm.internal.Intrinsics;
import coroutines.ContinuationFactory;
import kotlin.Lazy;
import logging.Logger;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
   public final AppLifecycleComponent component;

   public AppLifecycleObserver() {
      // The lazy value is cast to AppLifecycleComponent, so the delegate must hold that type or
      // construction throws ClassCastException.
      this.component = (AppLifecycleComponent)((Lazy)DiGraph.analyticsTracker$delegate).getValue();
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      AppLifecycleComponent component = this.component;
      Logger.info(component.logger, "Lifecycle: Application killed");
      ApplicationRepository repository = component.repository;
      ContinuationFactory.launch$default(ViewModelKt.getViewModelScope(repository), null, 0, new LifecycleEventBlock(repository, null, 2), 3);
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      // Only onStart checks owner, and it throws when owner is null.
      Intrinsics.checkNotNullParameter(owner, "owner");
      AppLifecycleComponent component = this.component;
      Logger.info(component.logger, "Lifecycle: Application foreground");
      ApplicationRepository repository = component.repository;
      ContinuationFactory.launch$default(ViewModelKt.getViewModelScope(repository), null, 0, new LifecycleEventBlock(repository, null, 1), 3);
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      AppLifecycleComponent component = this.component;
      Logger.info(component.logger, "Lifecycle: Application background");
      ApplicationRepository repository = component.repository;
      ContinuationFactory.launch$default(ViewModelKt.getViewModelScope(repository), null, 0, new LifecycleEventBlock(repository, null, 0), 3);
   }
}
