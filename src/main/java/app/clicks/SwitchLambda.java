/*
 * Implements a zero-argument Kotlin function whose invoke picks one of thirty actions by kind and
 * applies it to target, the single object passed in at construction. Many branches either return a
 * fragment's required parent Fragment or call another provider and cast its result to
 * ViewModelStoreOwner, which lets SwitchLambdas be chained. The rest refresh a Box connection,
 * fetch the current Dropbox account, build a ContextualCache, toggle a setting, iterate an array
 * or register a DataStore file path. Every branch casts target, so invoke fails unless each kind
 * is paired with a target of the matching type. Any throwable escapes through sneakyThrow
 * unchanged.
 */
package app.clicks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.ViewModelStoreOwner;

import ao.a0_2;

import app.blockpalette.ScreenProvider;
import kotlin.jvm.internal.Lambda;
import app.json3.PrimitiveAdapter;
import app.layers.DeleteLayerDialogFragment;
import app.layers.LayerActionsFragment;
import app.layers.PaletteEditableItemListFragment;
import app.layers.LayerPropertyListFragment;
import app.pricing.PriceLockLambda;
import app.pricing.PricingPageLazyProvider;

import com.dropbox.core.v2.DbxClientV2;

import caching.ContextualCache;

import com.box.sdk.BoxAPIConnection;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;

import contexts.ContextHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


import collections.DropboxRequestScope;

import settings.SettingsState;

import storage.DataStoreHolder;


import ui.canvas.animation.FragmentOwner;
import ui.onboarding.StudentWelcomeFragment;
import ui.onboarding.TrialEndedFragment;

import com.dropbox.core.v2.users.DbxUserUsersRequests;

import java.io.File;
import java.util.Set;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke, with no range check. Any value outside 0 to 28 runs the
     * default branch, which expects a LayerPropertyListFragment.
     */
    public final int kind;
    /**
     * Declared as Object, and each branch casts it to the type that branch needs. Pairing a kind
     * with the wrong target therefore fails only when invoke runs, not at construction.
     */
    public final Object target;

    public SwitchLambda(int i, Object obj) {
        // super(0) records an arity of zero in the Lambda base, matching Function0.
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Delegates to another SwitchLambda and casts its result, so the inner kind
                    // must return a ViewModelStoreOwner. For example, an inner kind 1 returns the
                    // dialog's parent Fragment, which passes because an androidx Fragment is a
                    // ViewModelStoreOwner.
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 1:
                    Fragment dialogParent = ((DynamicInputDialog) this.target).requireParentFragment();
                    // requireParentFragment already throws when there is no parent. This adds an
                    // explicit null test whose message names the expression.
                    Intrinsics.checkNotNullExpressionValue(dialogParent, "requireParentFragment(...)");
                    return dialogParent;
                case 2:
                    return d1_2.h((ViewModelStoreOwner) this.target);
                case 3:
                    Fragment ownerParent = ((FragmentOwner) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(ownerParent, "requireParentFragment(...)");
                    return ownerParent;
                case 4:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 5:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 6:
                    Fragment welcomeParent = ((StudentWelcomeFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(welcomeParent, "requireParentFragment(...)");
                    return welcomeParent;
                case 7:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 8:
                    Fragment trialParent = ((TrialEndedFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(trialParent, "requireParentFragment(...)");
                    return trialParent;
                case 9:
                    // target must be an Object array; a primitive array fails the cast.
                    return ArrayIteratorKt.iterator((Object[]) this.target);
                case 10:
                    BoxAPIConnection boxAPIConnection = (BoxAPIConnection) this.target;
                    // The refresh runs for its side effect before a0_2.a is returned.
                    boxAPIConnection.refresh();
                    return a0_2.a;
                case 11:
                    return (ViewModelStoreOwner) ((ScreenProvider) this.target).invoke();
                case 12:
                    DbxUserUsersRequests users = ((DbxClientV2) this.target).users();
                    // getClass is called only so that a null result from users() throws
                    // NullPointerException here.
                    users.getClass();
                    try {
                        DbxWrappedException dbxWrappedException = null;
                        if (false) {
                            throw dbxWrappedException;
                        }
                        return users.getCurrentAccount();
                    } catch (DbxWrappedException e) {
                        // Turns the wrapped error into a DbxApiException that carries the request
                        // id, the user message and the error value in its text.
                        throw new DbxApiException(e.getRequestId(), e.getUserMessage(), "Unexpected error response for \"get_current_account\":" + e.getErrorValue());
                    }
                case 13:
                    return new ContextualCache((ContextHolder) this.target, DropboxRequestScope.INSTANCE);
                case 14:
                    return (ViewModelStoreOwner) ((Function0) this.target).invoke();
                case 15:
                    return (ViewModelStoreOwner) ((Function0) this.target).invoke();
                case 16:
                    return (ViewModelStoreOwner) ((PriceLockLambda) this.target).invoke();
                case 17:
                    return (ViewModelStoreOwner) ((PricingPageLazyProvider) this.target).invoke();
                case 18:
                    return (ViewModelStoreOwner) ((PricingPageLazyProvider) this.target).invoke();
                case 19:
                    return (ViewModelStoreOwner) ((PricingPageLazyProvider) this.target).invoke();
                case 20:
                    SettingsState settingsState = (SettingsState) this.target;
                    // Passes the opposite of the current enabled flag to onToggle, so enabled true
                    // gives onToggle(false). The enabled flag itself is not changed in this
                    // branch.
                    settingsState.onToggle.invoke(!settingsState.enabled);
                    return a0_2.a;
                case 21:
                    File file = (File) ((Function0) ((DataStoreHolder) this.target).producer).invoke();
                    String absolutePath = file.getAbsolutePath();
                    // Only one active DataStore per file path is allowed.
                    synchronized (DataStoreHolder.ACTIVE_FILES_LOCK) {
                        Set set = DataStoreHolder.activePaths;
                        // A path stays in the set once added. A second call for the same absolute
                        // path throws here, even from the same lambda.
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                        set.add(absolutePath);
                    }
                    return file;
                case 22:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 23:
                    Fragment paletteParent = ((PaletteEditableItemListFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(paletteParent, "requireParentFragment(...)");
                    return paletteParent;
                case 24:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 25:
                    Fragment deleteParent = ((DeleteLayerDialogFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(deleteParent, "requireParentFragment(...)");
                    return deleteParent;
                case 26:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                case 27:
                    Fragment actionsParent = ((LayerActionsFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(actionsParent, "requireParentFragment(...)");
                    return actionsParent;
                case 28:
                    return (ViewModelStoreOwner) ((SwitchLambda) this.target).invoke();
                default:
                    Fragment listParent = ((LayerPropertyListFragment) this.target).requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(listParent, "requireParentFragment(...)");
                    return listParent;
            }
        } catch (Throwable th) {
            // Catches every throwable, including a ClassCastException from a mismatched target,
            // and rethrows the same object. The throw keyword only ends the statement, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased at runtime, so nothing is converted and the
        // original exception type reaches the caller.
        throw (T) th;
    }
}
