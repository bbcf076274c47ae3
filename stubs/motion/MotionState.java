// Stand-in for a Compose animation state under a given name: the modifier that applies its current motion to
// the content it moves.
package motion;

import androidx.compose.ui.Modifier;

public final class MotionState {
    public Modifier modifier = Modifier.Companion;

    public static Modifier getModifier(MotionState state) {
        return state.modifier;
    }
}
