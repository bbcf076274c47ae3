/*
 * Lazily supplies one of two view-model inputs, the owner's ViewModelStore or its default
 * CreationExtras, from a Kotlin Lazy that resolves a ViewModelStoreOwner. Callers fix the branch
 * once through the kind given to the constructor, and every invoke() then reads the Lazy again.
 * The owner is therefore only resolved when invoke() first runs, not when the provider is built.
 * Owners that are not HasDefaultViewModelProviderFactory fall back to
 * CreationExtras.Empty.INSTANCE, so the extras branch always returns a value instead of null.
 */
package app.xrefs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Even kinds return the owner's view model store, odd kinds its default creation extras. */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Branch selector fixed at construction; kinds 0 to 28 are matched explicitly, and any other
     * value, including negatives and 29 or above, takes the default branch and returns creation
     * extras.
     */
    public final int kind;
    /**
     * Held as Object but cast to kotlin.Lazy on every call; a value of another type throws
     * ClassCastException at invoke time, not at construction.
     */
    public final Object viewModelLazy;

    /**
     * Arguments arrive as (lazy, kind), but the fields store kind first; callers must pass the
     * Lazy first.
     */
    public ViewModelStoreProvider(Lazy lazy, int i) {
        // Arity 0 matches Function0, since invoke() takes no arguments.
        super(0);
        this.kind = i;
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Both fields are copied into locals once, so every branch reads the same kind and Lazy.
        int i = this.kind;
        Object obj = this.viewModelLazy;
        // The cases come in pairs of one store and one extras: for example kind 5 takes the extras
        // path and kind 28 the store path, while kind 30 is not matched and so goes to default and
        // returns extras.
        switch (i) {
            case 0:
                // getValue() runs the Lazy's initializer on first use and returns the cached owner
                // afterwards; a value that is not a ViewModelStoreOwner throws ClassCastException
                // here.
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                // The instanceof test lets owners without a default factory still give a result
                // rather than failing on a cast.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // An owner without a default factory yields the shared empty extras, so callers
                // never receive null from this branch.
                return factory == null ? CreationExtras.Empty.INSTANCE : factory.getDefaultViewModelCreationExtras();
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return factory2 == null ? CreationExtras.Empty.INSTANCE : factory2.getDefaultViewModelCreationExtras();
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return factory3 == null ? CreationExtras.Empty.INSTANCE : factory3.getDefaultViewModelCreationExtras();
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                return factory4 == null ? CreationExtras.Empty.INSTANCE : factory4.getDefaultViewModelCreationExtras();
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                return factory5 == null ? CreationExtras.Empty.INSTANCE : factory5.getDefaultViewModelCreationExtras();
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                return factory6 == null ? CreationExtras.Empty.INSTANCE : factory6.getDefaultViewModelCreationExtras();
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                return factory7 == null ? CreationExtras.Empty.INSTANCE : factory7.getDefaultViewModelCreationExtras();
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                return factory8 == null ? CreationExtras.Empty.INSTANCE : factory8.getDefaultViewModelCreationExtras();
            case 16:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                return factory9 == null ? CreationExtras.Empty.INSTANCE : factory9.getDefaultViewModelCreationExtras();
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner owner10 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory10 = owner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner10 : null;
                return factory10 == null ? CreationExtras.Empty.INSTANCE : factory10.getDefaultViewModelCreationExtras();
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner owner11 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory11 = owner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner11 : null;
                return factory11 == null ? CreationExtras.Empty.INSTANCE : factory11.getDefaultViewModelCreationExtras();
            case 22:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner owner12 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory12 = owner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner12 : null;
                return factory12 == null ? CreationExtras.Empty.INSTANCE : factory12.getDefaultViewModelCreationExtras();
            case 24:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner owner13 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory13 = owner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner13 : null;
                return factory13 == null ? CreationExtras.Empty.INSTANCE : factory13.getDefaultViewModelCreationExtras();
            case 26:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner owner14 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory14 = owner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner14 : null;
                return factory14 == null ? CreationExtras.Empty.INSTANCE : factory14.getDefaultViewModelCreationExtras();
            case 28:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            // Catches every kind not listed above, so out-of-range kinds quietly return creation
            // extras instead of throwing.
            default:
                ViewModelStoreOwner owner15 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory factory15 = owner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner15 : null;
                return factory15 == null ? CreationExtras.Empty.INSTANCE : factory15.getDefaultViewModelCreationExtras();
        }
    }
}
