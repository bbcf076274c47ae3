/*
 * A three-argument suspend function with two behaviours chosen by kind. Kind 0 takes a flow
 * collector and a Throwable and hands the Throwable to av.c_2.a.c. Kind 1 takes a Boolean and a
 * String and returns the String. For either kind, c builds a fresh instance of the same kind,
 * stores the second argument in L$0 and runs its body at once through invokeSuspend.
 */
package dorlara;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import po.g_2;

public final class LoggingSuspendLambda extends SuspendLambda implements g_2 {
    public final int kind;
    public Serializable L$0;

    public LoggingSuspendLambda(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                // The 3 is the function's arity. The receiving instance's own L$0 is left alone,
                // so one instance can serve any number of calls.
                LoggingSuspendLambda loggingSuspendLambda = new LoggingSuspendLambda(3, continuation, 0);
                loggingSuspendLambda.L$0 = th;
                Unit unit = Unit.INSTANCE;
                // Kind 0 drops invokeSuspend's result and returns Unit itself.
                loggingSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ((Boolean) obj).getClass();
                String str = (String) obj2;
                Continuation continuation2 = (Continuation) obj3;
                LoggingSuspendLambda loggingSuspendLambda2 = new LoggingSuspendLambda(3, continuation2, 1);
                loggingSuspendLambda2.L$0 = str;
                return loggingSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                av.c_2.a.c((Throwable) this.L$0);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                return (String) this.L$0;
        }
    }
}
