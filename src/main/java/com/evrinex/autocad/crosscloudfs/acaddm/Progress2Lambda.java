/*
 * Turns current and total counts into a progress fraction for a Callback2, then asks the callback
 * whether to cancel the job held in holder. The six branches chosen by caseIndex contain the same
 * code, so every caseIndex behaves alike. A change to one branch has to be copied to the others to
 * keep them matching.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import ao.a0_2;

import bp.w1_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;

import app.checks.w_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback lambda. Forwards progress, capped at 1.0, to the provided Callback2 and
 * cancels the held Job if the callback reports cancellation.
 */
public final class Progress2Lambda extends Lambda implements Function2 {
    /**
     * Chooses among six identical branches; values outside 0 to 4 take the default branch.
     */
    public final int caseIndex;
    /**
     * Receives onProgress values capped at 1.0, and is asked isCancelled once per call.
     */
    public final Callback2 callback;
    public final w_2 holder;

    public Progress2Lambda(Callback2 callback, w_2 holder, int caseIndex) {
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
                    // Both arguments are taken as Number, so any boxed numeric type works; they
                    // are read as long before dividing.
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    // Progress is reported only for a positive total; for example, current 0 of
                    // total 0 reports nothing, while current 75 of total 300 reports 0.25.
                    if (total > 0) {
                        // The double cast makes this a floating-point division; a long division
                        // would give 0 whenever current is below total.
                        double fraction = current / (double) total;
                        // A current beyond total is capped; for example, 450 of 300 gives 1.5 and
                        // reports 1.0.
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    // Runs whether or not progress was reported, so a cancel request is seen even
                    // when the total is unknown.
                    if (((Callback2) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        // With no job stored yet, a cancel request is not acted on in this call.
                        if (job != null) {
                            // Passing null cancels the job without a specific cause.
                            job.cancel(null);
                        }
                    }
                    // Every branch returns the same shared result object.
                    return a0_2.a;
                }
            // Cases 1 to 4 and the default repeat case 0 step for step.
            case 1:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    if (((Callback2) this.callback).isCancelled()) {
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
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    if (((Callback2) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            case 3:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    if (((Callback2) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            case 4:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    if (((Callback2) this.callback).isCancelled()) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((w_2) this.holder).d;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return a0_2.a;
                }
            // The default branch also handles any caseIndex above 4 and any negative value.
            default:
                {
                    long current = ((Number) param0).longValue();
                    long total = ((Number) param1).longValue();
                    if (total > 0) {
                        double fraction = current / (double) total;
                        if (fraction > 1.0d) {
                            fraction = 1.0d;
                        }
                        ((Callback2) this.callback).onProgress(fraction);
                    }
                    if (((Callback2) this.callback).isCancelled()) {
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
