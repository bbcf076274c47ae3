/*
 * Packs thirty suppliers into one class, picking the body by the index given at construction and
 * casting the stored object to the type that case expects. Most cases supply a
 * ViewModelStoreOwner: either the parent or grandparent of the stored fragment, or the result of
 * invoking another supplier, which lets one provider wrap another. The remaining cases build a
 * coroutine context for an HTTP engine, build end-of-input parse messages, report a banner click
 * and launch a coroutine, unwrap a provider or a response, or describe a polymorphic serializer.
 */
package filepicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.pricing.BannerType;
import app.sketch.colors.SketchCallback;
import com.launchdarkly.sdk.android.h0_2;
import app.analytics.AnalyticsReporter;
import coroutines.ContinuationFactory;
import kotlinx.coroutines.CoroutineName;
import io.ktor.util.CoroutinesUtilsKt;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import io.ktor.client.engine.HttpClientEngine;
import app.filebrowser.DeleteItemDialogFragment;
import app.filebrowser.DuplicateItemDialogFragment;
import app.filebrowser.ErrorDialogFragment;
import app.filebrowser.FolderItemActionsFragment;
import app.filebrowser.NameBottomSheet;
import app.filebrowser.NewDrawingDialog;
import app.filebrowser.NewFileViewModel;
import app.filebrowser.ParentFragmentProvider;
import app.filebrowser.RemoveOfflineDialog;
import app.filebrowser.RenameItemDialogFragment;
import app.filebrowser.ViewModelOwnerProvider;
import app.cad.canvas.FragmentContextProvider;
import app.cloud.ui.IntroFragment;
import json.ExpectedToken;
import json.TokenReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.main.FileManagerFragment;
import app.events.BannerAction;
import responses.ResponseWrapper;
import search.ui.SearchDependencyProvider;
import up.BasePolymorphicSerializer;
import app.text.StringHelpers;

public final class DependencyProvider extends Lambda implements Function0 {
    public final int index;
    public final Object this$0;

    /**
     * i selects the case in invoke and obj is what that case casts and reads; a mismatch between
     * them is not caught here but throws ClassCastException on the first invoke.
     */
    public DependencyProvider(int i, Object obj) {
        super(0);
        this.index = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.this$0;
        switch (i) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so the parent-fragment cases may only be invoked while the fragment is
                // attached under a parent.
                Fragment parentFragment = ((FilePickerSourcesFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            case 1:
                return (ViewModelStoreOwner) ((FragmentContextProvider) obj).invoke();
            case 2:
                // Cases 2, 4, 7, 9, 13, 16, 17, 19 and 25 delegate to a nested DependencyProvider
                // and cast its result, so that nested provider must use an index whose case
                // returns a ViewModelStoreOwner, such as a parent-fragment case.
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 3:
                Fragment parentFragment2 = ((DeleteItemDialogFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment2, "requireParentFragment(...)");
                return parentFragment2;
            case 4:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 5:
                Fragment parentFragment3 = ((DuplicateItemDialogFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment3, "requireParentFragment(...)");
                return parentFragment3;
            case 6:
                // Goes two levels up, to the parent of the parent, so the NameBottomSheet must sit
                // under a child fragment that itself has a parent.
                Fragment parentFragment4 = ((NameBottomSheet) obj).requireParentFragment().requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment4, "requireParentFragment(...)");
                return parentFragment4;
            case 7:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 8:
                return (ViewModelStoreOwner) ((ParentFragmentProvider) obj).invoke();
            case 9:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 10:
                Fragment parentFragment5 = ((FolderItemActionsFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment5, "requireParentFragment(...)");
                return parentFragment5;
            case 11:
                NewFileViewModel newFileViewModel = (NewFileViewModel) obj;
                // Reports the buy-now banner click and the upgrade from the new-file button, then
                // launches a coroutine on the view model's scope built from the model and
                // BannerType.NEW_DRAWING; unlike the owner cases it returns Unit.
                AnalyticsReporter analyticsReporter = newFileViewModel.analyticsManager;
                BannerAction bannerAction = BannerAction.BUY_NOW;
                AnalyticsReporter.Companion analyticsCompanion = AnalyticsReporter.Companion;
                analyticsReporter.reportClick(bannerAction, null);
                analyticsReporter.reportProBannerUpgrade("Create New File - Fab Button");
                BannerType bannerType = BannerType.NEW_DRAWING;
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(newFileViewModel), null, 0, new androidx.lifecycle.j(newFileViewModel, bannerType, null, 7), 3);
                return Unit.INSTANCE;
            case 12:
                return (ViewModelStoreOwner) ((ViewModelOwnerProvider) obj).invoke();
            case 13:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 14:
                Fragment parentFragment6 = ((NewDrawingDialog) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment6, "requireParentFragment(...)");
                return parentFragment6;
            case 15:
                Fragment parentFragment7 = ((ErrorDialogFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment7, "requireParentFragment(...)");
                return parentFragment7;
            case 16:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 17:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 18:
                Fragment removeOfflineDialog = (RemoveOfflineDialog) obj;
                Fragment parentFragment8;
                // When the direct parent is a FileManagerFragment that parent is returned;
                // otherwise the grandparent is returned, whatever its type.
                if (removeOfflineDialog.requireParentFragment() instanceof FileManagerFragment) {
                    parentFragment8 = removeOfflineDialog.requireParentFragment();
                    Intrinsics.checkNotNull(parentFragment8);
                } else {
                    parentFragment8 = removeOfflineDialog.requireParentFragment().requireParentFragment();
                    Intrinsics.checkNotNull(parentFragment8);
                }
                return parentFragment8;
            case 19:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 20:
                Fragment parentFragment11 = ((RenameItemDialogFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment11, "requireParentFragment(...)");
                return parentFragment11;
            case 21:
                // The context is a SilentSupervisor plus the engine's dispatcher plus a
                // CoroutineName; with plus, right-hand elements replace left-hand ones of the same
                // key, so this dispatcher and name win over any in the supervisor context.
                kotlin.coroutines.CoroutineContext engineConfig = CoroutinesUtilsKt.SilentSupervisor(null);
                return engineConfig.plus(((HttpClientEngine) obj).getDispatcher()).plus(new CoroutineName("ktor-okhttp-context"));
            case 22:
                // Unlike case 23, the remaining input is appended without surrounding quotes.
                return "Unexpected end of input: yet to parse " + ((TokenReader) obj).remainingInput();
            case 23:
                // Same message as case 22 but built from the expected token's value, opened by the
                // quote inside the literal and closed by the quote character passed along.
                return StringHelpers.appendStringAndChar(new StringBuilder("Unexpected end of input: yet to parse '"), ((ExpectedToken) obj).value, '\'');
            case 24:
                Fragment parentFragment12 = ((IntroFragment) obj).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment12, "requireParentFragment(...)");
                return parentFragment12;
            case 25:
                return (ViewModelStoreOwner) ((DependencyProvider) obj).invoke();
            case 26:
                // Defers to a javax.inject.Provider, returning whatever its get yields at each
                // invoke.
                return ((javax.inject.Provider) obj).get();
            case 27:
                return (ViewModelStoreOwner) ((SearchDependencyProvider) obj).invoke();
            case 28:
                return ((ResponseWrapper) obj).content;
            default:
                // Any index outside 0 to 28 lands here and treats obj as a
                // BasePolymorphicSerializer, so a wrong index fails with ClassCastException rather
                // than returning something.
                BasePolymorphicSerializer basePolymorphicSerializer = (BasePolymorphicSerializer) obj;
                // Builds an open polymorphic descriptor named kotlinx.serialization.Polymorphic
                // with no type parameters and a SketchCallback as its element builder, then binds
                // it to the serializer's base class through withContext.
                SerialDescriptor describe = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new SketchCallback(27, basePolymorphicSerializer));
                ClassReference baseClass = basePolymorphicSerializer.baseClass;
                return ContextAwareKt.withContext(describe, baseClass);
        }
    }
}
