package palette;

import androidx.fragment.app.FragmentManager;

import app.loading.ResizableBottomSheet;

/**
 * A palette page shown as a sheet over the palette that opens it: present shows it, and
 * navigateBack closes it and returns to that palette.
 */
public abstract class BasePaletteFragment extends ResizableBottomSheet {

    public final void present(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    public final void navigateBack() {
        dismiss();
    }
}
