// Stand-in for Compose Material's ModalBottomSheetValue under a short name, in its order (a Hidden, b Expanded,
// c HalfExpanded); real() gives the library's value.
package k0;

import androidx.compose.material.ModalBottomSheetValue;

public enum x0_2 {
    a(ModalBottomSheetValue.Hidden),
    b(ModalBottomSheetValue.Expanded),
    c(ModalBottomSheetValue.HalfExpanded);

    private final ModalBottomSheetValue value;

    x0_2(ModalBottomSheetValue value) {
        this.value = value;
    }

    public ModalBottomSheetValue real() {
        return value;
    }
}
