/*
 * Returns, on demand, either the view model store or the default creation extras of an owner held
 * in a Lazy, chosen by an index fixed at construction. Even indices 0 to 28 return the owner's
 * getViewModelStore. Odd indices up to 27, and every other index, return its default creation
 * extras, or CreationExtras.Empty when the owner offers none. LayersPaletteFragment builds two
 * instances over one shared Lazy, index 0 for the store and index 1 for the extras, and hands them
 * to createViewModelLazy, which calls invoke when it needs each value.
 */
package app.layers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Resolves the lazily created owner and returns its view model store for even cases,
 * or its default creation extras for odd cases and the default branch.
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction. Its parity decides the kind of value invoke returns: for example, 4
     * gives a store and 7 gives creation extras.
     */
    public final int caseIndex;
    /**
     * Stored as Object and cast back to Lazy in every branch. The Lazy is not resolved until
     * invoke runs, so constructing this has no side effects on the owner.
     */
    public final Object owner;

    public ViewModelLambda(Lazy viewModelPointer, int caseIndex) {
        // The 0 is the arity passed to Lambda and matches Function0, whose invoke takes no
        // arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.owner = viewModelPointer;
    }

    @Override
    public final Object invoke() {
        // Holds either a ViewModelStore or a CreationExtras. Callers must know from the index
        // which type to cast the returned Object to.
        Object invoke;
        switch (this.caseIndex) {
            case 0:
                // getValue resolves the owner on the first call made by any instance that shares
                // the Lazy. The cast throws ClassCastException if the resolved owner is not a
                // ViewModelStoreOwner.
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 1:
                // Resolving the shared Lazy here reuses the owner already created for the store
                // lookup, or creates it if the extras are asked for first.
                final Lazy interfaceMirrorLookup = (Lazy) this.owner;
                final Object component6 = interfaceMirrorLookup.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras4 = null;
                // An owner without a default factory is not an error: the instanceof test leaves
                // the holder null, and the branch falls back to CreationExtras.Empty.
                if (component6 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras4 = (HasDefaultViewModelProviderFactory) component6;
                }
                Object reflectionFactory = null;
                if (extendedCreationExtras4 != null) {
                    // An owner that has a default factory may still return null extras. The check
                    // below maps that case to CreationExtras.Empty too, so this branch never
                    // returns null.
                    reflectionFactory = extendedCreationExtras4.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory;
                if (invoke == null) {
                    // Example: an owner that is a ViewModelStoreOwner but not a
                    // HasDefaultViewModelProviderFactory arrives here with invoke null and returns
                    // CreationExtras.Empty.INSTANCE.
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 2:
                // Every even case from 2 to 28 repeats case 0, so each of them also needs the
                // owner to be a ViewModelStoreOwner and throws on the cast otherwise.
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            // Every odd case repeats case 1, including the CreationExtras.Empty fallback.
            case 3:
                final Lazy interfaceMirrorLookup2 = (Lazy) this.owner;
                final Object component7 = interfaceMirrorLookup2.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras7 = null;
                if (component7 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras7 = (HasDefaultViewModelProviderFactory) component7;
                }
                Object reflectionFactory2 = null;
                if (extendedCreationExtras7 != null) {
                    reflectionFactory2 = extendedCreationExtras7.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory2;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 4:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 5:
                final Lazy interfaceMirrorLookup3 = (Lazy) this.owner;
                final Object component8 = interfaceMirrorLookup3.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras9 = null;
                if (component8 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras9 = (HasDefaultViewModelProviderFactory) component8;
                }
                Object reflectionFactory3 = null;
                if (extendedCreationExtras9 != null) {
                    reflectionFactory3 = extendedCreationExtras9.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory3;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 6:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 7:
                final Lazy interfaceMirrorLookup4 = (Lazy) this.owner;
                final Object component9 = interfaceMirrorLookup4.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras10 = null;
                if (component9 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras10 = (HasDefaultViewModelProviderFactory) component9;
                }
                Object reflectionFactory4 = null;
                if (extendedCreationExtras10 != null) {
                    reflectionFactory4 = extendedCreationExtras10.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory4;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 8:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 9:
                final Lazy interfaceMirrorLookup5 = (Lazy) this.owner;
                final Object component10 = interfaceMirrorLookup5.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras11 = null;
                if (component10 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras11 = (HasDefaultViewModelProviderFactory) component10;
                }
                Object reflectionFactory5 = null;
                if (extendedCreationExtras11 != null) {
                    reflectionFactory5 = extendedCreationExtras11.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory5;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 10:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 11:
                final Lazy interfaceMirrorLookup6 = (Lazy) this.owner;
                final Object component11 = interfaceMirrorLookup6.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras13 = null;
                if (component11 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras13 = (HasDefaultViewModelProviderFactory) component11;
                }
                Object reflectionFactory6 = null;
                if (extendedCreationExtras13 != null) {
                    reflectionFactory6 = extendedCreationExtras13.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory6;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 12:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 13:
                final Lazy interfaceMirrorLookup7 = (Lazy) this.owner;
                final Object component12 = interfaceMirrorLookup7.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras14 = null;
                if (component12 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras14 = (HasDefaultViewModelProviderFactory) component12;
                }
                Object reflectionFactory7 = null;
                if (extendedCreationExtras14 != null) {
                    reflectionFactory7 = extendedCreationExtras14.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory7;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 14:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 15:
                final Lazy interfaceMirrorLookup8 = (Lazy) this.owner;
                final Object component13 = interfaceMirrorLookup8.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras15 = null;
                if (component13 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras15 = (HasDefaultViewModelProviderFactory) component13;
                }
                Object reflectionFactory8 = null;
                if (extendedCreationExtras15 != null) {
                    reflectionFactory8 = extendedCreationExtras15.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory8;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 16:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 17:
                final Lazy interfaceMirrorLookup9 = (Lazy) this.owner;
                final Object component14 = interfaceMirrorLookup9.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras16 = null;
                if (component14 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras16 = (HasDefaultViewModelProviderFactory) component14;
                }
                Object reflectionFactory9 = null;
                if (extendedCreationExtras16 != null) {
                    reflectionFactory9 = extendedCreationExtras16.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory9;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 18:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 19:
                final Lazy interfaceMirrorLookup10 = (Lazy) this.owner;
                final Object component15 = interfaceMirrorLookup10.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras17 = null;
                if (component15 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras17 = (HasDefaultViewModelProviderFactory) component15;
                }
                Object reflectionFactory10 = null;
                if (extendedCreationExtras17 != null) {
                    reflectionFactory10 = extendedCreationExtras17.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory10;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 20:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 21:
                final Lazy interfaceMirrorLookup11 = (Lazy) this.owner;
                final Object component16 = interfaceMirrorLookup11.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras18 = null;
                if (component16 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras18 = (HasDefaultViewModelProviderFactory) component16;
                }
                Object reflectionFactory11 = null;
                if (extendedCreationExtras18 != null) {
                    reflectionFactory11 = extendedCreationExtras18.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory11;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 22:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 23:
                final Lazy interfaceMirrorLookup12 = (Lazy) this.owner;
                final Object component17 = interfaceMirrorLookup12.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras19 = null;
                if (component17 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras19 = (HasDefaultViewModelProviderFactory) component17;
                }
                Object reflectionFactory12 = null;
                if (extendedCreationExtras19 != null) {
                    reflectionFactory12 = extendedCreationExtras19.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory12;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 24:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 25:
                final Lazy interfaceMirrorLookup13 = (Lazy) this.owner;
                final Object component18 = interfaceMirrorLookup13.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras20 = null;
                if (component18 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras20 = (HasDefaultViewModelProviderFactory) component18;
                }
                Object reflectionFactory13 = null;
                if (extendedCreationExtras20 != null) {
                    reflectionFactory13 = extendedCreationExtras20.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory13;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 26:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            case 27:
                final Lazy interfaceMirrorLookup14 = (Lazy) this.owner;
                final Object component19 = interfaceMirrorLookup14.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras21 = null;
                if (component19 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras21 = (HasDefaultViewModelProviderFactory) component19;
                }
                Object reflectionFactory14 = null;
                if (extendedCreationExtras21 != null) {
                    reflectionFactory14 = extendedCreationExtras21.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory14;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
            case 28:
                invoke = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                break;
            // Reached for 29 and above and for any negative index, so an out-of-range index yields
            // extras, never a store. Example: index 30 with a non-factory owner returns
            // CreationExtras.Empty.
            default:
                final Lazy interfaceMirrorLookup16 = (Lazy) this.owner;
                // This also forces the shared Lazy, so a later store lookup through an instance
                // sharing the same Lazy reuses this owner.
                final Object component21 = interfaceMirrorLookup16.getValue();
                HasDefaultViewModelProviderFactory extendedCreationExtras3 = null;
                if (component21 instanceof HasDefaultViewModelProviderFactory) {
                    extendedCreationExtras3 = (HasDefaultViewModelProviderFactory) component21;
                }
                Object reflectionFactory16 = null;
                if (extendedCreationExtras3 != null) {
                    reflectionFactory16 = extendedCreationExtras3.getDefaultViewModelCreationExtras();
                }
                invoke = reflectionFactory16;
                if (invoke == null) {
                    invoke = CreationExtras.Empty.INSTANCE;
                    break;
                }
                break;
        }
        // Every branch assigns invoke before breaking. The extras branches replace null with
        // CreationExtras.Empty, while the store branches return whatever getViewModelStore gives.
        return invoke;
    }
}
