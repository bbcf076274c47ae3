// Renamed androidx.lifecycle.SavedStateHandleController (e = its handle), handing on to the real
// controller, which is what the view model's tag holds (see i1_2.G).
package androidx.lifecycle;

public final class b1_2 {
    final SavedStateHandleController controller;
    /** getHandle */
    public final SavedStateHandle e;

    b1_2(SavedStateHandleController controller) {
        this.controller = controller;
        this.e = controller.getHandle();
    }
}
