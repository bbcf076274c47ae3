/*
 * Two-argument callback whose action depends on index. Case 0 runs when a fragment changes: it
 * lists the simple class names of every fragment the manager holds, in order, and passes them to
 * the view model's onScreensChanged with true. Any other index is a Compose body that renders link
 * text with CanvasScreenHandler case 9, or skips when nothing has changed.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.collections.CollectionsKt;

import app.device.DeviceUtils;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FragmentNamesLambda extends Lambda implements Function2 {
    public final int index;
    public final FileManagerFragment fragment;

    public FragmentNamesLambda(FileManagerFragment fileManagerFragment, int index) {
        super(2);
        this.index = index;
        this.fragment = fileManagerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) obj;
                Fragment changedFragment = (Fragment) obj2;
                Intrinsics.checkNotNullParameter(fragmentManager, "fm");
                // The changed fragment is only null-checked; the code reads just the manager's
                // full list.
                Intrinsics.checkNotNullParameter(changedFragment, "<anonymous parameter 1>");
                List<Fragment> fragments = fragmentManager.getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                Iterable iterable = (Iterable) fragments;
                // The capacity is the collection's size when the input is a collection, and 10
                // otherwise. The names keep the manager's order, so [FileManagerFragment,
                // EditorFragment] gives ["FileManagerFragment", "EditorFragment"].
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    arrayList.add(((Fragment) item).getClass().getSimpleName());
                }
                this.fragment.getViewModel().onScreensChanged(arrayList, true);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // The changed bits are masked with 11, and a result of 2 together with getSkipping
                // lets the group be skipped. Example: changed 2 while skipping skips the group,
                // while changed 3 masks to 3 and renders.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    app.common.NumberField.renderLinkText(new CanvasScreenHandler(this.fragment, 9), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
