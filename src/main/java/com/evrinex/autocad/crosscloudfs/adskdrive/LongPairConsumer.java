/*
 * Wraps a two-argument function and, when invoked with two numbers, converts each to a long, boxes
 * it and passes both to the wrapped function, returning a shared constant.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Forwards a pair of long values to the wrapped two-argument function.
public final class LongPairConsumer extends Lambda implements Function2 {
    /**
     * Selects a branch in invoke; both branches run the same steps.
     */
    public final int mode;
    public final Function2 consumer;

    public LongPairConsumer(Function2 consumer, int mode) {
        super(2);
        this.mode = mode;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                // Any Number is accepted, and longValue truncates, so a Double 2.9 arrives as 2.
                long first = ((Number) p1).longValue();
                long second = ((Number) p2).longValue();
                Function2 target = this.consumer;
                Long boxedFirst = first;
                Long boxedSecond = second;
                // The wrapped function's own result is not returned.
                target.invoke(boxedFirst, boxedSecond);
                return ao.a0_2.a;
            }
            default: {
                long first = ((Number) p1).longValue();
                long second = ((Number) p2).longValue();
                Function2 target = this.consumer;
                Long boxedFirst = first;
                Long boxedSecond = second;
                target.invoke(boxedFirst, boxedSecond);
                return ao.a0_2.a;
            }
        }
    }
}
