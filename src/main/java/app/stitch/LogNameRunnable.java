/*
 * When run, checks that the dispatcher, the Name, and both the local and global strings of that
 * Name are non-null. A null in any of them makes the Kotlin null-parameter check throw.
 */
package app.stitch;

import com.evrinex.autocad.engine.generated.Name;

import kotlin.jvm.internal.Intrinsics;

import stitch.ContainerListener;

public final class LogNameRunnable implements Runnable
{
    public final int kind;
    public final ContainerListener dispatcher;
    public final Name name;

    public LogNameRunnable(final ContainerListener dispatcher, final Name name, final int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.name = name;
    }
    
    @Override
    public final void run() {
        // Both branches run the same checks. Kind only changes the parameter label reported when
        // the Name is null, and any nonzero kind takes the second branch.
        final int kind = this.kind;
        if (kind == 0) {
            final ContainerListener containerListener = this.dispatcher;
            Intrinsics.checkNotNullParameter(containerListener, "$this_dispatch");
            final Name name = this.name;
            Intrinsics.checkNotNullParameter(name, "$size");
            final String local = name.getLocal();
            final String global = name.getGlobal();
            Intrinsics.checkNotNullParameter(local, "local");
            Intrinsics.checkNotNullParameter(global, "global");
        }
        else {
            final ContainerListener containerListener2 = this.dispatcher;
            Intrinsics.checkNotNullParameter(containerListener2, "$this_dispatch");
            final Name name2 = this.name;
            Intrinsics.checkNotNullParameter(name2, "$plotStyleTable");
            final String local2 = name2.getLocal();
            final String global2 = name2.getGlobal();
            Intrinsics.checkNotNullParameter(local2, "local");
            Intrinsics.checkNotNullParameter(global2, "global");
        }
    }
}
