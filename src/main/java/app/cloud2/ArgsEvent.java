package app.cloud2;

import android.os.Bundle;

/**
 * Dialog action carrying one argument Bundle.
 */
public final class ArgsEvent extends DialogAction {

    public final Bundle args;

    public ArgsEvent(Bundle args) {
        qo.k_2.f(args, "args");
        this.args = args;
    }
}
