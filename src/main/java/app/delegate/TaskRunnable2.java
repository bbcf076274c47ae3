/*
 * Runs one of sixteen tasks, chosen by the kind fixed at construction, and is built to be posted
 * to a worker thread, a handler or a view's animation queue. Each constructor stores up to three
 * objects in argument, secondary and subject, and the matching case in run casts them back to the
 * types it expects. Kinds 0 to 9 handle measurement work: storing default event parameters,
 * setting or clearing properties, filtering and rewriting events, fetching a URL, reading the app
 * instance id and finishing a scheduled job. Kinds 10 to 13 show an in-app notification, sync
 * connected integrations, step a header scroll animation and post a callable's result. Kind 14 and
 * every other value hand off to the purchase flow.
 */
package app.delegate;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.autocadws.R;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.z2_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.PurchaseConfig;
import app.billing.PurchaseFlow;
import app.callbacks.ResultPost;
import app.collections.Iterators;
import app.concurrency.ResultCallable;
import app.concurrency.ResultHolder;
import app.core.DispatchAdapter;
import app.ees.EesEventState;
import app.flow.Flow;
import app.integration.IntegrationHandler;
import app.notification.DisplayProposal;
import app.notification.DisplayState;
import app.notification.InAppNotification;
import app.notification.NotificationConfig;
import app.notification.NotificationFragment;
import app.notification.NotificationQueue;
import app.notification.NotificationSession;
import app.notification.NotificationSource;
import app.notification.NotificationType;
import app.os.BundleBuilder;
import app.permissions.PermissionChecker;
import app.pricing.PurchaseManager;
import app.scroll.HeaderBehaviorBase;
import app.ui.BaseActivity;
import app.util.Preconditions;
import app.view.ViewBindings;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runnable that performs one of several tasks, selected by {@link #kind}.
 */
public final class TaskRunnable2 implements java.lang.Runnable {
    /**
     * Picks the branch in run: 0 to 14 each have a case, and any other value, negative ones
     * included, runs the default purchase-flow branch.
     */
    public final int kind;
    /**
     * These three slots have no fixed meaning; each kind reads them as different types, so a
     * runnable built with one kind's field layout and given another kind fails with a
     * ClassCastException when run.
     */
    public java.lang.Object argument;
    public java.lang.Object secondary;
    public java.lang.Object subject;

    /**
     * Assigns by parameter name, so the positional order differs from the four-argument
     * constructor below; callers must pass objects in the order the chosen case reads them.
     */
    public TaskRunnable2(java.lang.Object argument, java.lang.Object subject, java.lang.Object secondary, int kind, boolean marker) {
        this.kind = kind;
        this.subject = subject;
        this.secondary = secondary;
        this.argument = argument;
    }

    /**
     * Here the first parameter becomes subject and the third becomes argument, the reverse of the
     * constructor above.
     */
    public TaskRunnable2(java.lang.Object subject, java.lang.Object secondary, java.lang.Object argument, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.argument = argument;
        this.subject = subject;
    }

    /**
     * Builds a kind 5 fetch: run opens the URL held in subject and reports through the helper held
     * in argument.
     */
    public TaskRunnable2(NetworkHelper networkHelper, String str, java.net.URL url, RequestCallback requestCallback) {
        this.kind = 5;
        this.argument = networkHelper;
        // The string is checked to be non-empty and then dropped; a null or empty value stops
        // construction.
        Preconditions.checkNotEmpty(str);
        this.subject = url;
        this.secondary = requestCallback;
    }

    /**
     * Builds a kind 8 task that pushes the bundle to the bound service as default event parameters
     * for the given client.
     */
    public TaskRunnable2(AppMeasurementConnection appMeasurementConnection, ClientInfo clientInfo, Bundle bundle) {
        this.kind = 8;
        this.subject = clientInfo;
        this.argument = bundle;
        this.secondary = appMeasurementConnection;
    }

    /**
     * Wraps one fetch outcome, with this runnable as its owner, and queues it on the helper's
     * callbacks instead of calling the requester directly. The kind 5 branch calls this exactly
     * once per run on each of its three exits: success, I/O failure and any other throwable.
     */
    public void deliverResponse(int statusCode, java.io.IOException exception, byte[] bArr, Map map) {
        ItemCallback callbacks = ((NetworkHelper) this.argument).callbacks();
        androidx.fragment.app.a2 a2Var = new androidx.fragment.app.a2();
        a2Var.k = this;
        a2Var.e = statusCode;
        a2Var.n = exception;
        a2Var.p = bArr;
        a2Var.q = map;
        callbacks.enqueue(a2Var);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                TaskContext context = (TaskContext) this.subject;
                String appId = (String) this.secondary;
                Bundle params = (Bundle) this.argument;
                // The store must be initialized and called on its worker thread; these checks come
                // before any database access.
                MeasurementStore store = context.engine.store;
                MeasurementEngine.requireInitialized(store);
                store.checkOnWorkerThread();
                store.checkInitialized();
                MeasurementService service = (MeasurementService) store.service;
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventParams eventParams;
                if (params != null && !params.isEmpty()) {
                    // Works on a copy, so removing bad keys leaves the caller's bundle unchanged.
                    Bundle bundle = new Bundle(params);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // A null key is removed through the iterator, which keeps the loop valid
                        // while the bundle shrinks.
                        if (key == null) {
                            MeasurementLog logger = service.logger;
                            MeasurementService.requireInitialized(logger);
                            logger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils utils = service.utils;
                        MeasurementService.requireNonNull(utils);
                        Object value = utils.normalizeValue(bundle.get(key), key);
                        // When normalization yields null the parameter is dropped with a warning,
                        // so only keys with usable values reach storage.
                        if (value == null) {
                            MeasurementLog logger = service.logger;
                            MeasurementService.requireInitialized(logger);
                            logger.warning.logArg(service.formatter.formatParamName(key), "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils valueUtils = service.utils;
                        MeasurementService.requireNonNull(valueUtils);
                        // Writes the normalized value back under the same key, replacing the raw
                        // value in the copy.
                        valueUtils.putValue(bundle, key, value);
                    }
                    eventParams = new EventParams(bundle);
                } else {
                    // A null or empty bundle still stores a row, with an empty parameter set, so a
                    // later call can clear earlier defaults.
                    eventParams = new EventParams(new Bundle());
                }
                BaseBundle paramBundle = eventParams.bundle;
                ProtoConverter converter = store.converter();
                z2_2 builder = a3_2.C();
                builder.c();
                a3_2.z(0L, (a3_2) builder.e);
                // Each remaining key becomes one parameter entry in the built message; the
                // converter picks the typed field from the value's runtime type.
                for (String key : paramBundle.keySet()) {
                    c3_2 paramBuilder = d3_2.D();
                    paramBuilder.g(key);
                    Object value = paramBundle.get(key);
                    Preconditions.checkNotNull(value);
                    converter.setParamValue(paramBuilder, value);
                    builder.e(paramBuilder);
                }
                // The serialized byte length is what the verbose log reports as data size.
                byte[] data = ((a3_2) builder.a()).c();
                store.log().verbose.logArgs(service.formatter.formatEventName(appId), data.length, "Saving default event parameters, appId, data size");
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                // Storage failures are only logged: a -1 row id and an SQLiteException both leave
                // the task finished without retrying or rethrowing.
                try {
                    // 5 replaces an existing row for the same app
                    if (store.getWritableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        store.log().error.logArg(MeasurementLog.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    store.log().error.logArgs(MeasurementLog.safeAppId(appId), e, "Error storing default event parameters. appId");
                }
                return;
            }
            case 1: {
                ClientInfo clientInfo = (ClientInfo) this.argument;
                TaskContext context = (TaskContext) this.subject;
                context.engine.assertOnWorkerThread();
                ExchangeTokenTask task = (ExchangeTokenTask) this.secondary;
                // A null property value means removal, so the same task both sets and clears
                // conditional properties.
                if (task.userProperty.getValue() == null) {
                    context.engine.clearConditionalProperty(task, clientInfo);
                } else {
                    context.engine.setConditionalProperty(task, clientInfo);
                }
                return;
            }
            case 2: {
                TaskContext context = (TaskContext) this.subject;
                context.engine.assertOnWorkerThread();
                context.engine.processEvent((LayersBindingFactory) this.argument, (String) this.secondary);
                return;
            }
            case 3: {
                TaskContext context = (TaskContext) this.subject;
                MeasurementEngine engine = context.engine;
                LayersBindingFactory event = (LayersBindingFactory) this.secondary;
                String name = event.name;
                EventParams params = event.params;
                // Example: an event named "_cmp" whose "_cis" parameter is "referrer API" is
                // renamed "_cmpx" with the same params, origin and timestamp, so it goes on as a
                // different event name.
                if ("_cmp".equals(name) && params != null) {
                    BaseBundle bundle = params.bundle;
                    if (bundle.size() != 0) {
                        String source = bundle.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            engine.log().debug.logArg(event.toString(), "Event has been filtered ");
                            event = new LayersBindingFactory("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                String eventName = event.name;
                ClientInfo clientInfo = (ClientInfo) this.argument;
                RemoteConfig config = engine.config;
                ProtoConverter converter = engine.converter;
                MeasurementEngine.requireInitialized(config);
                String appId = clientInfo.appId;
                // Events for a client without an app id, or without a non-empty EES config, skip
                // evaluation and go straight to the handler at the end.
                if (!TextUtils.isEmpty(appId)) {
                    k2_2 eesConfig = (k2_2) config.eesConfigs.get(appId);
                    if (eesConfig != null && eesConfig.p() != 0) {
                        engine.log().verbose.logArg(appId, "EES config found for");
                        RemoteConfig loadedConfig = engine.config;
                        MeasurementEngine.requireInitialized(loadedConfig);
                        v_2 evaluator;
                        if (TextUtils.isEmpty(appId)) {
                            evaluator = null;
                        } else {
                            evaluator = (v_2) loadedConfig.eesCache.lookup(appId);
                        }
                        // With no evaluator in the cache for this app the event is passed on
                        // unchanged.
                        if (evaluator == null) {
                            engine.log().verbose.logArg(appId, "EES not loaded for");
                            context.handleEvent(event, clientInfo);
                            return;
                        }
                        boolean applied;
                        try {
                            MeasurementEngine.requireInitialized(converter);
                            // The evaluator gets a map built from a copy of the params, together
                            // with a possibly mapped name and the original timestamp.
                            HashMap map = ProtoConverter.bundleToMap(event.params.copyBundle(), true);
                            String mappedName = EventNames.convert(eventName, EventNames.sourceNames, EventNames.targetNames);
                            // Falls back to the event's own name when the conversion has no
                            // mapping for it.
                            String evaluatedName = mappedName == null ? eventName : mappedName;
                            applied = evaluator.b(new c_2(evaluatedName, event.timestamp, map));
                        } catch (zzc e) {
                            engine.log().error.logArgs(clientInfo.loggedAppId, eventName, "EES error. appId, eventName");
                            applied = false;
                        }
                        // An evaluator error is treated like a non-applied result, so the original
                        // event still gets handled.
                        if (!applied) {
                            engine.log().verbose.logArg(eventName, "EES was not applied to event");
                            context.handleEvent(event, clientInfo);
                            return;
                        }
                        EesEventState state = evaluator.c;
                        // When the evaluator changed the event, only the edited version is handled
                        // and the original is discarded.
                        if (!((c_2) state.currentEvent).equals((c_2) state.originalEvent)) {
                            engine.log().verbose.logArg(eventName, "EES edited event");
                            MeasurementEngine.requireInitialized(converter);
                            context.handleEvent(ProtoConverter.toEvent((c_2) evaluator.c.currentEvent), clientInfo);
                        } else {
                            context.handleEvent(event, clientInfo);
                        }
                        // Events the evaluator created are handled after the main one, each for
                        // the same client.
                        if (!((ArrayList) evaluator.c.createdEvents).isEmpty()) {
                            for (c_2 created : (ArrayList<c_2>) evaluator.c.createdEvents) {
                                engine.log().verbose.logArg(created.a, "EES logging created event");
                                MeasurementEngine.requireInitialized(converter);
                                context.handleEvent(ProtoConverter.toEvent(created), clientInfo);
                            }
                        }
                        return;
                    }
                }
                context.handleEvent(event, clientInfo);
                return;
            }
            case 4: {
                ClientInfo clientInfo = (ClientInfo) this.argument;
                TaskContext context = (TaskContext) this.subject;
                context.engine.assertOnWorkerThread();
                UserAttributeParcel attribute = (UserAttributeParcel) this.secondary;
                // A null attribute value clears the user property by name; any other value sets
                // it.
                if (attribute.getValue() == null) {
                    context.engine.clearUserProperty(attribute.name, clientInfo);
                } else {
                    context.engine.setUserProperty(attribute, clientInfo);
                }
                return;
            }
            case 5: {
                ItemCallback scheduler = ((MeasurementService) ((NetworkHelper) this.argument).host).scheduler;
                MeasurementService.requireInitialized(scheduler);
                // The fetch must run on the scheduler's thread; this check comes before any
                // network work.
                scheduler.checkThread();
                int responseCode = 0;
                Map<String, List<String>> headers = null;
                HttpURLConnection connection = null;
                byte[] body;
                try {
                    URL url = (URL) this.subject;
                    synchronized (o0_2.class) {}
                    URLConnection urlConnection = url.openConnection();
                    // Non-HTTP URL schemes become an IOException, so they reach the listener as a
                    // failure rather than a cast error.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    HttpURLConnection opened = (HttpURLConnection) urlConnection;
                    opened.setDefaultUseCaches(false);
                    // Both timeouts are in milliseconds; a connect or read that times out raises
                    // an IOException and takes the failure path.
                    opened.setConnectTimeout(60000);
                    opened.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx response is reported with its own code
                    // and headers.
                    opened.setInstanceFollowRedirects(false);
                    opened.setDoInput(true);
                    connection = opened;
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    body = NetworkHelper.readResponseBody(connection);
                } catch (IOException e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    deliverResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    deliverResponse(responseCode, null, null, headers);
                    throw t;
                }
                // The connection is closed before the listener is queued, on success and on both
                // failure paths.
                connection.disconnect();
                deliverResponse(responseCode, null, body, headers);
                return;
            }
            case 6: {
                ClientInfo clientInfo = (ClientInfo) this.subject;
                t0_2 receiver = (t0_2) this.secondary;
                AppMeasurementConnection connection = (AppMeasurementConnection) this.argument;
                String appInstanceId = null;
                try {
                    // Without analytics storage consent the id is neither fetched nor kept, and
                    // the cached copies are set to null.
                    if (connection.prefs().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementBinder binder = connection.service;
                        if (binder == null) {
                            connection.log().error.log("Failed to get app instance id");
                        } else {
                            appInstanceId = binder.getAppInstanceId(clientInfo);
                            // Only a non-null id from the service updates the in-memory state and
                            // the stored preference.
                            if (appInstanceId != null) {
                                connection.appState().setAppInstanceId(appInstanceId);
                                connection.prefs().appInstanceId.set(appInstanceId);
                            }
                            connection.markServiceUsed();
                        }
                    } else {
                        connection.log().info.log("Analytics storage consent denied; will not get app instance id");
                        connection.appState().setAppInstanceId(null);
                        connection.prefs().appInstanceId.set(null);
                    }
                } catch (RemoteException e) {
                    connection.log().error.logArg(e, "Failed to get app instance id");
                } finally {
                    // The finally block sends a result in every case, so the receiver gets null
                    // when the service is unbound, consent is denied or the call throws.
                    connection.resultUtils().sendResult(appInstanceId, receiver);
                }
                return;
            }
            case 7: {
                AtomicReference result = (AtomicReference) this.subject;
                // The caller waits on this same reference; filling it and notifying inside its
                // monitor lets the waiter see the value once it wakes.
                synchronized (result) {
                    try {
                        if (((AppMeasurementConnection) this.argument).prefs().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            AppMeasurementConnection connection = (AppMeasurementConnection) this.argument;
                            MeasurementBinder binder = connection.service;
                            if (binder == null) {
                                connection.log().error.log("Failed to get app instance id");
                                // Returning here still runs the finally block, so the waiter is
                                // woken but finds whatever the reference held before.
                                return;
                            }
                            ClientInfo clientInfo = (ClientInfo) this.secondary;
                            result.set(binder.getAppInstanceId(clientInfo));
                            String appInstanceId = (String) result.get();
                            if (appInstanceId != null) {
                                connection.appState().setAppInstanceId(appInstanceId);
                                connection.prefs().appInstanceId.set(appInstanceId);
                            }
                            connection.markServiceUsed();
                        } else {
                            AppMeasurementConnection connection = (AppMeasurementConnection) this.argument;
                            connection.log().info.log("Analytics storage consent denied; will not get app instance id");
                            connection.appState().setAppInstanceId(null);
                            connection.prefs().appInstanceId.set(null);
                            result.set(null);
                        }
                    } catch (RemoteException e) {
                        ((AppMeasurementConnection) this.argument).log().error.logArg(e, "Failed to get app instance id");
                    } finally {
                        // Runs on every path, including a RemoteException, so a thread waiting on
                        // the reference is never left without a wake-up from this task.
                        result.notify();
                    }
                }
                return;
            }
            case 8: {
                ClientInfo clientInfo = (ClientInfo) this.subject;
                AppMeasurementConnection connection = (AppMeasurementConnection) this.secondary;
                MeasurementBinder binder = connection.service;
                // With no bound service the parameters are not queued or retried; the failure is
                // only logged.
                if (binder == null) {
                    connection.log().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        binder.setDefaultEventParameters((Bundle) this.argument, clientInfo);
                    } catch (RemoteException e) {
                        connection.log().error.logArg(e, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 9: {
                JobServiceHelper helper = (JobServiceHelper) this.subject;
                MeasurementLog log = (MeasurementLog) this.secondary;
                JobParameters jobParameters = (JobParameters) this.argument;
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCompletionListener) (Service) helper.service).finishJob(jobParameters);
                return;
            }
            case 10:
                showNotification();
                return;
            case 11:
                syncConnectedIntegrations();
                return;
            case 12: {
                CoordinatorLayout parent = (CoordinatorLayout) this.subject;
                HeaderBehaviorBase behavior = (HeaderBehaviorBase) this.argument;
                View layout = (View) this.secondary;
                // Each frame moves the header to the scroller's current offset and reposts this
                // same runnable, so the animation keeps going until the scroller stops.
                if (layout != null) {
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, layout, behavior.scroller.getCurrY());
                            layout.postOnAnimation(this);
                        } else {
                            // Once scrolling has finished, the behavior and layout run their
                            // settle steps instead of reposting.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            AppBarLayout appBarLayout = (AppBarLayout) layout;
                            baseBehavior.C(parent, appBarLayout);
                            if (appBarLayout.l0) {
                                appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.z(parent)));
                            }
                        }
                    }
                }
                return;
            }
            case 13: {
                Object result = null;
                try {
                    // A failing call is swallowed, so the handler always receives a post, with a
                    // null result on failure.
                    result = ((ResultCallable) this.subject).call();
                } catch (Exception e) {
                    // a failed call posts a null result
                }
                ResultHolder holder = (ResultHolder) this.secondary;
                ((Handler) this.argument).post(new ResultPost(3, holder, result, false));
                return;
            }
            case 14:
                PurchaseFlow.handleConfig((PurchaseFlow) this.subject, (PurchaseConfig) this.secondary, (PurchaseManager) this.argument);
                return;
            // Covers kind 15 and every other value outside 0 to 14.
            default:
                PurchaseFlow.handleFlow((PurchaseFlow) this.subject, (Flow) this.secondary, (DispatchAdapter) this.argument);
                return;
        }
    }

    public TaskRunnable2(TaskContext taskContext, LayersBindingFactory layersBindingFactory, String str) {
        this.kind = 2;
        this.argument = layersBindingFactory;
        this.secondary = str;
        this.subject = taskContext;
    }

    /**
     * Builds kind 11 with a set backed by a concurrent map and a single-thread executor; the set
     * starts empty.
     */
    public TaskRunnable2(NotificationSession notificationSession) {
        this.kind = 11;
        this.argument = notificationSession;
        this.subject = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.secondary = Executors.newSingleThreadExecutor();
    }

    /**
     * Leaves all three object fields null, so this is only usable with a kind whose case does not
     * read them.
     */
    public TaskRunnable2(int i) {
        this.kind = i;
    }

    private final void showNotification() {
        // The shared display lock is held for the whole method and released in the outer finally
        // block, even on early returns.
        ReentrantLock reentrantLock = DisplayState.lock;
        reentrantLock.lock();
        try {
            // A locked display state means another notification owns the screen, so nothing is
            // shown.
            if (DisplayState.isLocked()) {
                ViewBindings.info("MixpanelAPI.API", "DisplayState is locked, will not show notifications.");
                return;
            }
            InAppNotification inAppNotification = (InAppNotification) this.subject;
            // With no notification given at construction, the next one is taken from the source;
            // null from both means there is nothing to show.
            if (inAppNotification == null) {
                inAppNotification = ((NotificationSource) this.argument).nextNotification();
            }
            if (inAppNotification == null) {
                ViewBindings.info("MixpanelAPI.API", "No notification available, will not show.");
                return;
            }
            NotificationType type = inAppNotification.getType();
            // Takeover notifications also need the permission check to pass for the activity's
            // application context.
            if (type == NotificationType.TAKEOVER && !PermissionChecker.isTakeoverAllowed(((Activity) this.secondary).getApplicationContext())) {
                ViewBindings.info("MixpanelAPI.API", "Application is not configured to show takeover notifications, none will be shown.");
                return;
            }
            int activityId = BundleBuilder.getActivityId((Activity) this.secondary);
            // Claims the display with a proposal tied to this activity; a positive result is the
            // display id used for the fragment or intent below.
            int tryAcquire = DisplayState.tryAcquire(new DisplayProposal(inAppNotification, activityId), ((NotificationSource) this.argument).getKey(), ((NotificationSource) this.argument).session.queueTag);
            if (tryAcquire <= 0) {
                ViewBindings.warn("MixpanelAPI.API", "DisplayState Lock in inconsistent state! Please report this issue to Mixpanel");
                return;
            }
            int ordinal = type.ordinal();
            // Going by the log messages, ordinal 1 is the mini notification shown as a fragment
            // and ordinal 2 is the takeover shown through an activity.
            if (ordinal == 1) {
                reentrantLock.lock();
                DisplayState displayState;
                try {
                    int i = DisplayState.lastShownId;
                    displayState = null;
                    // The pending proposal is taken only if no id was shown yet or the last shown
                    // id is this one; taking it records the time and id. Example: last id 0 and
                    // acquired id 7 claims it and stores 7, while a last id of 5 leaves it
                    // unclaimed.
                    if ((i <= 0 || i == tryAcquire) && DisplayState.pending != null) {
                        DisplayState.lastShownTime = System.currentTimeMillis();
                        DisplayState.lastShownId = tryAcquire;
                        displayState = DisplayState.pending;
                    }
                } finally {
                    reentrantLock.unlock();
                }
                if (displayState == null) {
                    ViewBindings.info("MixpanelAPI.API", "Notification's display proposal was already consumed, no notification will be shown.");
                    return;
                }
                NotificationFragment notificationFragment = new NotificationFragment();
                NotificationSession notificationSession = ((NotificationSource) this.argument).session;
                DisplayProposal proposal = (DisplayProposal) displayState.proposal;
                notificationFragment.session = notificationSession;
                notificationFragment.displayId = tryAcquire;
                notificationFragment.proposal = proposal;
                // The fragment is retained across configuration changes, so it keeps its session,
                // id and proposal.
                notificationFragment.setRetainInstance(true);
                ViewBindings.info("MixpanelAPI.API", "Attempting to show mini notification.");
                FragmentTransaction beginTransaction = ((Activity) this.secondary).getFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(0, R.animator.com_mixpanel_android_slide_down);
                beginTransaction.add(android.R.id.content, notificationFragment);
                try {
                    beginTransaction.commit();
                } catch (IllegalStateException e) {
                    ViewBindings.info("MixpanelAPI.API", "Unable to show notification.");
                    NotificationQueue notificationQueue = ((NotificationSource) this.argument).session.queue;
                    // Requeuing happens under the queue's monitor and is skipped when
                    // notifications are disabled; tagged notifications and untagged ones go to
                    // separate lists.
                    synchronized (notificationQueue) {
                        if (!NotificationConfig.disabled) {
                            ArrayList arrayList = inAppNotification.tags;
                            if (arrayList != null && !arrayList.isEmpty()) {
                                notificationQueue.tagged.add(inAppNotification);
                            } else {
                                notificationQueue.plain.add(inAppNotification);
                            }
                        }
                    }
                }
            } else if (ordinal != 2) {
                ViewBindings.warn("MixpanelAPI.API", "Unrecognized notification type " + type + " can't be shown");
            } else {
                ViewBindings.info("MixpanelAPI.API", "Sending intent for takeover notification.");
                // The takeover activity reads the display id from the extra to find the claimed
                // proposal.
                Intent intent = new Intent(((Activity) this.secondary).getApplicationContext(), BaseActivity.class);
                intent.addFlags(268435456);
                intent.addFlags(131072);
                intent.putExtra("com.mixpanel.android.takeoverinapp.TakeoverInAppActivity.INTENT_ID_KEY", tryAcquire);
                ((Activity) this.secondary).startActivity(intent);
            }
            NotificationSource notificationSource = (NotificationSource) this.argument;
            // The notification is marked shown only when the session's inAppEnabled setting is
            // false; otherwise the method returns here.
            if (notificationSource.session.settings.inAppEnabled) {
                return;
            }
            notificationSource.markShown(inAppNotification);
        } finally {
            reentrantLock.unlock();
        }
    }

    private final void syncConnectedIntegrations() {
        // Any element in the set stops the sync with the thrown exception; the set built by the
        // kind 11 constructor starts empty.
        Iterator it = ((Set) this.subject).iterator();
        if (it.hasNext()) {
            throw Iterators.unexpectedElement(it);
        }
        NotificationSession notificationSession = (NotificationSession) this.argument;
        IntegrationHandler integrationHandler = notificationSession.integration;
        NotificationQueue notificationQueue = notificationSession.queue;
        HashSet integrations;
        // The integration set is read while holding the queue's monitor and then checked after it
        // is released.
        synchronized (notificationQueue) {
            integrations = notificationQueue.integrations;
        }
        if (integrations.contains("urbanairship")) {
            integrationHandler.syncUrbanAirship();
        }
        // This integration is reached only through reflection, so the app builds and runs without
        // its SDK; each lookup failure is caught and logged below.
        if (integrations.contains("braze")) {
            NotificationSession brazeSession = (NotificationSession) integrationHandler.session;
            try {
                Object appboy = Class.forName("com.appboy.Appboy").getMethod("getInstance", Context.class).invoke(null, (Context) integrationHandler.context);
                String deviceId = (String) appboy.getClass().getMethod("getDeviceId", null).invoke(appboy, null);
                Object currentUser = appboy.getClass().getMethod("getCurrentUser", null).invoke(appboy, null);
                // With no current user the sync ends early, before the user id is read and before
                // either property is set.
                if (currentUser == null) {
                    ViewBindings.debug("MixpanelAPI.CnctInts", "Make sure Braze is initialized properly before Mixpanel.");
                    return;
                }
                String userId = (String) currentUser.getClass().getMethod("getUserId", null).invoke(currentUser, null);
                // Each non-empty id identifies the session with the current session id and is also
                // stored as a user attribute; with both present the user id is identified last.
                if (deviceId != null && !deviceId.isEmpty()) {
                    brazeSession.identify(deviceId, brazeSession.userProfile.getSessionId());
                    brazeSession.userAttributes.setAttribute(deviceId, "$braze_device_id");
                }
                if (userId != null && !userId.isEmpty()) {
                    brazeSession.identify(userId, brazeSession.userProfile.getSessionId());
                    brazeSession.userAttributes.setAttribute(userId, "$braze_external_id");
                }
            } catch (ClassNotFoundException e) {
                ViewBindings.warn("MixpanelAPI.CnctInts", "Braze SDK not found but Braze is integrated on Mixpanel", e);
            } catch (NoSuchMethodException e2) {
                ViewBindings.error("MixpanelAPI.CnctInts", "Braze SDK class exists but methods do not", e2);
            } catch (InvocationTargetException e3) {
                ViewBindings.error("MixpanelAPI.CnctInts", "method invocation failed", e3);
            } catch (IllegalAccessException e4) {
                ViewBindings.error("MixpanelAPI.CnctInts", "method invocation failed", e4);
            } catch (Exception e5) {
                ViewBindings.error("MixpanelAPI.CnctInts", "Error setting braze people properties", e5);
            }
        }
    }
}
