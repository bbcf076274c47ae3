/*
 * A ViewPager2 page-change callback whose behaviour is chosen by kind. Kind 1 calls
 * onPageChange(false) on a PageChangeHandler whenever a page is selected or the scroll state
 * changes. Kind 2, built by the no-argument constructor, relays every event to each callback in
 * its list, in list order. Kinds other than 1 and 2 ignore scroll events.
 */
package ixvarex;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsReporter;

import com.evrinex.autocadws.R;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import paging.PageChangeHandler;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Selects the behaviour, and target must match it: an IxvaRexDialog for 0, a PageChangeHandler
     * for 1, an ArrayList of callbacks for 2. A mismatched target is not caught here and only
     * fails with ClassCastException at the first event.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPageSelected(final int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                IxvaRexDialog ixvaRexDialog = (IxvaRexDialog) obj;
                IxvaRexDialog.Companion companion = IxvaRexDialog.Companion;
                IxvaRexViewModel ixvaRexViewModel = (IxvaRexViewModel) ixvaRexDialog.viewModel.getValue();
                List list = (List) ixvaRexViewModel.features.e();
                if (list != null && list.get(i) != null) {
                    throw new ClassCastException();
                }
                Intrinsics.checkNotNull(null);
                AnalyticsReporter analyticsManager = ixvaRexViewModel.analyticsManager;
                Intrinsics.checkNotNullParameter(null, "feature");
                AnalyticsReporter.reportSystemEvent(analyticsManager, R.string.event_system_event_feature_introduction_dialog_load, bo.c0_2.G(new Pair("Feature Name", "Unknown")));
                return;
            case 1:
                ((PageChangeHandler) obj).onPageChange(false);
                return;
            // Here every kind other than 0 and 1 treats target as the callback list, while the
            // scroll methods forward only for kind 2.
            default:
                try {
                    Iterator it = ((ArrayList) obj).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            // Kind 1 treats a scroll-state change the same as a selection and ignores the new
            // state value.
            case 1:
                ((PageChangeHandler) this.target).onPageChange(false);
                return;
            case 2:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            // Only the composite forwards scroll progress, passing position, offset fraction and
            // pixel offset through unchanged.
            case 2:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    // Composite callback forwarding to the callbacks in the list
    public CallbackDispatcher() {
        this.kind = 2;
        // The list starts empty with room for three callbacks and grows past that as needed.
        this.target = new ArrayList(3);
    }
}
