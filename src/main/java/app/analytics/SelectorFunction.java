/*
 * A single Function1 class acts as two property getters, told apart by selector. plcCodeGetter and
 * inputSourceValueGetter are shared instances, each built with arity 1.
 */
package app.analytics;

import com.evrinex.autocad.services.entitlements.model.Subscription;

import app.input.InputSourceType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectorFunction extends Lambda implements Function1 {
    public static final SelectorFunction plcCodeGetter = new SelectorFunction(1, 0);
    public static final SelectorFunction inputSourceValueGetter = new SelectorFunction(1, 1);
    public final int selector;

    /**
     * arity goes to Lambda and stays 1 to match Function1's single argument.
     */
    public SelectorFunction(int arity, int selector) {
        super(arity);
        this.selector = selector;
    }

    // Selector 0 reads a subscription's PLC code, any other reads an input source's value.
    @Override
    public final Object invoke(Object item) {
        switch (selector) {
            case 0:
                {
                    // A selector-0 instance throws ClassCastException on anything but a
                    // Subscription, so pair each instance with items of the matching type.
                    Subscription subscription = (Subscription) item;
                    return subscription.getPlcCode();
                }
            default:
                {
                    // The same rule holds here, since non-InputSourceType items fail this cast.
                    InputSourceType inputSource = (InputSourceType) item;
                    return inputSource.value;
                }
        }
    }
}
