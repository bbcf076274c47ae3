/*
 * Forwards content-change notifications to one of five targets chosen by kind. Each typed
 * constructor fixes its kind and the Handler the callbacks run on: kind 0 uses a Handler of the
 * constructing thread, kind 3 the main looper, kind 4 the given handler, and the generic
 * constructor passes null. onChange(boolean, Uri) handles only kind 4 and otherwise calls the
 * superclass, which in ContentObserver forwards to onChange(boolean), where kinds 0 to 3 are
 * handled.
 */
package observers;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import ao.a0_2;

import app.analytics.NavigationBarChecker;
import app.canvas.EngineEventHandler;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.z3_2;

import dp.BillingClientProvider;

import java.util.Iterator;

import n.b3_2;

public final class ObserverAdapter extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(int i, Object obj) {
        super(null);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Only kind 0 asks to receive notifications it caused itself.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                ConnectionManager adapter = (b3_2) this.target;
                // The requery runs only when e is set and the cursor k exists and is not closed; d
                // then takes the requery result.
                if (adapter.e) {
                    Cursor cursor = adapter.k;
                    if (cursor != null && !cursor.isClosed()) {
                        adapter.d = adapter.k.requery();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((z3_2) this.target).a.set(true);
                return;
            case 2:
                c4_2 c4_2Var = (c4_2) this.target;
                synchronized (c4_2Var.p) {
                    c4_2Var.q = null;
                    c4_2Var.k.run();
                }
                synchronized (c4_2Var) {
                    Iterator it = c4_2Var.r.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            case 3:
                // The listener receives the current navigation-bar-hidden state. With a null
                // listener, the change ends after the superclass call.
                super.onChange(z);
                NavigationBarChecker navigationBarChecker = (NavigationBarChecker) this.target;
                EngineEventHandler engineEventHandler = navigationBarChecker.navigationBarListener;
                if (engineEventHandler != null) {
                    engineEventHandler.invoke(navigationBarChecker.isNavigationBarHidden());
                    return;
                }
                return;
            default:
                // Kinds other than 0 to 3, including 4, fall back to the superclass for this
                // overload.
                super.onChange(z);
                return;
        }
    }

    public ObserverAdapter(b3_2 adapter) {
        super(new Handler());
        this.kind = 0;
        this.target = adapter;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 4:
                ((BillingClientProvider) this.target).p(a0_2.a);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    public ObserverAdapter(BillingClientProvider billingClientProvider, Handler handler) {
        super(handler);
        this.kind = 4;
        this.target = billingClientProvider;
    }

    public ObserverAdapter(NavigationBarChecker navigationBarChecker) {
        super(new Handler(Looper.getMainLooper()));
        this.kind = 3;
        this.target = navigationBarChecker;
    }
}
