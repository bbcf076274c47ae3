// Stand-in for a UI library's view state under a given name: the items a picker view shows and whether they load.
package state;

import java.util.List;

public final class PickerViewState {
    public final boolean isLoading;
    public final List<Object> items;

    public PickerViewState(boolean isLoading, List<Object> items) {
        this.isLoading = isLoading;
        this.items = items;
    }
}
