/*
 * Wraps a Name in a one-argument function over a ContainerListener. Each call posts a
 * LogNameRunnable to the main-looper Handler held by StitchWindowTracker, so that work runs later
 * on the main thread rather than in the caller.
 */
package app.stitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.evrinex.autocad.engine.generated.Name;

import stitch.ContainerListener;

public final class DispatchNameLambda extends Lambda implements Function1
{
    public final int kind;
    public final Name name;

    public DispatchNameLambda(final Name name, final int kind) {
        super(1);
        this.kind = kind;
        this.name = name;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Kind 0 is forwarded as 0 and every other kind value as 1, so the runnable only ever
        // receives 0 or 1.
        final int kind = this.kind;
        if (kind == 0) {
            final ContainerListener containerListener = (ContainerListener)o;
            Intrinsics.checkNotNullParameter(containerListener, "$this$dispatch");
            StitchWindowTracker.mainHandler.post(new LogNameRunnable(containerListener, this.name, 0));
            return Unit.INSTANCE;
        }
        final ContainerListener containerListener2 = (ContainerListener)o;
        Intrinsics.checkNotNullParameter(containerListener2, "$this$dispatch");
        StitchWindowTracker.mainHandler.post(new LogNameRunnable(containerListener2, this.name, 1));
        return Unit.INSTANCE;
    }
}
