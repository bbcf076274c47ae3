/*
 * Bundles three coroutine dispatchers, main, computation and io, into one value object built by
 * the no-argument constructor, with computation from Dispatchers.getDefault() and io from
 * Dispatchers.getIO(). equals compares all three through the null-tolerant areEqual, and toString
 * prints all three.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesDispatcherProvider {
    public final CoroutineDispatcher computation;
    public final CoroutineDispatcher io;
    public final cp.d_2 main;

    public CoroutinesDispatcherProvider() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        cp.d_2 mainDispatcher = gp.m_2.a;
        CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The null checks run before any field is assigned, so a null dispatcher aborts
        // construction with an exception before any field is set.
        Intrinsics.checkNotNullParameter(mainDispatcher, "main");
        Intrinsics.checkNotNullParameter(coroutineDispatcher2, "computation");
        Intrinsics.checkNotNullParameter(ioDispatcher, "io");
        this.main = mainDispatcher;
        this.computation = coroutineDispatcher2;
        this.io = ioDispatcher;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutinesDispatcherProvider)) {
            return false;
        }
        CoroutinesDispatcherProvider coroutinesDispatcherProvider = (CoroutinesDispatcherProvider) obj;
        if (!Intrinsics.areEqual(this.main, coroutinesDispatcherProvider.main) || !Intrinsics.areEqual(this.computation, coroutinesDispatcherProvider.computation) || !Intrinsics.areEqual(this.io, coroutinesDispatcherProvider.io)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Nests the 31-multiplier pattern as (mainPart*31 + computationHash)*31 + ioHash, where
        // mainPart is an identity hash taken from main rather than main.hashCode().
        return this.io.hashCode() + ((this.computation.hashCode() + (System.identityHashCode(this.main.k) * 31)) * 31);
    }

    public final String toString() {
        return "CoroutinesDispatcherProvider(main=" + this.main + ", computation=" + this.computation + ", io=" + this.io + ")";
    }
}
