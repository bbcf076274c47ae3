/*
 * Contract that SplitDimensionPathValue implements; its getKeyframes throws instead of returning.
 */
package app.animation;

import i7.e_2;

import java.util.List;

public interface AnimatableValue {
    e_2 createValue();

    List getKeyframes();

    boolean isStatic();
}
