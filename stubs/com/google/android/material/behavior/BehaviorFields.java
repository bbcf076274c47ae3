// Access to the private running-animation fields of two real Material behaviours
// (HideBottomViewOnScrollBehavior.currentAnimator, ExpandableTransformationBehavior.currentAnimation)
// that their animation-end listeners clear, set on the real objects.
package com.google.android.material.behavior;

import android.animation.AnimatorSet;
import android.view.ViewPropertyAnimator;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.reflect.Field;

public final class BehaviorFields {
    private BehaviorFields() {
    }

    public static void setCurrentAnimator(HideBottomViewOnScrollBehavior behavior, ViewPropertyAnimator animator) {
        set(HideBottomViewOnScrollBehavior.class, behavior, "currentAnimator", animator);
    }

    public static void setCurrentAnimation(ExpandableTransformationBehavior behavior, AnimatorSet animation) {
        set(ExpandableTransformationBehavior.class, behavior, "currentAnimation", animation);
    }

    private static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getSimpleName() + " has no field " + name, e);
        }
    }
}
