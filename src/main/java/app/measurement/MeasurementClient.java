/*
 * Wraps the platform MeasurementManager for Kotlin suspend callers. Each method takes a
 * Continuation and builds a FileExtensions from the intercepted completion. The status and
 * registration calls then give the manager a new UnsafeParcelApi executor and a
 * ContinuationOutcomeReceiver built on that continuation. What reaches the caller is derived from
 * continuation.getResult(): either COROUTINE_SUSPENDED while the call is still pending, or the
 * finished value. The manager is looked up once in the constructor and is shared by every request.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import continuations.FileExtensions;

import coroutinetools.BoolFormat;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import outcome.ContinuationOutcomeReceiver;

public final class MeasurementClient {
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        
        Object systemService = context.getSystemService(MeasurementManager.class);
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRecords(DeletionParams param, Continuation<? super Unit> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementRequests.buildDeletion();
        throw null;
    }

    public Object getApiStatus(Continuation<? super Integer> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementManager measurementManager = this.manager;
        // A fresh executor is made for each call; under the platform API it decides the thread on
        // which the receiver's callback runs.
        Executor executor = new UnsafeParcelApi();
        OutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        measurementManager.getMeasurementApiStatus(executor, receiver);
        // Returned as is: either COROUTINE_SUSPENDED, which tells the caller to wait for
        // resumption, or the status value if it is already available.
        Object result = continuation.getResult();
        return result;
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementManager measurementManager = this.manager;
        Executor executor = new UnsafeParcelApi();
        OutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        measurementManager.registerSource(attributionSource, inputEvent, executor, receiver);
        Object callResult = continuation.getResult();
        // Registration has no result worth passing on, so any non-suspended result becomes
        // Unit.INSTANCE to match Continuation<? super Unit>. COROUTINE_SUSPENDED must pass through
        // unchanged so that the caller suspends.
        return callResult == CoroutineSingletons.COROUTINE_SUSPENDED ? callResult : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri trigger, Continuation<? super Unit> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementManager measurementManager = this.manager;
        Executor executor = new UnsafeParcelApi();
        OutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        measurementManager.registerTrigger(trigger, executor, receiver);
        Object callResult = continuation.getResult();
        // Same mapping as registerSource: COROUTINE_SUSPENDED passes through, and anything else
        // completes with Unit.
        return callResult == CoroutineSingletons.COROUTINE_SUSPENDED ? callResult : Unit.INSTANCE;
    }

    public Object requestSourceDeletion(SourceRegistration sourceRegistration, Continuation<? super Unit> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementRequests.deleteSources();
        throw null;
    }

    public Object requestTriggerDeletion(TriggerRegistration triggerRegistration, Continuation<? super Unit> completion) {
        FileExtensions continuation = new FileExtensions(1, BoolFormat.intercepted(completion));
        continuation.initCancellability();
        MeasurementRequests.deleteTriggers();
        throw null;
    }
}
