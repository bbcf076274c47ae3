/*
 * Packs many unrelated zero-argument callbacks into one Function0. The constructor stores an
 * integer selector and two opaque operands, and invoke switches on the selector, casts the
 * operands to the types that branch expects, and runs it. Most branches resolve a
 * ViewModelProvider.Factory for a fragment: they prefer the default factory of the owner held in a
 * Lazy and otherwise use the fragment's own. The remaining branches update a state object,
 * complete a deferred with a success result, fill a cached value once, walk a packed set, open
 * shared preferences with a listener, or build an error message. Each selector must be paired with
 * operands of the types its branch casts to, or invoke throws ClassCastException.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.canvas.tasks.LegalDialogFragment;
import app.canvas.tasks.TraceActionsFragment;
import app.canvas.tasks.TraceContributorsFragment2;
import app.canvas.tasks.TraceListFragment;
import app.canvas.tasks.TraceRemoveDialogFragment;
import app.canvas.tasks.TraceSettingsFragment2;
import app.layers.RenamePaletteItemFragment;
import app.canvas.tasks.ImportMarkupPdfDialogFragment;
import app.filebrowser.DeleteItemDialogFragment;
import app.filebrowser.DuplicateItemDialogFragment;
import app.filebrowser.ErrorDialogFragment;
import app.filebrowser.FolderFragment;
import app.filebrowser.FolderItemActionsFragment;
import app.filebrowser.ImagePreviewDialogFragment;
import app.filebrowser.NameBottomSheet;
import app.filebrowser.NewDrawingDialog;
import app.filebrowser.RemoveOfflineDialog;
import app.filebrowser.RenameItemDialogFragment;
import app.main.AllFileAccessDialogFragment;
import app.main.LogoutDialogFragment;
import filepicker.FilePickerSourcesFragment;
import app.preferences2.PreferenceStorage;
import kotlin.Lazy;
import app.core.Unit;
import com.evrinex.autocad.crosscloudfs.core.FileContext;
import ixvarex.IxvaRexDialog;
import app.result.Result.Success;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * All three fields are final, so an instance runs the same branch on every invoke. Invoking it
 * again re-runs that branch's side effects.
 */
public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have explicit cases, and every other
     * value, negative ones included, reaches the default branch.
     */
    public final int variant;
    /**
     * Its expected type depends on variant: the fragment in the factory branches, the Context in
     * case 15, the deferred in case 11, and so on.
     */
    public final Object first;
    /**
     * In the factory branches this is a Lazy whose value must be a ViewModelStoreOwner. Elsewhere
     * it is the branch-specific partner of first.
     */
    public final Object second;

    /**
     * The argument order is (first, variant, second), not selector first. Swapping the operands
     * still compiles and only fails at invoke time with a cast error.
     */
    public SwitchLambda(Object first, int variant, Object second) {
        // Arity 0 matches Function0, so the Lambda base reports zero parameters.
        super(0);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns a ViewModelProvider.Factory from the factory branches, Unit from the side-effect
     * branches, SharedPreferences from case 15 and a String from the default, so callers must cast
     * the result to match the variant.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Operands are cast on every invoke, so a wrong pairing is only detected here and
                // not at construction.
                PaletteColorListFragment fragment = (PaletteColorListFragment) this.first;
                Lazy backStackEntry$delegate = (Lazy) this.second;
                // getValue forces the Lazy. If resolving the owner throws, the exception
                // propagates out of invoke and no fallback is tried.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) backStackEntry$delegate.getValue();
                // Owners that do not offer a default factory give null here rather than failing.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // The owner's factory wins and the fragment's own default is the fallback. For
                // example, if the owner is a plain ViewModelStoreOwner, factoryOwner and factory
                // are both null and the fragment's factory is returned.
                return factory == null ? fragment.getDefaultViewModelProviderFactory() : factory;
            case 1:
                // Same resolution as case 0, for a different fragment type. No helper is shared,
                // so a change to the fallback rule has to be repeated in every factory case.
                SysVarListFragment fragment2 = (SysVarListFragment) this.first;
                Lazy backStackEntry$delegate2 = (Lazy) this.second;
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) backStackEntry$delegate2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                ViewModelProvider.Factory factory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                return factory2 == null ? fragment2.getDefaultViewModelProviderFactory() : factory2;
            case 2:
                TraceContributorsFragment2 fragment3 = (TraceContributorsFragment2) this.first;
                Lazy backStackEntry$delegate3 = (Lazy) this.second;
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) backStackEntry$delegate3.getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                ViewModelProvider.Factory factory3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                return factory3 == null ? fragment3.getDefaultViewModelProviderFactory() : factory3;
            case 3:
                TraceRemoveDialogFragment fragment4 = (TraceRemoveDialogFragment) this.first;
                Lazy backStackEntry$delegate4 = (Lazy) this.second;
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) backStackEntry$delegate4.getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                ViewModelProvider.Factory factory4 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelProviderFactory() : null;
                return factory4 == null ? fragment4.getDefaultViewModelProviderFactory() : factory4;
            case 4:
                ImportMarkupPdfDialogFragment fragment5 = (ImportMarkupPdfDialogFragment) this.first;
                // Same owner lookup as its neighbours; only the local names differ.
                Lazy lazy = (Lazy) this.second;
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                ViewModelProvider.Factory factory5 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelProviderFactory() : null;
                return factory5 == null ? fragment5.getDefaultViewModelProviderFactory() : factory5;
            case 5:
                TraceListFragment fragment6 = (TraceListFragment) this.first;
                Lazy backStackEntry$delegate5 = (Lazy) this.second;
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) backStackEntry$delegate5.getValue();
                HasDefaultViewModelProviderFactory factoryOwner6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                ViewModelProvider.Factory factory6 = factoryOwner6 != null ? factoryOwner6.getDefaultViewModelProviderFactory() : null;
                return factory6 == null ? fragment6.getDefaultViewModelProviderFactory() : factory6;
            case 6:
                LegalDialogFragment fragment7 = (LegalDialogFragment) this.first;
                Lazy lazy2 = (Lazy) this.second;
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) lazy2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                ViewModelProvider.Factory factory7 = factoryOwner7 != null ? factoryOwner7.getDefaultViewModelProviderFactory() : null;
                return factory7 == null ? fragment7.getDefaultViewModelProviderFactory() : factory7;
            case 7:
                RenamePaletteItemFragment fragment8 = (RenamePaletteItemFragment) this.first;
                Lazy backStackEntry$delegate6 = (Lazy) this.second;
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) backStackEntry$delegate6.getValue();
                HasDefaultViewModelProviderFactory factoryOwner8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                ViewModelProvider.Factory factory8 = factoryOwner8 != null ? factoryOwner8.getDefaultViewModelProviderFactory() : null;
                return factory8 == null ? fragment8.getDefaultViewModelProviderFactory() : factory8;
            case 8:
                TraceActionsFragment fragment9 = (TraceActionsFragment) this.first;
                Lazy backStackEntry$delegate7 = (Lazy) this.second;
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) backStackEntry$delegate7.getValue();
                HasDefaultViewModelProviderFactory factoryOwner9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                ViewModelProvider.Factory factory9 = factoryOwner9 != null ? factoryOwner9.getDefaultViewModelProviderFactory() : null;
                return factory9 == null ? fragment9.getDefaultViewModelProviderFactory() : factory9;
            case 9:
                TraceSettingsFragment2 fragment10 = (TraceSettingsFragment2) this.first;
                Lazy backStackEntry$delegate8 = (Lazy) this.second;
                ViewModelStoreOwner owner10 = (ViewModelStoreOwner) backStackEntry$delegate8.getValue();
                HasDefaultViewModelProviderFactory factoryOwner10 = owner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner10 : null;
                ViewModelProvider.Factory factory10 = factoryOwner10 != null ? factoryOwner10.getDefaultViewModelProviderFactory() : null;
                return factory10 == null ? fragment10.getDefaultViewModelProviderFactory() : factory10;
            case 10:
                k0.k_2 state = (k0.k_2) this.first;
                Object targetValue = this.second;
                k0.i_2 animationHandle = state.m;
                // c maps the target to a float, and NaN is treated as having no offset. In that
                // case the holder is left untouched, but the target is still recorded by the f
                // call below.
                float offset = state.d().c(targetValue);
                if (!Float.isNaN(offset)) {
                    k0.k_2 animationHolder = animationHandle.a;
                    // Only when the offset is a number, the holder receives it in i and zero in j,
                    // and the state then gets g(null).
                    animationHolder.i.i(offset);
                    animationHolder.j.i(0.0f);
                    state.g(null);
                }
                // Runs on both paths, so the target is stored even when c returned NaN.
                state.f(targetValue);
                return Unit.INSTANCE;
            // complete on a CompletableDeferred returns false and changes nothing if the deferred
            // was already completed, so a second invoke does not replace the first result. The
            // Boolean is discarded and Unit is returned either way.
            case 11:
                ((kotlinx.coroutines.CompletableDeferred) this.first).complete(new Success((FileContext) this.second));
                return Unit.INSTANCE;
            case 12:
                mu.c_2 cachedFactory = (mu.c_2) this.first;
                org.koin.core.instance.InstanceContext context = (org.koin.core.instance.InstanceContext) this.second;
                // Fills b only while it is null, so a(context) runs once as long as it returns
                // non-null. A null result leaves b empty, and the next invoke calls a again.
                if (cachedFactory.b == null) {
                    cachedFactory.b = cachedFactory.a(context);
                }
                return Unit.INSTANCE;
            case 13:
                u.a0_2 objectSet = (u.a0_2) this.first;
                final n0.s_2 itemCollector = (n0.s_2) this.second;
                Object[] elements = objectSet.b;
                long[] metadata = objectSet.a;
                // length is the index of the last word visited. With metadata.length 3 it is 1, so
                // words 0 and 1 are read and the final word never is. Fewer than two words makes
                // it negative and skips the walk entirely.
                int length = metadata.length - 2;
                // Visit every occupied slot; each metadata word holds eight one-byte slot markers.
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long word = metadata[i];
                        // Words whose masked value equals the constant are skipped whole; only the
                        // other words have their bytes examined slot by slot.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // Eight slots per word, except on the last visited word. For i <
                            // length, i - length is negative, its complement is non-negative, and
                            // the unsigned shift gives 0, so 8. For i == length, ~0 is -1, the
                            // shift gives 1, so 7.
                            int slotCount = 8 - ((~(i - length)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128, that is one with its top bit clear, marks
                                // a slot whose element is handed to w.
                                if ((255 & word) < 128) {
                                    // The element index is the word number times eight plus the
                                    // slot. For example, word 2 slot 5 reads elements[21].
                                    itemCollector.w(elements[(i << 3) + slot]);
                                }
                                // The shift brings the next slot's byte into the low eight bits.
                                // Sign extension does not matter because only the low byte is
                                // tested.
                                word >>= 8;
                            }
                            // A short slot count only occurs on the last word, so this ends the
                            // walk. If that word was skipped by the test above, the i == length
                            // check below ends it instead.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Another factory branch, placed between non-factory cases. Factory selectors are
                // not contiguous, and a new variant needs its own case label, since unlisted
                // numbers fall into the default message branch.
                IxvaRexDialog fragment11 = (IxvaRexDialog) this.first;
                Lazy backStackEntry$delegate9 = (Lazy) this.second;
                ViewModelStoreOwner owner11 = (ViewModelStoreOwner) backStackEntry$delegate9.getValue();
                HasDefaultViewModelProviderFactory factoryOwner11 = owner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner11 : null;
                ViewModelProvider.Factory factory11 = factoryOwner11 != null ? factoryOwner11.getDefaultViewModelProviderFactory() : null;
                return factory11 == null ? fragment11.getDefaultViewModelProviderFactory() : factory11;
            case 15:
                Context receiver = (Context) this.first;
                PreferenceStorage storage = (PreferenceStorage) this.second;
                // Mode 0 is Context.MODE_PRIVATE. Each invoke fetches the preferences and
                // registers the listener again.
                SharedPreferences sharedPreferences = receiver.getSharedPreferences("autocad", 0);
                // SharedPreferences holds change listeners only weakly, so storage must keep
                // preferenceListener referenced for callbacks to keep arriving.
                sharedPreferences.registerOnSharedPreferenceChangeListener(storage.preferenceListener);
                // Returns the preferences object itself, not Unit, so the caller gets the instance
                // the listener is attached to.
                return sharedPreferences;
            case 16:
                LogoutDialogFragment fragment12 = (LogoutDialogFragment) this.first;
                Lazy backStackEntry$delegate10 = (Lazy) this.second;
                ViewModelStoreOwner owner12 = (ViewModelStoreOwner) backStackEntry$delegate10.getValue();
                HasDefaultViewModelProviderFactory factoryOwner12 = owner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner12 : null;
                ViewModelProvider.Factory factory12 = factoryOwner12 != null ? factoryOwner12.getDefaultViewModelProviderFactory() : null;
                return factory12 == null ? fragment12.getDefaultViewModelProviderFactory() : factory12;
            case 17:
                AllFileAccessDialogFragment fragment13 = (AllFileAccessDialogFragment) this.first;
                Lazy backStackEntry$delegate11 = (Lazy) this.second;
                ViewModelStoreOwner owner13 = (ViewModelStoreOwner) backStackEntry$delegate11.getValue();
                // instanceof is false for null, so a Lazy that yields null also lands on the
                // fragment's factory rather than failing here.
                HasDefaultViewModelProviderFactory factoryOwner13 = owner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner13 : null;
                ViewModelProvider.Factory factory13 = factoryOwner13 != null ? factoryOwner13.getDefaultViewModelProviderFactory() : null;
                return factory13 == null ? fragment13.getDefaultViewModelProviderFactory() : factory13;
            case 18:
                FilePickerSourcesFragment fragment14 = (FilePickerSourcesFragment) this.first;
                Lazy backStackEntry$delegate12 = (Lazy) this.second;
                ViewModelStoreOwner owner14 = (ViewModelStoreOwner) backStackEntry$delegate12.getValue();
                HasDefaultViewModelProviderFactory factoryOwner14 = owner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner14 : null;
                ViewModelProvider.Factory factory14 = factoryOwner14 != null ? factoryOwner14.getDefaultViewModelProviderFactory() : null;
                return factory14 == null ? fragment14.getDefaultViewModelProviderFactory() : factory14;
            case 19:
                DeleteItemDialogFragment fragment15 = (DeleteItemDialogFragment) this.first;
                Lazy backStackEntry$delegate13 = (Lazy) this.second;
                ViewModelStoreOwner owner15 = (ViewModelStoreOwner) backStackEntry$delegate13.getValue();
                HasDefaultViewModelProviderFactory factoryOwner15 = owner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner15 : null;
                ViewModelProvider.Factory factory15 = factoryOwner15 != null ? factoryOwner15.getDefaultViewModelProviderFactory() : null;
                return factory15 == null ? fragment15.getDefaultViewModelProviderFactory() : factory15;
            case 20:
                DuplicateItemDialogFragment fragment16 = (DuplicateItemDialogFragment) this.first;
                Lazy backStackEntry$delegate14 = (Lazy) this.second;
                ViewModelStoreOwner owner16 = (ViewModelStoreOwner) backStackEntry$delegate14.getValue();
                HasDefaultViewModelProviderFactory factoryOwner16 = owner16 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner16 : null;
                ViewModelProvider.Factory factory16 = factoryOwner16 != null ? factoryOwner16.getDefaultViewModelProviderFactory() : null;
                // Both paths give a ViewModelProvider.Factory, although invoke declares Object.
                return factory16 == null ? fragment16.getDefaultViewModelProviderFactory() : factory16;
            case 21:
                NameBottomSheet fragment17 = (NameBottomSheet) this.first;
                Lazy backStackEntry$delegate15 = (Lazy) this.second;
                ViewModelStoreOwner owner17 = (ViewModelStoreOwner) backStackEntry$delegate15.getValue();
                HasDefaultViewModelProviderFactory factoryOwner17 = owner17 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner17 : null;
                ViewModelProvider.Factory factory17 = factoryOwner17 != null ? factoryOwner17.getDefaultViewModelProviderFactory() : null;
                return factory17 == null ? fragment17.getDefaultViewModelProviderFactory() : factory17;
            case 22:
                FolderFragment fragment18 = (FolderFragment) this.first;
                Lazy backStackEntry$delegate16 = (Lazy) this.second;
                ViewModelStoreOwner owner18 = (ViewModelStoreOwner) backStackEntry$delegate16.getValue();
                HasDefaultViewModelProviderFactory factoryOwner18 = owner18 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner18 : null;
                ViewModelProvider.Factory factory18 = factoryOwner18 != null ? factoryOwner18.getDefaultViewModelProviderFactory() : null;
                return factory18 == null ? fragment18.getDefaultViewModelProviderFactory() : factory18;
            case 23:
                FolderItemActionsFragment fragment19 = (FolderItemActionsFragment) this.first;
                Lazy backStackEntry$delegate17 = (Lazy) this.second;
                ViewModelStoreOwner owner19 = (ViewModelStoreOwner) backStackEntry$delegate17.getValue();
                HasDefaultViewModelProviderFactory factoryOwner19 = owner19 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner19 : null;
                ViewModelProvider.Factory factory19 = factoryOwner19 != null ? factoryOwner19.getDefaultViewModelProviderFactory() : null;
                return factory19 == null ? fragment19.getDefaultViewModelProviderFactory() : factory19;
            case 24:
                ImagePreviewDialogFragment fragment20 = (ImagePreviewDialogFragment) this.first;
                Lazy backStackEntry$delegate18 = (Lazy) this.second;
                ViewModelStoreOwner owner20 = (ViewModelStoreOwner) backStackEntry$delegate18.getValue();
                HasDefaultViewModelProviderFactory factoryOwner20 = owner20 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner20 : null;
                ViewModelProvider.Factory factory20 = factoryOwner20 != null ? factoryOwner20.getDefaultViewModelProviderFactory() : null;
                return factory20 == null ? fragment20.getDefaultViewModelProviderFactory() : factory20;
            case 25:
                NewDrawingDialog fragment21 = (NewDrawingDialog) this.first;
                Lazy backStackEntry$delegate19 = (Lazy) this.second;
                ViewModelStoreOwner owner21 = (ViewModelStoreOwner) backStackEntry$delegate19.getValue();
                HasDefaultViewModelProviderFactory factoryOwner21 = owner21 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner21 : null;
                ViewModelProvider.Factory factory21 = factoryOwner21 != null ? factoryOwner21.getDefaultViewModelProviderFactory() : null;
                return factory21 == null ? fragment21.getDefaultViewModelProviderFactory() : factory21;
            case 26:
                ErrorDialogFragment fragment22 = (ErrorDialogFragment) this.first;
                Lazy backStackEntry$delegate20 = (Lazy) this.second;
                ViewModelStoreOwner owner22 = (ViewModelStoreOwner) backStackEntry$delegate20.getValue();
                HasDefaultViewModelProviderFactory factoryOwner22 = owner22 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner22 : null;
                ViewModelProvider.Factory factory22 = factoryOwner22 != null ? factoryOwner22.getDefaultViewModelProviderFactory() : null;
                return factory22 == null ? fragment22.getDefaultViewModelProviderFactory() : factory22;
            case 27:
                RemoveOfflineDialog fragment23 = (RemoveOfflineDialog) this.first;
                Lazy backStackEntry$delegate21 = (Lazy) this.second;
                ViewModelStoreOwner owner23 = (ViewModelStoreOwner) backStackEntry$delegate21.getValue();
                HasDefaultViewModelProviderFactory factoryOwner23 = owner23 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner23 : null;
                ViewModelProvider.Factory factory23 = factoryOwner23 != null ? factoryOwner23.getDefaultViewModelProviderFactory() : null;
                return factory23 == null ? fragment23.getDefaultViewModelProviderFactory() : factory23;
            case 28:
                RenameItemDialogFragment fragment24 = (RenameItemDialogFragment) this.first;
                Lazy backStackEntry$delegate22 = (Lazy) this.second;
                ViewModelStoreOwner owner24 = (ViewModelStoreOwner) backStackEntry$delegate22.getValue();
                HasDefaultViewModelProviderFactory factoryOwner24 = owner24 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner24 : null;
                ViewModelProvider.Factory factory24 = factoryOwner24 != null ? factoryOwner24.getDefaultViewModelProviderFactory() : null;
                // Last factory branch. A selector above 28 skips it and reaches the default, which
                // casts to entirely different operand types.
                return factory24 == null ? fragment24.getDefaultViewModelProviderFactory() : factory24;
            // Catches every selector not matched above. It builds a message from the counter's d
            // and the request's b(); for example, d of 3 and b() of 5 give "Only found 3 digits in
            // a row, but need to parse 5".
            default:
                qo.u_2 digitCounter = (qo.u_2) this.first;
                sp.h_2 parseRequest = (sp.h_2) this.second;
                return "Only found " + digitCounter.d + " digits in a row, but need to parse " + parseRequest.b();
        }
    }
}
