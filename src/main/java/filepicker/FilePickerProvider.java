/*
 * Two suppliers for the picker dialog, chosen by index: index 0 returns the dialog itself, any
 * other index returns its viewModelFactory.
 */
package filepicker;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePickerProvider extends Lambda implements Function0 {
    public final int index;
    public final FilePickerDialogFragment this$0;

    public FilePickerProvider(FilePickerDialogFragment filePickerDialogFragment, int i) {
        super(0);
        this.index = i;
        this.this$0 = filePickerDialogFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        FilePickerDialogFragment filePickerDialogFragment = this.this$0;
        switch (i) {
            case 0:
                return filePickerDialogFragment;
            default:
                ViewModelFactory viewModelFactory = filePickerDialogFragment.viewModelFactory;
                // viewModelFactory is assigned after construction; reading it before that throws
                // UninitializedPropertyAccessException rather than returning null.
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
