/*
 * Packs eleven different three-argument callbacks into one Function3 type. caseId is chosen at
 * construction, and the branch it selects casts the three arguments and the captured object to
 * that branch's own types. Composable branches (0, 7 and the default) use the composer passed in,
 * with start and end calls paired around remembered values. The other branches forward conflict
 * events, fragment changes, insets or flag values into the captured coroutine, deferred, fragment
 * or view model. A caseId whose types do not match its arguments fails with ClassCastException.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.layout.InsetsPaddingModifier;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.CompositionLocalMapInjectionElement;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cloud2.CloudMessageException;
import app.cloud2.ConflictEvent;

import app.drawing.DrawingViewModel;
import app.drawing.EditorFragment;

import app.filebrowser.FileDownloadViewModel;

import app.main.FileManagerFragment;

import filepicker.FilePickerSourcesCompanion;
import filepicker.FilePickerSourcesFragment;

import app.ui3.ViewPaddingState;

import app.cloud.ui.CloudSourcesViewModel;

import app.result.Result.Failure;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.drawing.open.u1_2;

import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function0;

public final class MultiCaseLambda extends Lambda implements Function3 {

    /**
     * Fixed for the object's lifetime; every call to invoke takes the same branch.
     */
    public final int caseId;

    // captured value
    public final Object captured;

    /**
     * super(3) declares an arity of three to the Kotlin Lambda base. captured must have the type
     * that the chosen branch casts it to.
     */
    public MultiCaseLambda(int caseId, Object captured) {
        super(3);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // This is the sentinel that rememberedValue returns for an unfilled slot. Cases 0 and 10
        // compare against it to detect first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        switch (caseId) {

            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                // This call pairs with endReplaceGroup before return, and both must run so the
                // composer's group nesting stays balanced.
                composer.startReplaceGroup(-1415685722);

                WindowInsets insets = (WindowInsets) captured;
                boolean invalid = composer.changed(insets);
                Object cached = composer.rememberedValue();
                // A new modifier is built on first composition, or when the captured insets object
                // reports as changed. Otherwise the stored instance is returned, so the modifier
                // keeps its identity across recompositions.
                if (invalid || cached == empty) {
                    cached = new InsetsPaddingModifier(insets);

                    composer.updateRememberedValue(cached);
                }
                InsetsPaddingModifier result = (InsetsPaddingModifier) cached;
                composer.endReplaceGroup();
                return result;
            }

            case 1: {
                CloudStorageVersion localVersion = (CloudStorageVersion) p1;
                CloudStorageVersion remoteVersion = (CloudStorageVersion) p2;
                NativeConflictResolutionCallback resolutionCallback = (NativeConflictResolutionCallback) p3;

                // These checks throw before the continuation is touched, so a null argument never
                // resumes it.
                Intrinsics.checkNotNullParameter(localVersion, "localVersion");
                Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
                Intrinsics.checkNotNullParameter(resolutionCallback, "resolutionCallback");
                ((kotlin.coroutines.Continuation) captured).resumeWith(new ConflictEvent(localVersion, remoteVersion, resolutionCallback));
                return Unit.INSTANCE;
            }

            case 2: {
                CloudStorageVersion version1 = (CloudStorageVersion) p1;
                CloudStorageVersion version2 = (CloudStorageVersion) p2;
                NativeConflictResolutionCallback callback = (NativeConflictResolutionCallback) p3;

                // The versions and the callback are only null-checked here; none of them is used.
                Intrinsics.checkNotNullParameter(version1, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(version2, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(callback, "<anonymous parameter 2>");
                ((kotlinx.coroutines.CompletableDeferred) captured).complete(new Failure(new CloudMessageException("conflict on creating new context")));
                return Unit.INSTANCE;
            }

            case 3: {
                FragmentManager fm = (FragmentManager) p1;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) p2;
                Bundle bundle = (Bundle) p3;
                Intrinsics.checkNotNullParameter(fm, "fm");
                // Only the manager and the fragment are checked; the bundle may be null and is not
                // read.
                Intrinsics.checkNotNullParameter(fragment, "<anonymous parameter 1>");

                // One simple class name is collected per fragment, in the manager's order, and
                // duplicates are kept. Example: two EditorFragment instances give two
                // "EditorFragment" entries.
                List fragments = fm.getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                Iterable fragmentIterable = (Iterable) fragments;
                Collection names = new ArrayList(bo.o_2.q0(fragmentIterable, 10));
                for (Object item : fragmentIterable) {
                    androidx.fragment.app.Fragment it = (androidx.fragment.app.Fragment) item;
                    names.add(it.getClass().getSimpleName());
                }
                ((FileManagerFragment) captured).getViewModel().onScreensChanged(
                        (ArrayList) names, false);
                return Unit.INSTANCE;
            }

            case 4: {
                View sourcesList = (View) p1;
                WindowInsetsCompat insets = (WindowInsetsCompat) p2;
                ViewPaddingState padding = (ViewPaddingState) p3;

                Intrinsics.checkNotNullParameter(sourcesList, "sourcesList");
                Intrinsics.checkNotNullParameter(insets, "insets");
                Intrinsics.checkNotNullParameter(padding, "padding");

                // The view that gets padded comes from the fragment's binding, not from the
                // sourcesList argument, which only has to be non-null.
                FilePickerSourcesFragment fragment = (FilePickerSourcesFragment) captured;
                FilePickerSourcesCompanion companion = FilePickerSourcesFragment.Companion;
                View sourcesList2 = fragment.getBinding().sourcesList;
                Intrinsics.checkNotNullExpressionValue(sourcesList2, "sourcesList");
                // Example: a stored bottom of 16 plus a system inset of 48 sets bottom padding to
                // 64 px, while left, top and right keep their current values. Starting from the
                // stored bottom rather than getPaddingBottom keeps repeated inset passes from
                // adding up.
                int space = padding.bottom + insets.getSystemWindowInsetBottom();
                sourcesList2.setPadding(sourcesList2.getPaddingLeft(), sourcesList2.getPaddingTop(), sourcesList2.getPaddingRight(), space);
                return Unit.INSTANCE;
            }

            case 5: {
                CloudStorageVersion version1_ = (CloudStorageVersion) p1;
                CloudStorageVersion version2_ = (CloudStorageVersion) p2;
                NativeConflictResolutionCallback callback_ = (NativeConflictResolutionCallback) p3;

                Intrinsics.checkNotNullParameter(version1_, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(version2_, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(callback_, "<anonymous parameter 2>");
                // All three arguments are dropped after the checks; the view model handles the
                // conflict with its own state.
                FileDownloadViewModel.handleConflict((FileDownloadViewModel) captured);
                return Unit.INSTANCE;
            }

            case 6: {
                w1.a0_2 measurable1 = (w1.a0_2) p1;
                w1.x_2 measurable2 = (w1.x_2) p2;
                // Only the packed long field a of the third argument is used.
                long constraints = ((s2.a_2) p3).a;

                w1.e0_2 placeable = measurable2.p(constraints);
                // When measurable1.R() is false, the placeable's d and e are always packed. When
                // it is true, they are packed only while the captured state's d value is TRUE;
                // otherwise the size is 0L.
                long size = measurable1.R()
                        ? ((Boolean) ((x.t0_2) captured).d.getValue()).booleanValue() ? lf.a_2.a(placeable.d, placeable.e) : 0L
                        : lf.a_2.a(placeable.d, placeable.e);
                // The high 32 bits are passed first and the low 32 bits, masked with 4294967295L,
                // second. Example: a high half of 100 and a low half of 40 give 100 and 40, and 0L
                // gives 0 and 0.
                return measurable1.s((int) (size >> 32), (int) (size & 4294967295L), kotlin.collections.MapsKt.emptyMap(), new DraftingSettingsViewModel(placeable, 7));
            }

            case 7: {
                androidx.compose.runtime.Composer layoutComposer = ((u1_2) p1).a;
                androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                // The hash is read from the content composer but written through layoutComposer
                // below.
                int compositeKeyHash = content.getCompoundKeyHash();

                androidx.compose.ui.Modifier modifier1 = (androidx.compose.ui.Modifier) captured;
                // Only a modifier other than Modifier.Companion is combined with a
                // CompositionLocalMapInjectionElement of content.m(). Modifier.Companion passes through
                // unchanged.
                if (modifier1 != androidx.compose.ui.Modifier.Companion) {
                    modifier1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(content, new CompositionLocalMapInjectionElement(content.getCurrentCompositionLocalMap()).then(modifier1));
                }
                // This group key brackets the node updates and must pair with endReplaceableGroup.
                layoutComposer.startReplaceableGroup(509942095);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                n0.d_2.O(modifier1, layoutComposer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                kotlin.jvm.functions.Function2 block = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The hash is written while the node is being inserted, or when the remembered
                // value differs from it. An unchanged hash therefore skips qo.i_2.t on
                // recomposition.
                if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), compositeKeyHash)) {
                    qo.i_2.t(compositeKeyHash, layoutComposer, compositeKeyHash, block);
                }
                layoutComposer.endReplaceableGroup();
                return Unit.INSTANCE;
            }

            case 8: {
                Boolean value = (Boolean) p1;
                Boolean visible = (Boolean) p2;
                Boolean enabled = (Boolean) p3;

                CloudSourcesViewModel viewModel = (CloudSourcesViewModel) captured;
                // getClass only throws NullPointerException when captured is null; no view model
                // state is read.
                viewModel.getClass();
                // The result is true only for (TRUE, TRUE, FALSE). A null in any position gives
                // false; for example, (TRUE, TRUE, null) is false.
                return Intrinsics.areEqual(value, Boolean.TRUE) && Intrinsics.areEqual(visible, Boolean.TRUE) && Intrinsics.areEqual(enabled, Boolean.FALSE);
            }

            case 9: {
                FragmentManager fragmentManager = (FragmentManager) p1;
                androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) p2;
                Bundle savedState = (Bundle) p3;

                Intrinsics.checkNotNullParameter(fragmentManager, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(f, "f");

                DrawingViewModel editorViewModel = ((EditorFragment) captured).getEditorViewModel();
                // The tag may be null, and isDrawingFileNamed receives it before the null test.
                // Only a non-null tag that isDrawingFileNamed rejects reaches the update below.
                String tag = f.getTag();
                if (!DrawingViewModel.isDrawingFileNamed(tag) && tag != null) {
                    ((androidx.collection.ArraySet) editorViewModel.traceSettingsState.getValue()).add(tag);
                    // postValue may be called from any thread and delivers the value later on the
                    // main thread.
                    editorViewModel.paperChangedLive.postValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            // Any unlisted caseId also lands here and casts captured to Function0.
            case 10:
            default: {
                androidx.compose.ui.Modifier receiver = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                Object emptyValue = empty;

                androidx.compose.runtime.Composer currentComposer = composer;
                currentComposer.startReplaceGroup(-756081143);
                // The indication read from the composition local decides whether this slot has to
                // remember its own interaction source.
                androidx.compose.foundation.Indication indicationNodeFactory = (androidx.compose.foundation.Indication) currentComposer.consume(androidx.compose.foundation.IndicationKt.getLocalIndication());
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = null;
                // An IndicationNodeFactory gets a null interaction source. Each branch still opens
                // its own group key, so the two shapes stay distinct in the slot table.
                if (indicationNodeFactory instanceof androidx.compose.foundation.IndicationNodeFactory) {
                    currentComposer.startReplaceGroup(617140216);
                    currentComposer.endReplaceGroup();
                } else {
                    currentComposer.startReplaceGroup(617248189);
                    Object cached = currentComposer.rememberedValue();
                    // The source is created on first composition and then reused. Unlike case 0
                    // there is no changed-input check, so it lives as long as this slot does.
                    if (cached == emptyValue) {
                        cached = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        currentComposer.updateRememberedValue(cached);
                    }
                    interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) cached;
                    currentComposer.endReplaceGroup();
                }
                Function0 onClick = (Function0) captured;
                androidx.compose.ui.Modifier it = androidx.compose.foundation.a_2.b(androidx.compose.ui.Modifier.Companion, interactionSource, indicationNodeFactory, true, null, onClick);
                currentComposer.endReplaceGroup();
                return it;
            }
        }
    }
}
