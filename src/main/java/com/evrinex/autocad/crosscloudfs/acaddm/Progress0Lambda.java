/*
 * Each call turns a current and total pair into a fraction for a Callback0, then polls the
 * callback for cancellation. All four branches do the same steps, so caseIndex does not change the
 * outcome. Case 2 caps the fraction with an if instead of Math.min, with the same result.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import ao.a0_2;

import bp.w1_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;

import app.checks.w_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback lambda. Forwards progress, capped at 1.0, to the provided Callback0 and
 * cancels the held Job if the callback reports cancellation.
 */
public final class Progress0Lambda extends Lambda implements Function2 {
    /**
     * Selects a branch in invoke; every value, including those outside 0 to 2, runs equivalent
     * code.
     */
    public final int caseIndex;
    public final Callback0 callback;
    /**
     * Its d field is read as a kotlinx Job on each call, so a job stored there after construction
     * can still be cancelled.
     */
    public final w_2 holder;

    public Progress0Lambda(Callback0 callback, w_2 holder, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object param0, Object param1) {
        switch (this.caseIndex) {
            case 0:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    // A total of zero or less skips the report, so nothing is divided by zero. For
                    // example, current 50 of total 200 reports 0.25, and current 300 of total 200
                    // reports 1.0 because min caps 1.5.
                    if (total > 0) {
                        ((Callback0) this.callback).onProgress(Math.min(current / (double) total, 1.0d));
                    }
                    // Cancellation is polled on every call, even when no progress was reported; a
                    // null job is skipped.
                    if (((Callback0) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            // cancel(null) cancels with no specific cause.
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            case 1:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        ((Callback0) this.callback).onProgress(Math.min(current / (double) total, 1.0d));
                    }
                    if (((Callback0) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            case 2:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        // Same capping as the other branches, written as an explicit comparison.
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback0) this.callback).onProgress(fraction);
                    }
                    if (((Callback0) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            default:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        ((Callback0) this.callback).onProgress(Math.min(current / (double) total, 1.0d));
                    }
                    if (((Callback0) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
        }
    }
}
