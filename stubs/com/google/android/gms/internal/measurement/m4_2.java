// Stand-in for the short name of Compose runtime's Latch as the app calls it (d its lock, a the
// waiting continuations, c the spare list, b whether it is open; c() opens it and resumes the
// waiters). Play Billing's BillingFlowParams, which the app named so too, is the library's own.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class m4_2 {
    public Object a = new ArrayList<>();
    public boolean b = true;
    public Object c = new ArrayList<>();
    public Object d = new Object();

    /** Opens the latch: every continuation waiting on it is resumed, once. */
    public final void c() {
        List toResume;
        synchronized (this.d) {
            if (this.b) {
                return;
            }
            toResume = (List) this.a;
            this.a = this.c;
            this.c = toResume;
            this.b = true;
        }
        for (int i = 0; i < toResume.size(); i++) {
            ((Continuation) toResume.get(i)).resumeWith(Unit.INSTANCE);
        }
        toResume.clear();
    }
}
