// Stand-in for a UI library's state-rendering view under a given name: render draws a state; onNewStateListener,
// when set, hears each state after it is drawn.
package state;

import kotlin.jvm.functions.Function1;

public abstract class PickerView {
    public Function1 onNewStateListener;

    public abstract void render(PickerViewState state);
}
