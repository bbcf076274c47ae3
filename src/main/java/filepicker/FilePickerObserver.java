/*
 * Three callbacks for the picker's sources screen, chosen by index: opening a source, filling the
 * sources list and showing an info banner. Opening a source pushes it onto the shared view model's
 * folderStack and then passes an ItemDataState for it to folderEvents.
 */
package filepicker;

import android.widget.TextView;

import app.cloud2.ItemDataState;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import app.analytics.ValueFlagEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapters.MultiTypeAdapter;

import java.util.List;

public final class FilePickerObserver extends Lambda implements Function1 {
    public final int index;
    public final FilePickerSourcesFragment this$0;

    public FilePickerObserver(FilePickerSourcesFragment filePickerSourcesFragment, int i) {
        super(1);
        this.index = i;
        this.this$0 = filePickerSourcesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        FilePickerSourcesFragment filePickerSourcesFragment = this.this$0;
        switch (i) {
            case 0:
                CloudStorageItem source = (CloudStorageItem) obj;
                Intrinsics.checkNotNullParameter(source, "source");
                FilePickerSourcesFragment.Companion companion = FilePickerSourcesFragment.Companion;
                FilePickerViewModel value = filePickerSourcesFragment.getVm();
                // Pushing here keeps folderStack non-empty; FilePickerViewModel.openFolder pops
                // before it pushes, and Stack.pop throws EmptyStackException on an empty stack.
                value.folderStack.add(source);
                value.folderEvents.m(new ValueFlagEvent(new ItemDataState(source)));
                return unit;
            case 1:
                List list = (List) obj;
                MultiTypeAdapter fileListAdapter = filePickerSourcesFragment.sourcesAdapter;
                // sourcesAdapter is assigned late; a list arriving before that throws
                // UninitializedPropertyAccessException instead of being dropped.
                if (fileListAdapter != null) {
                    fileListAdapter.submitSourcesList(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sourcesAdapter");
                throw null;
            default:
                Integer num = (Integer) obj;
                // A null value leaves the banner as it was; a non-null value is used as a resource
                // ID for setText(int) and makes the banner visible, and nothing here hides it
                // again.
                if (num != null) {
                    int intValue = num.intValue();
                    FilePickerSourcesFragment.Companion companion2 = FilePickerSourcesFragment.Companion;
                    TextView textView = filePickerSourcesFragment.getBinding().infoBanner;
                    Intrinsics.checkNotNull(textView);
                    textView.setVisibility(0);
                    textView.setText(intValue);
                }
                return unit;
        }
    }
}
