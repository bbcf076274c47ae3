/*
 * Keeps the drawing's layer list and current layer, feeding EventQueue results into the layers
 * holder and publishing through isLocked whether the file state is a DirectEditMode. The
 * constructor registers with the queue found at drawing.jobScheduler.viewState and onCleared
 * unregisters from that same queue, so the two must stay paired or the queue keeps a reference to
 * a cleared view model. A BackgroundTask is launched on the main dispatcher at construction.
 */
package app.layers2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.k0_2;

import coroutines.ContinuationFactory;

import app.action.BackgroundTask;

import app.events.EventQueue;

import app.analytics.AnalyticsReporter;

import java.util.ArrayList;
import java.util.Iterator;

import app.canvas.ServiceRegistry;

import app.console.ResultListener;

import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;

import app.cad.command.Layout2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerListViewModel extends ViewModel implements ResultListener {

	public final AnalyticsReporter analyticsManager;

	public final k0_2 error;

	public final CoroutinesDispatcherProvider coroutineDispatcher;

	public final ServiceRegistry drawing;

	public final k0_2 isLocked;

	public final k0_2 layers;
	public final k0_2 progress;

	public Layout2 selectedLayer;

	public FileEntry state;

	public LayerListViewModel(AnalyticsReporter analyticsManager, ServiceRegistry serviceRegistry, CoroutinesDispatcherProvider threadConfig) {
		Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
		Intrinsics.checkNotNullParameter(serviceRegistry, "drawing");
		Intrinsics.checkNotNullParameter(threadConfig, "coroutineDispatcher");
		this.analyticsManager = analyticsManager;
		this.drawing = serviceRegistry;
		this.coroutineDispatcher = threadConfig;
		this.layers = new k0_2();
		this.progress = new k0_2();
		this.error = new k0_2();
		this.state = new ResolveUiState(FileType.FREE, false, null, 14);
		this.isLocked = new k0_2();
		FileEntry fileEntry = this.state;
		k0_2 weightData = this.isLocked;
		// Throws if state is null; isLocked then receives whether the state is a DirectEditMode.
		fileEntry.getClass();
		weightData.m(Boolean.valueOf(fileEntry instanceof DirectEditMode));
		EventQueue eventQueue = ((EventQueue) serviceRegistry.jobScheduler.viewState);
		eventQueue.addListener(this);
		// viewModelScope ties the task to this view model, so it is cancelled when the view model
		// is cleared.
		ContinuationFactory.launch(ViewModelKt.getViewModelScope(this), threadConfig.main, 0, new BackgroundTask(this, null, 6), 2);
	}

	@Override
	public final void onCleared() {
		EventQueue eventQueue = ((EventQueue) this.drawing.jobScheduler.viewState);
		eventQueue.removeListener(this);
	}

	@Override
	public final void onResultsUpdated(ArrayList results) {
		// the list is published only when it contains the current layer
		Object layer;
		// Picks the first layer flagged isCurrent; every element must be a Layout2 or the cast
		// fails. With no current layer, both selectedLayer and layers keep their previous values.
		Iterator<Layout2> it = results.iterator();
		while (true) {
			if (it.hasNext()) {
				layer = it.next();
				if (((Layout2) layer).isCurrent) {
					break;
				}
			} else {
				layer = null;
				break;
			}
		}
		Layout2 layout2 = (Layout2) layer;
		if (layout2 != null) {
			this.selectedLayer = layout2;
			this.layers.m(results);
		}
	}

}
