package ui.scroll2;

import anim.FloatAnimationSpec;

public interface ScrollEffect {
    public static final ScrollDefaults DEFAULTS = ScrollDefaults.INSTANCE;

    // Zero when the item is fully visible or spans the whole container,
    // otherwise the shorter scroll that aligns one of its edges.
    default float computeOffset(float offset, float size, float containerSize) {
        DEFAULTS.getClass();
        float end = size + offset;
        if (offset >= 0.0f && end <= containerSize || offset < 0.0f && end > containerSize) {
            return 0.0f;
        }
        // Example: offset -20, size 50, container 100 gives end 30 and overflow -70; the offset
        // has the smaller magnitude, so the result is -20.
        float abs = Math.abs(offset);
        float overflow = end - containerSize;
        // On a tie the overflow wins.
        return abs < Math.abs(overflow) ? offset : overflow;
    }

    default FloatAnimationSpec getSpringSpec() {
        DEFAULTS.getClass();
        return ScrollDefaults.DEFAULT_SPRING;
    }
}
