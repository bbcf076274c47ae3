// Renamed androidx.compose.animation.core.FiniteAnimationSpec, handing on to the real type.
package anim;

import androidx.compose.animation.core.FiniteAnimationSpec;

public interface FiniteSpec<T> extends FiniteAnimationSpec<T> {
}
