package parts.canvas;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.canvas.ApplyCommandLineState;
import app.canvas.CanvasErrorReporter;
import app.canvas.ErrorReportHandler;
import app.canvas.FabricErrorDispatch;
import app.canvas.FabricErrorPublisher;
import app.canvas.FabricErrorRelay;
import app.canvas.FabricErrorSender;
import app.canvas.HeadupContentJob;
import app.canvas.UnitDispatchReporter;
import app.canvas.UnitSwitchCallback;
import app.result.Result;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.CommandLine;
import com.evrinex.autocad.engine.generated.HeadupDisplay;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Engine calls wait on a CompletableDeferred that the engine's success or error callback completes. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (app.canvas instrumented): the engine's CommandLine singleton keeps the shadow of
// the test that first makes it, and the host's command line stand-in answers no errors.
@Config(application = Application.class, instrumentedPackages = "app.canvas",
        shadows = {EngineCallbacksTest.HeadupSide.class, EngineCallbacksTest.CommandLineSide.class})
public class EngineCallbacksTest {
    /** The engine's answer to the next call: null for success, else an error's JSON. */
    static String error;
    static String args;

    static void answer(String argsJson, MessagingApiCallback callback) {
        args = argsJson;
        if (error == null) {
            callback.onSuccess("{}");
        } else {
            callback.onError(error);
        }
    }

    @Implements(HeadupDisplay.class)
    public static class HeadupSide {
        @Implementation
        protected void jniSetContent(String argsJson, MessagingApiCallback cb) {
            answer(argsJson, cb);
        }

        @Implementation
        protected void jniActivateWindow(String argsJson, MessagingApiCallback cb) {
            answer(argsJson, cb);
        }
    }

    @Implements(CommandLine.class)
    public static class CommandLineSide {
        @Implementation
        protected void jniSetCommandVersion(String argsJson, MessagingApiCallback cb) {
            answer(argsJson, cb);
        }
    }

    private static Object run(Function1<kotlin.coroutines.Continuation<? super Object>, Object> job) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.invoke(cont));
    }

    /** Setting a head-up window's content returns Success(Unit) once the engine has done it. */
    @Test
    public void headupContentIsSetAndTheJobReturnsSuccess() throws Exception {
        error = null;
        Object result = run(cont -> new HeadupContentJob(1, "a\"b", true).invoke(cont));
        assertEquals("{\"windowToSet\":1, \"content\":\"a\\\"b\", \"needToLock\":true}", args);
        assertEquals(new Result.Success<>(app.core.Unit.INSTANCE), result);
    }

    /** Variant 0 sets the command version; an engine error comes back as a Failure with its message. */
    @Test
    public void commandVersionErrorReturnsTheEnginesMessage() throws Exception {
        error = "{\"status\":3,\"result\":\"bad version\"}";
        Object result = run(cont -> new ApplyCommandLineState(0, 2).invoke(null, cont));
        assertEquals("{\"version\":2}", args);
        assertEquals("bad version", ((Exception) ((Result.Failure<?>) result).getError()).getMessage());
    }

    /** Any other variant activates a head-up window instead. */
    @Test
    public void otherVariantsActivateAWindow() throws Exception {
        error = null;
        Object result = run(cont -> new ApplyCommandLineState(1, 4).invoke(null, cont));
        assertEquals("{\"windowToActivate\":4}", args);
        assertEquals(new Result.Success<>(app.core.Unit.INSTANCE), result);
    }

    /** Each error callback completes its caller with a Failure carrying only the engine's message. */
    @Test
    public void errorCallbacksCompleteTheCallerWithTheEnginesMessage() {
        error = "{\"status\":5,\"result\":\"locked\"}";
        CompletableDeferred<Object>[] calls = new CompletableDeferred[6];
        for (int i = 0; i < calls.length; i++) {
            calls[i] = CompletableDeferredKt.CompletableDeferred(null);
        }
        List<Function2> callbacks = Arrays.asList(new CanvasErrorReporter(calls[0]), new ErrorReportHandler(calls[1]),
                new FabricErrorDispatch(calls[2]), new FabricErrorPublisher(calls[3]),
                new FabricErrorRelay(calls[4]), new FabricErrorSender(calls[5]));
        for (int i = 0; i < calls.length; i++) {
            CommandLine.INSTANCE.setCommandVersion(1, new UnitSwitchCallback(calls[i], i), callbacks.get(i));
            Result.Failure<?> failure = (Result.Failure<?>) calls[i].getCompleted();
            assertEquals("locked", ((Exception) failure.getError()).getMessage());
        }
    }

    /** UnitDispatchReporter logs the engine's error but still hands the caller Success(0). */
    @Test
    public void reportedErrorStillResumesTheCallerWithZero() {
        error = "{\"status\":2,\"result\":\"no layer\"}";
        CompletableDeferred<Object> call = CompletableDeferredKt.CompletableDeferred(null);
        CommandLine.INSTANCE.setCommandVersion(1, new UnitSwitchCallback(call, 0), new UnitDispatchReporter(call));
        assertEquals(new Result.Success<>(0), call.getCompleted());
    }
}
