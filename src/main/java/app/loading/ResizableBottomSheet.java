/*
 * Bottom sheet dialog that opens fully expanded and resizes its window on every resume.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.Intrinsics;

import app.device.DeviceUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ResizableBottomSheet extends BottomSheetDialogFragment {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
		// State 3 is the expanded state, and skipping collapsed makes a dismiss drag hide the
		// sheet instead of stopping at the collapsed height.
		bottomSheetDialog.getBehavior().setState(3);
		bottomSheetDialog.getBehavior().setSkipCollapsed(true);
		return bottomSheetDialog;
	}


	@Override
	public void onResume() {
		super.onResume();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				Context requireContext = requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
					// Small screens use the full display width, others the bottomsheet_width
					// dimension; -1 makes the height match the parent. Applied on each resume, so
					// it follows the current display metrics.
					window.setLayout((DeviceUtils.isSmallScreen(requireContext) ? getResources().getDisplayMetrics().widthPixels : getResources().getDimensionPixelSize(R.dimen.bottomsheet_width)), -1);
			}
		}
	}

}
