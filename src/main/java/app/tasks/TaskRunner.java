/*
 * Bundles many unrelated deferred jobs into one Runnable: a constructor fixes an integer kind, and
 * run() switches on it, casts the shared target field to the type that case expects, and does that
 * job. The jobs include auto-scrolling and drawer peeks, LiveData dispatch, socket writes,
 * analytics and connection setup. Callers must pair each kind with a target of the matching type,
 * because the cases cast target without checking. Some cases reschedule this same instance:
 * auto-scroll reposts itself for the next animation frame, event eviction reposts every 500 ms,
 * and queue draining resubmits itself after a failure. Any kind with no matching case runs the
 * bottom-sheet settle step in the default branch.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import analytics.EventTracker;
import analytics.SessionLifecycleCallbacks;
import analytics.TrackerConfig;

import anim.FlagState;
import anim.GetItemTask;
import anim.Measurable;

import api.ApiClient;
import api.ClientTask;
import api.ConnectionHandler;

import appbar.ActionBarMenuHost;

import async.CancelCallback;
import async.CancelListenerEntry;
import async.PendingTask;

import callbacks.ResultContinuation;
import callbacks.TaskContinuation;

import ch.leica.sdk.ErrorHandling.PermissionException;

import com.google.android.gms.common.internal.Preconditions;

import client.ClientConnection;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.ViewSupport;

import concurrent.QueuedTask;
import concurrent.TaskQueue;
import concurrent.TaskQueueRunner;

import connection.SocketConnection;

import deferred.DeferredAction;

import device.DeviceConnection;
import app.bluetooth.DeviceRegistry;

import diagnostics.DebugLog;

import drag.DragHelper;

import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;

import errors.DeviceError;

import installations.InstallationsClient;

import layers.LayersBindingFactory;

import listeners.ErrorListener;

import app.render.WarningCache;
import app.render.WarningLog;

import measurement.AnalyticsCore;
import measurement.AppDependencies;
import measurement.CommandRequest;
import measurement.CommandSession;
import measurement.ConfigData;
import measurement.ConfigHost;
import measurement.DataHost;
import measurement.ErrorState;
import measurement.ExportHost;
import measurement.FeatureFlags;
import measurement.FileActionsFactory;
import measurement.FlagValue;
import measurement.ForegroundHelper;
import measurement.LoadedState;
import measurement.MeasurementLogger;
import measurement.ReceiverHost;
import measurement.ServiceConfig;
import measurement.ServiceHost;
import measurement.TriggerHost;
import measurement.TriggerRunner;
import measurement.ViewState;

import menu.ItemMenu;

import monitor.ConnectionMonitor;

import reconnect.Reconnector;

import remote.PendingEvent;
import remote.SocketClient;
import remote.TrackerHandler;

import remoteconfig.BackoffMetadata;
import remoteconfig.RealtimeClient;

import result.ConnectionStatus;

import session.BackgroundTracker;

import sheet.SettleTracker;

import signin.SignOutTask;

import tasklog.TaskLog;

import taskutil.TaskCombiner;

import text.StateNames;

import timing.SessionTimer;

import tracking.EventDebouncer;

import widget.ListScrollView;

import wifi.WifiScanner;

import work.WorkItem;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} holds the object it works on.
 */
public final class TaskRunner implements Runnable {
   /**
    * Selects the branch of run(); it is fixed at construction. Values 0 to 28 have their own
    * cases, and any other value reaches the default settle branch.
    */
   public final int kind;

   /**
    * Object the chosen branch works on. A target of the wrong type for the kind fails with
    * ClassCastException when run() casts it.
    */
   public Object target;

   public TaskRunner(int kind) {
      this.kind = kind;
   }

   public TaskRunner(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Fixes kind 26 and stores the work item as target; the ClientTask argument is not stored.
    */
   public TaskRunner(ClientTask clientTask, WorkItem workItem) {
      this.kind = 26;
      this.target = workItem;
   }

   /**
    * Fixes kind 7, whose branch calls processQueue() on the dispatcher's d field; the boolean is
    * not stored.
    */
   public TaskRunner(com.launchdarkly.sdk.android.c_2 dispatcher, boolean flag) {
      this.kind = 7;
      this.target = dispatcher;
   }

   /**
    * Fixes kind 9, the component setup branch, with the core as target; the config argument is not
    * stored.
    */
   public TaskRunner(AnalyticsCore core, ServiceConfig config) {
      this.kind = 9;
      this.target = core;
   }

   /**
    * Flushes debounced events that have waited more than a second, and keeps polling while any
    * remain.
    */
   private final void evictExpired() {
      long now = System.currentTimeMillis();
      // The map is locked for the whole pass, so producers cannot add entries while the iterator
      // walks and removes them.
      synchronized((HashMap)((EventDebouncer)this.target).pendingEvents) {
         Iterator iter = ((HashMap)((EventDebouncer)this.target).pendingEvents).entrySet().iterator();

         while(iter.hasNext()) {
            PendingEvent entry = (PendingEvent)((Map.Entry)iter.next()).getValue();
            // Strictly greater than 1000 ms: an entry exactly 1000 ms old waits for the next pass,
            // up to 500 ms later.
            if (now - entry.sentAt > 1000L) {
               EventTracker tracker = (EventTracker)((EventDebouncer)this.target).tracker;
               String eventName = entry.eventName;
               tracker.trackEvent(entry.properties, eventName);
               // Removing through the iterator, not through the map, avoids
               // ConcurrentModificationException during the walk.
               iter.remove();
            }
         }

         // Reposts this same runnable only while entries remain. An empty map ends the polling, so
         // whoever adds the next event must start it again.
         if (!((HashMap)((EventDebouncer)this.target).pendingEvents).isEmpty()) {
            ((TrackerHandler)((EventDebouncer)this.target).handler).postDelayed(this, 500L);
         }

      }
   }

   /**
    * Worker loop for a task queue runner: it takes tasks one at a time until awaitTaskToRun
    * returns null, then lets the thread exit.
    */
   private final void drainQueue() {
      while(true) {
         TaskQueueRunner tc = (TaskQueueRunner)this.target;
         QueuedTask task;
         synchronized(tc) {
            // Choosing the next task happens under the runner's monitor; the task itself runs
            // outside the lock.
            task = tc.awaitTaskToRun();
         }

         if (task == null) {
            return;
         }

         TaskQueue queue = task.queue;
         TaskQueueRunner runner = (TaskQueueRunner)this.target;
         // The FINE check is read once per task so the start and finish log lines agree.
         // startNanos of -1 is only a placeholder that is never read when logging is off.
         boolean loggable = TaskQueueRunner.logger.isLoggable(Level.FINE);
         long startNanos;
         if (loggable) {
            startNanos = System.nanoTime();
            TaskLog.log(task, queue, "starting");
         } else {
            startNanos = -1L;
         }

         try {
            TaskQueueRunner.runTask(runner, task);
         } catch (Throwable failure) {
            try {
               // hand the remaining tasks to another thread before rethrowing
               ((ThreadPoolExecutor)runner.backend.executor).execute(this);
               // The failure still propagates to this thread after the resubmit, so the current
               // worker dies while a fresh one continues with the queue.
               throw failure;
            } finally {
               // The failure line is logged in finally, so it appears even though the rethrow
               // leaves the method.
               if (loggable) {
                  TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
               }
            }
         }

         if (loggable) {
            TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
         }
      }
   }

   public final void run() {
      switch(this.kind) {
      case 0: {
         // Auto-scroll frame: each run scrolls the list by an amount that depends on time since
         // the last frame, then posts itself for the next animation frame until scrolling should
         // stop.
         AutoScroller autoScroller = (AutoScroller)this.target;
         ListScrollView targetView = autoScroller.targetView;
         ScrollState scrollState = autoScroller.scroller;
         if (autoScroller.animating) {
            // A pending reset restarts the ramp: both the start time and the last-frame time
            // become now, and the stop time of -1 means no ramp-down has begun.
            if (autoScroller.needsReset) {
               autoScroller.needsReset = false;
               long now = scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
               scrollState.stopTime = -1L;
               scrollState.deltaTime = now;
               scrollState.stopValue = 0.5F;
            }

            // Stops when a ramp-down has started and its duration has fully passed, or when the
            // scroller no longer wants to animate. No repost happens then, so the frame loop ends.
            if (scrollState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.rampDownDuration || !autoScroller.shouldAnimate()) {
               autoScroller.animating = false;
            } else {
               if (autoScroller.needsCancel) {
                  autoScroller.needsCancel = false;
                  // cancel the touch stream the target view is handling
                  long uptime = SystemClock.uptimeMillis();
                  // Action 3 is MotionEvent.ACTION_CANCEL, so the view drops the gesture it was
                  // tracking before the list starts moving under the finger.
                  MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                  targetView.onTouchEvent(cancelEvent);
                  cancelEvent.recycle();
               }

               // deltaTime of zero means the ramp was never started, so there is no previous frame
               // to measure from.
               if (scrollState.deltaTime == 0L) {
                  throw new RuntimeException("Cannot compute scroll delta before calling start()");
               }

               long now = AnimationUtils.currentAnimationTimeMillis();
               float value = scrollState.valueAt(now);
               long elapsed = now - scrollState.deltaTime;
               scrollState.deltaTime = now;
               // The factor 4v - 4v² is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For example,
               // v=0.5, 16 ms elapsed and velocity 2 give 16 × 1 × 2 = 32. v=0.25 gives 0.75, so
               // 24.
               int delta = (int)(elapsed * (value * 4.0F + -4.0F * value * value) * scrollState.velocity);
               autoScroller.listView.scrollListBy(delta);
               WeakHashMap animators = ViewSupport.animators;
               // Reposting on the animation timeline drives the next frame; the loop continues
               // only through this call.
               targetView.postOnAnimation(this);
            }
         }

         return;
      }
      case 1: {
         // Asks the input method service to show the soft keyboard for this view; flag 1 is
         // SHOW_IMPLICIT.
         View view = (View)this.target;
         ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
         return;
      }
      case 2: {
         Object pending;
         // Takes the posted value and resets the slot to NOT_SET under the same lock postValue
         // uses, so the next post schedules a fresh dispatch instead of folding into this one.
         synchronized(((LiveData)this.target).mDataLock) {
            pending = ((LiveData)this.target).mPendingData;
            ((LiveData)this.target).mPendingData = LiveData.NOT_SET;
         }

         ((LiveData)this.target).setValue(pending);
         // setValue then runs on this thread, normally the main thread, and delivers only the
         // latest posted value; earlier posts that were overwritten are never delivered.
         return;
      }
      case 3: {
         SocketClient client = (SocketClient)this.target;
         SocketConnection socket = client.engine;
         // Dedicated writer thread: it blocks on the outgoing queue and writes each buffer in
         // order.
         Thread.currentThread().setName("WebsocketWriteThread");

         try {
            while(!Thread.interrupted()) {
               // take() blocks until a buffer is queued; an interrupt while waiting ends the loop
               // through InterruptedException.
               ByteBuffer buffer = (ByteBuffer)socket.outQueue.take();
               client.outputStream.write(buffer.array(), 0, buffer.limit());
               // Flushing after every buffer sends each frame right away instead of holding it
               // until the stream fills.
               client.outputStream.flush();
            }
         } catch (IOException writeFailure) {
            // A write failure closes the connection through the engine, and the thread ends.
            socket.closeOnError();
         } catch (InterruptedException interrupted) {
            // interrupted: the writer stops
         }

         return;
      }
      case 4: {
         // Opens a realtime connection only when canConnect() allows it and the stored backoff
         // window has passed. Inside the window it waits for the window to end and retries.
         RealtimeClient realtimeClient = (RealtimeClient)this.target;
         ScheduledExecutorService executor = realtimeClient.scheduledExecutor;
         if (realtimeClient.canConnect()) {
            BackoffMetadata backoff = realtimeClient.metadata.backoffMetadata();
            realtimeClient.clock.getClass();
            long now = System.currentTimeMillis();
            // Backoff applies while now is strictly before backoffEndTime; at the end instant
            // itself, connecting proceeds.
            if (new Date(now).before(backoff.backoffEndTime)) {
               realtimeClient.retryAfterBackoff();
            } else {
               InstallationsClient installationsClient = (InstallationsClient)realtimeClient.installations;
               PendingTask idTask = installationsClient.getId();
               PendingTask tokenTask = installationsClient.getToken();
               // Fetches the installation id and the auth token in parallel and builds the
               // connection only after both finish, success or failure, so the continuation can
               // inspect each result.
               PendingTask connectionTask = TaskCombiner.whenAllComplete(idTask, tokenTask).continueWithTask(executor, new TaskContinuation(realtimeClient, idTask, tokenTask, 7));
               // A second continuation waits for the connection attempt and handles its outcome;
               // both continuations run on the scheduled executor.
               TaskCombiner.whenAllComplete(connectionTask).continueWith(executor, new ResultContinuation(realtimeClient, 8, connectionTask));
            }
         }

         return;
      }
      case 5:
         ((DragHelper)this.target).setDragState(0);
         return;
      case 6:
         // Delivers a finished result: a non-null value goes to the success listeners, otherwise
         // the stored exception goes to the failure listeners. A null result does nothing.
         if (((GetItemTask)this.target).result != null) {
            Measurable result = ((GetItemTask)this.target).result;
            Object value = result.value;
            if (value != null) {
               GetItemTask task = (GetItemTask)this.target;
               synchronized(task) {
                  LinkedHashSet listeners = task.successListeners;
                  // Iterating a copy lets a listener add or remove listeners from inside its
                  // callback without ConcurrentModificationException.
                  for (Iterator iterator = new ArrayList<>(listeners).iterator(); iterator.hasNext();) {
                     FlagState listener = (FlagState)iterator.next();
                     listener.onResult(value);
                  }
               }
            } else {
               GetItemTask task = (GetItemTask)this.target;
               Throwable error = result.exception;
               synchronized(task) {
                  LinkedHashSet listeners = task.failureListeners;
                  ArrayList list = new ArrayList<>(listeners);
                  // With no failure listener the error is logged as a warning instead of being
                  // lost. The message text is recorded in a shared set, so the warning appears
                  // only once per process, however many failures follow.
                  if (list.isEmpty()) {
                     WarningLog.instance.getClass();
                     HashSet logged = WarningCache.loggedMessages;
                     if (!logged.contains("Lottie encountered an error but no failure listener was added:")) {
                        Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
                        logged.add("Lottie encountered an error but no failure listener was added:");
                     }
                  } else {
                     for (FlagState listener : (ArrayList<FlagState>)list) {
                        listener.onResult(error);
                     }
                  }
               }
            }
         }

         return;
      case 7:
         ((AnalyticsCore)((com.launchdarkly.sdk.android.c_2)this.target).d).processQueue();
         return;
      case 8: {
         // Background transition: it marks the service as backgrounded, persists that flag, then
         // closes out engagement time using the elapsed value captured when the event was created.
         ErrorState backgroundEvent = (ErrorState)this.target;
         BackgroundTracker backgroundTracker = backgroundEvent.owner;
         long timestampMillis = backgroundEvent.timestampMillis;
         long elapsedMillis = backgroundEvent.elapsedMillis;
         ((FileActionsFactory)backgroundTracker.service).checkOnWorkerThread();
         FileActionsFactory service = (FileActionsFactory)backgroundTracker.service;
         SessionTimer sessionTimer = service.sessionTimer;
         service.log().verboseLog.log("Application going to the background");
         service.persistedState().appBackgrounded.set(true);
         service.checkOnWorkerThread();
         service.backgrounded = true;
         AppDependencies app = (AppDependencies)service.app;
         // Engagement is recorded only when collection is enabled. The BACKGROUND_ORDER flag
         // decides whether engagement is recorded before or after the timer is cancelled.
         if (!app.settings.isCollectionDisabled()) {
            if (app.settings.isEnabled(null, FeatureFlags.BACKGROUND_ORDER)) {
               sessionTimer.recordEngagement(false, false, elapsedMillis);
               ((LoadedState)sessionTimer.timer).cancel();
            } else {
               ((LoadedState)sessionTimer.timer).cancel();
               sessionTimer.recordEngagement(false, false, elapsedMillis);
            }
         }

         // The background timestamp is logged in every case, even when collection is disabled.
         service.log().debugLog.log(timestampMillis, "Application backgrounded at: timestamp_millis");
         return;
      }
      case 9: {
         // Builds the upload components in a fixed order, each initialized before it is stored on
         // the core. It then marks the core initialized, prunes stale trigger rows and starts
         // processing the queue.
         AnalyticsCore core = (AnalyticsCore)this.target;
         core.scheduler().checkOnWorkerThread();
         core.foregroundHelper = new ForegroundHelper(core);
         ServiceHost serviceHost = new ServiceHost(core);
         serviceHost.initialize();
         core.store = serviceHost;
         ConfigHost configHost = core.configHost();
         ConfigData configData = core.configData;
         // Config data must be present before it is handed to the config host; if it is null,
         // checkNotNull throws and setup stops here.
         Preconditions.checkNotNull(configData);
         configHost.data = configData;
         ReceiverHost receiverHost = new ReceiverHost(core);
         receiverHost.initialize();
         core.receiverHost = receiverHost;
         CommandRequest commandRequest = new CommandRequest(core);
         commandRequest.initialize();
         core.commandRequest = commandRequest;
         ExportHost exportHost = new ExportHost(core, 1);
         exportHost.initialize();
         core.exportHost = exportHost;
         ViewState viewState = new ViewState(core);
         viewState.initialize();
         core.viewState = viewState;
         core.dispatcher = new com.launchdarkly.sdk.android.c_2(core);
         // A mismatch between initialized and expected component counts is only logged; setup
         // continues and the core is still marked initialized.
         if (core.initializedCount != core.expectedCount) {
            core.log().errorLog.log(core.initializedCount, core.expectedCount, "Not all upload components initialized");
         }

         core.initialized = true;
         core.scheduler().checkOnWorkerThread();
         ServiceHost store = core.store;
         // ensureInitialized runs on the store before each use, so the cleanup and database steps
         // fail loudly if it was not set up.
         AnalyticsCore.ensureInitialized(store);
         store.cleanUp();
         ServiceHost host = core.store;
         AnalyticsCore.ensureInitialized(host);
         host.checkOnWorkerThread();
         host.checkInitialized();
         if (host.hasDatabase()) {
            FlagValue maxAge = FeatureFlags.TRIGGER_URI_MAX_AGE;
            // A max age of 0 turns the pruning off.
            if (((Long)maxAge.get(null)).longValue() != 0L) {
               SQLiteDatabase database = host.getDatabase();
               ((AppDependencies)host.app).clock.getClass();
               // Deletes rows whose timestamp is more than the max age away from now in either
               // direction. With a max age of 86,400,000 and now at 1,000,000,000, a row at
               // 900,000,000 differs by 100,000,000 and is deleted.
               int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
               if (deleted > 0) {
                  host.log().infoLog.log(deleted, "Deleted stale trigger uris. rowsDeleted");
               }
            }
         }

         // The session start is stamped with the current time only when unset (0), so a session
         // already started keeps its original start.
         if (core.receiverHost.session.get() == 0L) {
            CommandSession session = core.receiverHost.session;
            core.clock().getClass();
            session.set(System.currentTimeMillis());
         }

         // Queued work starts only after every component exists and the cleanup has run.
         core.processQueue();
         return;
      }
      case 10: {
         AppDependencies appDependencies = (AppDependencies)this.target;
         DataHost dataHost = appDependencies.dataHost;
         AppDependencies.checkComponent(dataHost);
         dataHost.checkOnWorkerThread();
         // Only eligibility state 1 starts trigger registration, and it runs on a new thread. Any
         // other state logs a warning and does nothing.
         if (dataHost.eligibleState() == 1L) {
            TriggerHost triggerHost = appDependencies.triggerHost;
            AppDependencies.checkService(triggerHost);
            TriggerRunner triggerRunner = new TriggerRunner(3);
            triggerRunner.host = triggerHost;
            new Thread(triggerRunner).start();
         } else {
            MeasurementLogger logger = appDependencies.logger;
            AppDependencies.checkLog(logger);
            logger.warningLog.log("registerTrigger called but app not eligible");
         }

         return;
      }
      case 11: {
         // Starts a fade-out. A running fade-in (state 1) is cancelled first, state 2 fades from
         // where it is, and any other state is left alone.
         LayersBindingFactory fader = (LayersBindingFactory)this.target;
         ValueAnimator animator = fader.animator;
         int animationState = fader.animationState;
         if (animationState != 1) {
            if (animationState != 2) {
               return;
            }
         } else {
            animator.cancel();
         }

         fader.animationState = 3;
         // The fade starts from the current animated value rather than from a fixed 1, so
         // interrupting a fade-in does not make the view jump.
         animator.setFloatValues(new float[]{(Float)animator.getAnimatedValue(), 0.0F});
         animator.setDuration(500L);
         animator.start();
         return;
      }
      case 12:
         ((StaggeredGridLayoutManager)this.target).checkForGaps();
         return;
      case 13:
         ((DeferredAction)this.target).execute();
         return;
      case 14: {
         // Runs after a pause. Only when the app is still paused and marked foreground does it
         // close the session, record its length and flush.
         SessionLifecycleCallbacks lifecycle = (SessionLifecycleCallbacks)this.target;
         EventTracker tracker = lifecycle.tracker;
         if (lifecycle.foreground && lifecycle.paused) {
            lifecycle.foreground = false;

            try {
               // Time since the static session start. A session is reported only if it lasted at
               // least the minimum and less than the timeout, so very short or very long gaps
               // record nothing.
               double elapsedMillis = System.currentTimeMillis() - SessionLifecycleCallbacks.sessionStartTime;
               TrackerConfig sessionConfig = lifecycle.config;
               if (elapsedMillis >= sessionConfig.minSessionDuration && elapsedMillis < sessionConfig.sessionTimeout) {
                  // Length in seconds rounded to one decimal: 12,345 ms gives 12.345 s, times 10
                  // gives 123.45, which rounds to 123, and divided by 10 gives 12.3.
                  double sessionLength = Math.round(elapsedMillis / 1000.0 * 10.0) / 10.0;
                  JSONObject sessionProperties = new JSONObject();
                  sessionProperties.put("$ae_session_length", sessionLength);
                  tracker.people.increment("$ae_total_app_sessions", 1.0);
                  tracker.people.increment("$ae_total_app_session_length", sessionLength);
                  tracker.track("$ae_session", sessionProperties, true);
               }
            } catch (JSONException jsonError) {
               // A JSON failure skips only the session event; flushing and the background state
               // change below still happen.
               jsonError.printStackTrace();
            }

            if (tracker.config.flushOnBackground) {
               tracker.flush();
            }

            tracker.sessionState.onBackground();
         }

         return;
      }
      case 15: {
         // Rebuilds the action bar menu from the window callback while change notifications are
         // held back, so observers see one update instead of one per item.
         ActionBarMenuHost host = (ActionBarMenuHost)this.target;
         Window.Callback windowCallback = host.windowCallback;
         Menu menu = host.getMenu();
         ItemMenu itemMenu;
         if (menu instanceof ItemMenu) {
            itemMenu = (ItemMenu)menu;
         } else {
            itemMenu = null;
         }

         if (itemMenu != null) {
            itemMenu.stopDispatchingChanges();
         }

         try {
            menu.clear();
            // Panel id 0 is the options panel. If creating or preparing the panel declines, the
            // menu is cleared again so no half-built menu is shown.
            if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
               menu.clear();
            }
         } finally {
            // Dispatch resumes in finally, so an exception from the callback cannot leave the menu
            // muted for good.
            if (itemMenu != null) {
               itemMenu.startDispatchingChanges();
            }

         }

         return;
      }
      case 16: {
         // Reconnects to the last device. It checks that the required adapter is on, registers the
         // reconnector for error and state events, then starts the reconnect. The running flag
         // records whether a reconnect is under way.
         Reconnector reconnector = (Reconnector)this.target;
         DeviceRegistry registry = (DeviceRegistry)reconnector.registry;
         Context context = (Context)reconnector.context;
         if (context == null) {
            DebugLog.log(8, "context is null");
            reconnector.running = false;
         } else {
            int deviceToReconnectTo = ((DeviceConnection)reconnector.targetDevice).deviceType;
            // Type 3 needs Bluetooth and type 1 needs the Wi-Fi adapter; any other type skips the
            // adapter checks and goes straight to reconnecting.
            if (deviceToReconnectTo == 3) {
               DebugLog.log(2, "deviceToReconnectTo is bluetooth");
               if (!registry.bluetooth.isAvailable()) {
                  DebugLog.log(2, "bluetooth is not available");
                  ErrorListener listener = (ErrorListener)reconnector.listener;
                  if (listener != null) {
                     // Reports error code 6102 to the listener and stops. Without a listener the
                     // failure is silent apart from the debug log.
                     listener.onError(new DeviceError(6102, "BluetoothAdapter is not enabled. "), null);
                  } else {
                     HashMap codes = DeviceError.codes;
                  }

                  reconnector.running = false;
                  return;
               }
            } else if (deviceToReconnectTo == 1) {
               DebugLog.log(2, "deviceToReconnectTo is wifiHotspot");
               WifiScanner scanner = registry.wifi;
               boolean wifiEnabled = scanner.wifiManager.isWifiEnabled();
               // The scanner state is set before the enabled check, so the state logged next
               // reflects that change.
               scanner.setState(1, true);
               if (!wifiEnabled) {
                  DebugLog.log(3, "Connection State changed: " + StateNames.describe(scanner.state()) + " Wifi adapter is not enabled");
                  DebugLog.log(2, "wifi is not available");
                  ErrorListener listener = (ErrorListener)reconnector.listener;
                  if (listener != null) {
                     listener.onError(new DeviceError(6404, "Wifi adapter is not enabled. "), null);
                  } else {
                     HashMap codes = DeviceError.codes;
                  }

                  reconnector.running = false;
                  return;
               }

               DebugLog.log(1, "Connection State changed: ".concat(StateNames.describe(scanner.state())));
            }

            // The reconnector receives error and state callbacks from the registry, so its
            // listeners must be registered before prepare and reconnect run.
            registry.errorListener = reconnector;
            registry.stateListener = reconnector;
            registry.prepare(context);

            try {
               registry.reconnect(context);
            } catch (PermissionException permissionError) {
               DebugLog.log(2, "Permission exception while reconnecting. NF");
               reconnector.running = false;
               return;
            }

            // Set only after reconnect returns without a permission error; every failure path
            // above leaves it false.
            reconnector.running = true;
         }

         return;
      }
      case 17:
         // The cancel callback runs while holding the entry's lock, so it cannot overlap code that
         // takes the same lock on that entry.
         synchronized(((CancelListenerEntry)this.target).lock) {
            ((CancelCallback)((CancelListenerEntry)this.target).callback).onCanceled();
         }

         return;
      case 18:
         evictExpired();
         return;
      case 19:
         ((EventDebouncer)this.target).processPending();
         return;
      case 20:
         drainQueue();
         return;
      case 21: {
         // Edge peek: slides a closed drawer partly out by the edge size, closes the opposite
         // drawer and cancels touches on every child.
         DrawerDragCallback dragCallback = (DrawerDragCallback)this.target;
         DrawerLayout drawerLayout = dragCallback.drawerLayout;
         int peekDistance = dragCallback.dragger.edgeSize;
         int gravity = dragCallback.gravity;
         // Gravity 3 and 5 are Gravity.LEFT and Gravity.RIGHT.
         boolean leftEdge = gravity == 3;
         View drawer;
         int childLeft;
         if (leftEdge) {
            drawer = drawerLayout.findDrawerWithGravity(3);
            // The left target is one edge size out from fully hidden. A 300 px drawer with a 20 px
            // edge gives -300 + 20 = -280.
            childLeft = (drawer != null ? -drawer.getWidth() : 0) + peekDistance;
         } else {
            drawer = drawerLayout.findDrawerWithGravity(5);
            // The right target is the layout width minus the edge size, for example 1080 - 20 =
            // 1060.
            childLeft = drawerLayout.getWidth() - peekDistance;
         }

         // peek only when it makes the drawer more visible and the drawer is unlocked
         if (drawer != null && (leftEdge && drawer.getLeft() < childLeft || !leftEdge && drawer.getLeft() > childLeft)
               && drawerLayout.getDrawerLockMode(drawer) == 0) {
            DrawerLayoutParams layoutParams = (DrawerLayoutParams)drawer.getLayoutParams();
            dragCallback.dragger.smoothSlideViewTo(drawer, childLeft, drawer.getTop());
            layoutParams.peeking = true;
            drawerLayout.invalidate();
            View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
            if (otherDrawer != null) {
               drawerLayout.closeDrawer(otherDrawer);
            }

            // The cancel is sent to the children only once until mChildrenCanceledTouch is
            // cleared, so repeated peeks do not send repeated cancels.
            if (!drawerLayout.mChildrenCanceledTouch) {
               long now = SystemClock.uptimeMillis();
               MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               int childCount = drawerLayout.getChildCount();

               for (int i = 0; i < childCount; i++) {
                  drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
               }

               cancelEvent.recycle();
               drawerLayout.mChildrenCanceledTouch = true;
            }
         }

         return;
      }
      case 22: {
         ConnectionMonitor connectionMonitor = (ConnectionMonitor)this.target;
         // No connected callback is delivered when no listener is registered; only the log records
         // it.
         if (connectionMonitor.connectionListener == null) {
            DebugLog.log(2, "connectionListener is null");
         } else {
            DebugLog.log(2, "seems like we are connected!");
            DeviceConnection connectionListener = connectionMonitor.connectionListener;
            if (connectionListener != null) {
               connectionListener.onConnected();
            }
         }

         return;
      }
      case 23:
         ((ApiClient)this.target).reconnect();
         return;
      case 24: {
         ClientConnection clientConnection = ((ApiClient)((SignOutTask)this.target).owner).client;
         // The disconnect reason passed to the client is its own class name followed by the
         // sign-out message.
         clientConnection.disconnect(clientConnection.getClass().getName().concat(" disconnecting because it was signed out."));
         return;
      }
      case 25:
         ((ConnectionHandler)this.target).callbacks.onConnectionFailed(new ConnectionStatus(4, null, null));
         return;
      case 26:
         // throws a NullPointerException
         throw null;
      case 27: {
         ListScrollView listView = (ListScrollView)this.target;
         // Clears the pending hover task before refreshing drawable state, so the view does not
         // treat this run as still scheduled.
         listView.resolveHoverTask = null;
         listView.drawableStateChanged();
         return;
      }
      case 28:
         ((Toolbar)this.target).showOverflowMenu();
         return;
      default: {
         SettleTracker settleTracker = (SettleTracker)this.target;
         // Cleared first so a new settle step can be posted. While the drag helper keeps settling,
         // the same target state is requested again for the next frame.
         settleTracker.settlePosted = false;
         BottomSheetBehavior behavior = (BottomSheetBehavior)settleTracker.behavior;
         DragHelper dragHelper = behavior.viewDragHelper;
         if (dragHelper != null && dragHelper.continueSettling()) {
            settleTracker.settleTo(settleTracker.targetState);
         } else if (behavior.state == 2) {
            behavior.setStateInternal(settleTracker.targetState);
         }

         return;
      }
      }
   }
}
