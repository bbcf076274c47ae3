/*
 * A one-argument function that ignores its argument and recomputes a combined value. Each call
 * fetches a value from each of two sources, passes both to a two-argument block, and hands the
 * block's result to the target. It is meant to be invoked whenever either source changes.
 */
package app.ui3;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CombineLiveDataLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in the constructor and in invoke. Every kind shown runs the same steps.
     */
    public final int kind;
    public final j0_2 target;
    public final Lambda block;
    public final k0_2 first;
    public final h0_2 second;

    public CombineLiveDataLambda(j0_2 target, Function2 block, k0_2 first, h0_2 second, int kind) {
        super(1);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = target;
                // The Function2 is cast to Lambda, so a block that is not a Lambda throws
                // ClassCastException here.
                this.block = (Lambda) block;
                this.first = first;
                this.second = second;
                break;
            default:
                this.target = target;
                this.block = (Lambda) block;
                this.first = first;
                this.second = second;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument obj is never read. Both sources are asked each time, so the block
                // always sees the latest pair of values, whichever source triggered the call.
                Object firstValue = this.first.e();
                Object secondValue = this.second.e();
                this.target.m(((Function2) this.block).invoke(firstValue, secondValue));
                return Unit.INSTANCE;
            }
            default: {
                Object firstValue = this.first.e();
                Object secondValue = this.second.e();
                this.target.m(((Function2) this.block).invoke(firstValue, secondValue));
                return Unit.INSTANCE;
            }
        }
    }
}
