/*
 * Observer with two behaviours chosen by constructor. Built with a Function1, it reads each value
 * as a ValueFlagEvent and forwards the payload once. Built with a FragmentViewLifecycleObserver,
 * it reacts only to null values, by clearing that observer's host value.
 */
package app.analytics;

import androidx.lifecycle.Observer;

import app.lifecycle.FragmentViewLifecycleObserver;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver(FragmentViewLifecycleObserver fragmentViewLifecycleObserver) {
        this.type = 1;
        this.target = fragmentViewLifecycleObserver;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                // Delivers an event's content only the first time it is seen.
                ValueFlagEvent valueFlagEvent = (ValueFlagEvent) obj;
                Object ifNotHandled;
                // The flag is set before the payload is read, so among observers sharing one event
                // only the first to see it gets the payload. A null payload still marks the event
                // handled, but nothing is forwarded.
                if (valueFlagEvent.getFlag()) {
                    ifNotHandled = null;
                } else {
                    valueFlagEvent.setFlag(true);
                    ifNotHandled = valueFlagEvent.getValue();
                }
                if (ifNotHandled != null) {
                    ((Function1) this.target).invoke(ifNotHandled);
                }
                return;
            }
            default:
                // The view lifecycle owner is gone, so the held value is released.
                if (obj == null) {
                    ((FragmentViewLifecycleObserver) this.target).host.value = null;
                }
                return;
        }
    }

    public LiveDataObserver(Function1 function1) {
        this.type = 0;
        this.target = function1;
    }
}
