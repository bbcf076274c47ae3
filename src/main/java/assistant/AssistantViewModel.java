package assistant;

import androidx.lifecycle.ViewModelKt;

import java.io.Serializable;

import base.BaseViewModel;

import flow.SharingStartPolicy;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import log.DefaultLogger;
import log.LoggerBase;

import app.session.WebMessageRouter;

public final class AssistantViewModel extends BaseViewModel {
   public final WebMessageRouter repository;

   public AssistantViewModel(WebMessageRouter repository) {
      this.repository = repository;
      // Read only for its side effect; the value is unused.
      LoggerBase logger = DefaultLogger.logger;
      Flow state = repository.getState();
      // Both state flows start as false and share inside viewModelScope, so they stop when the
      // view model is cleared. The returned flows are not kept.
      FlowKt.stateIn(new SwitchedFlow(state, 0), ViewModelKt.getViewModelScope(this), new SharingStartPolicy(), Boolean.FALSE);
      FlowKt.stateIn(new SwitchedFlow(state, 1), ViewModelKt.getViewModelScope(this), new SharingStartPolicy(), Boolean.FALSE);
   }

   /**
    * Sends an event to the assistant web page. The web interface holds no web view, so the event
    * is logged as not sent, as the repository does with its responses.
    */
   public final void sendToAssistant(String event, Serializable value) {
      repository.getLogger().warn("WebInterface not available, cannot send " + event + " to web");
   }

   /**
    * Nothing to reset.
    */
   @Override
   public final void reset() {}
}
