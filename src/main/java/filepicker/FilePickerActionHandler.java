/*
 * Five callbacks for the picker dialog in one class, chosen by index: show a snackbar, return a
 * chosen destination folder as a fragment result under one of two request keys and close, or set
 * the primary button's enabled state or visibility from a Boolean. Each case casts its single
 * argument to the type it needs and returns Unit.
 */
package filepicker;

import android.view.View;

import androidx.core.os.BundleKt;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.format.BoolFormat;
import app.utils.CommonUtils;

public final class FilePickerActionHandler extends Lambda implements Function1 {
    public final int index;
    public final FilePickerDialogFragment this$0;

    public FilePickerActionHandler(FilePickerDialogFragment filePickerDialogFragment, int i) {
        super(1);
        this.index = i;
        this.this$0 = filePickerDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        int i2 = 0;
        Unit unit = Unit.INSTANCE;
        FilePickerDialogFragment filePickerDialogFragment = this.this$0;
        switch (i) {
            case 0:
                int intValue = ((Number) obj).intValue();
                FilePickerFactory companion = FilePickerDialogFragment.Companion;
                CommonUtils.showSnackbarSimple(filePickerDialogFragment.getBinding().fileBrowserFragmentContainer, intValue, null, null, 30);
                return unit;
            case 1:
                CloudStorageItem item = (CloudStorageItem) obj;
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("DESTINATION_FOLDER_KEY", item);
                // Cases 1 and 2 differ only in the request key: both put the item under
                // DESTINATION_FOLDER_KEY, set the result on the dialog before dismissing it, and
                // pass false for both dismiss flags.
                BoolFormat.setFragmentResult(BundleKt.bundleOf(pairs), filePickerDialogFragment, "MOVE_REQUEST_KEY");
                filePickerDialogFragment.dismissWithResult(false, false);
                return unit;
            case 2:
                Pair[] pairs2 = new Pair[1];
                pairs2[0] = new Pair("DESTINATION_FOLDER_KEY", (CloudStorageItem) obj);
                BoolFormat.setFragmentResult(BundleKt.bundleOf(pairs2), filePickerDialogFragment, "INSERT_EXTERNAL_FILE_REQUEST_KEY");
                filePickerDialogFragment.dismissWithResult(false, false);
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                FilePickerFactory companion2 = FilePickerDialogFragment.Companion;
                View view = filePickerDialogFragment.getBinding().primaryButton;
                // checkNotNull throws NullPointerException on a null Boolean, so the value handed
                // in must never be null.
                Intrinsics.checkNotNull(bool);
                view.setEnabled(bool.booleanValue());
                return unit;
            default:
                Boolean bool2 = (Boolean) obj;
                FilePickerFactory companion3 = FilePickerDialogFragment.Companion;
                View view2 = filePickerDialogFragment.getBinding().primaryButton;
                Intrinsics.checkNotNullExpressionValue(view2, "move");
                Intrinsics.checkNotNull(bool2);
                // false gives 8 (GONE), true leaves 0 (VISIBLE), so a hidden button takes no space
                // in the actions row.
                if (!bool2.booleanValue()) {
                    i2 = 8;
                }
                view2.setVisibility(i2);
                return unit;
        }
    }
}
