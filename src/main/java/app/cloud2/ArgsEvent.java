/*
 * A DialogAction that carries a Bundle of arguments, which must be non-null.
 */
package app.cloud2;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ArgsEvent extends DialogAction {

    public final Bundle args;

    public ArgsEvent(Bundle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }
}
