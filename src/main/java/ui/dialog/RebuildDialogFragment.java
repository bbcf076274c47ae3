/*
 * Base dialog fragment shaped by two constructor flags. onCreate switches phones to a full-screen
 * style. onStart applies the outside-touch cancel flag and, on large screens with wideLayout, sets
 * the window width from a dimension and caps its height. onViewCreated hooks inset padding onto
 * the window's root view.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.device.DeviceUtils;


import app.ui3.InsetsPaddingApplier;

import app.utils.CommonUtils;

public abstract class RebuildDialogFragment
extends DialogFragment {

    /**
     * Both flags are final and are read only in onStart.
     */
    public RebuildDialogFragment(boolean cancelableOnTouchOutside, boolean wideLayout) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        this.wideLayout = wideLayout;
    }

    public static final RebuildDialogFragmentCompanion Companion = new RebuildDialogFragmentCompanion();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Context context = this.requireContext();

        // setStyle has to run here in onCreate, before the dialog is created, for the style to
        // reach it; other devices keep the default style.
        if (DeviceUtils.isPhone(context)) {
            this.setStyle(0, R.style.RebuildTheme_FullScreenDialog);
        }
    }

    public final boolean cancelableOnTouchOutside;

    public final boolean wideLayout;

    /** dismissInternal: dismisses the dialog, allowing state loss when asked. */
    public final void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        }
        Dialog fullDialog = this.getDialog();
        // A missing dialog or window is tolerated, and sizing is then skipped.
        if (!(fullDialog == null || (window = fullDialog.getWindow()) == null)) {

            Context context = window.getContext();

            if (DeviceUtils.isLargeScreen(context) && this.wideLayout) {

                // The height is capped at 95% of the screen height and at 700dp
                int limitHeight = (int) TypedValue.applyDimension(1, 700.0f, window.getContext().getResources().getDisplayMetrics());
                int scaledHeight = (int) (window.getContext().getResources().getDisplayMetrics().heightPixels * 0.95);
                // Example: with density 2 and heightPixels 2000, limitHeight is 1400 and
                // scaledHeight is 1900, so maxHeight is 1400; at heightPixels 1200 it would be
                // 1140.
                int maxHeight = Math.min(scaledHeight, limitHeight);
                window.setLayout(
                        this.getResources().getDimensionPixelSize(R.dimen.feature_intro_dialog_width),
                        this.wideLayout ? maxHeight : -2
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Window window;
        super.onViewCreated(view, bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            View rootView = window.getDecorView().getRootView();
            // Registers InsetsPaddingApplier.INSTANCE.invoke as the insets callback on the decor
            // view's root, the same hook ThemedDialogFragment uses.
            CommonUtils.doOnApplyWindowInsets(rootView, InsetsPaddingApplier.INSTANCE::invoke);
        }
    }
}
