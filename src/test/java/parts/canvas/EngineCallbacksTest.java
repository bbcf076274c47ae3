package parts.canvas;

import static org.junit.Assert.assertEquals;

import app.canvas.ApplyCommandLineState;
import app.canvas.CanvasErrorReporter;
import app.canvas.ErrorReportHandler;
import app.canvas.FabricErrorDispatch;
import app.canvas.FabricErrorPublisher;
import app.canvas.FabricErrorRelay;
import app.canvas.FabricErrorResumerD;
import app.canvas.FabricErrorSender;
import app.canvas.HeadupContentJob;
import app.canvas.UnitDispatchReporter;
import app.result.Result;

import com.evrinex.autocad.engine.generated.CommandLine;

import hosts.EngineCommandLineHost;
import hosts.EngineHeadupHost;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** Engine calls wait on a CompletableDeferred that the engine's success or error callback completes. */
@RunWith(HostRunner.class)
public class EngineCallbacksTest {
    /** Has the engine evaluate a LISP expression, which it refuses here: its error goes to the given callback. */
    private static void evaluate(Function2 error) {
        Function1<String, Object> success = result -> {
            throw new AssertionError(result);
        };
        CommandLine.INSTANCE.evaluateLisp("(princ 1)", Collections.emptySet(), success, error);
    }

    private static Object run(Function1<kotlin.coroutines.Continuation<? super Object>, Object> job) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.invoke(cont));
    }

    /** Setting a head-up window's content returns Success(Unit) once the engine has done it. */
    @Test
    public void headupContentIsSetAndTheJobReturnsSuccess() throws Exception {
        Object result = run(cont -> new HeadupContentJob(1, "a\"b", true).invoke(cont));
        assertEquals("{\"windowToSet\":1, \"content\":\"a\\\"b\", \"needToLock\":true}",
                EngineHeadupHost.contents.get(EngineHeadupHost.contents.size() - 1));
        assertEquals(new Result.Success<>(app.core.Unit.INSTANCE), result);
    }

    /** Variant 0 sets the command version. */
    @Test
    public void variantZeroSetsTheCommandVersion() throws Exception {
        Object result = run(cont -> new ApplyCommandLineState(0, 2).invoke(null, cont));
        assertEquals("{\"version\":2}", EngineCommandLineHost.commandVersion);
        assertEquals(new Result.Success<>(app.core.Unit.INSTANCE), result);
    }

    /** Any other variant activates a head-up window instead. */
    @Test
    public void otherVariantsActivateAWindow() throws Exception {
        Object result = run(cont -> new ApplyCommandLineState(1, 4).invoke(null, cont));
        assertEquals("{\"windowToActivate\":4}", EngineHeadupHost.activated.get(EngineHeadupHost.activated.size() - 1));
        assertEquals(new Result.Success<>(app.core.Unit.INSTANCE), result);
    }

    /** Each error callback completes its caller with a Failure carrying only the engine's message. */
    @Test
    public void errorCallbacksCompleteTheCallerWithTheEnginesMessage() {
        CompletableDeferred<Object>[] calls = new CompletableDeferred[7];
        for (int i = 0; i < calls.length; i++) {
            calls[i] = CompletableDeferredKt.CompletableDeferred(null);
        }
        List<Function2> callbacks = Arrays.asList(new CanvasErrorReporter(calls[0]), new ErrorReportHandler(calls[1]),
                new FabricErrorDispatch(calls[2]), new FabricErrorPublisher(calls[3]),
                new FabricErrorRelay(calls[4]), new FabricErrorSender(calls[5]), new FabricErrorResumerD(calls[6]));
        for (int i = 0; i < calls.length; i++) {
            evaluate(callbacks.get(i));
            Result.Failure<?> failure = (Result.Failure<?>) calls[i].getCompleted();
            assertEquals("no LISP evaluator", ((Exception) failure.getError()).getMessage());
        }
    }

    /** UnitDispatchReporter logs the engine's error but still hands the caller Success(0). */
    @Test
    public void reportedErrorStillResumesTheCallerWithZero() {
        CompletableDeferred<Object> call = CompletableDeferredKt.CompletableDeferred(null);
        evaluate(new UnitDispatchReporter(call));
        assertEquals(new Result.Success<>(0), call.getCompleted());
    }
}
