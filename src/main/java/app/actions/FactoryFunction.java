/*
 * Packs many zero-argument callbacks into one function class: the kind given to the constructor
 * picks the branch invoke() runs, and target is cast to the type that branch expects, so a
 * mismatched pair fails with ClassCastException. Kinds 1, 3, 6, 8, 10, 12, 14, 16, 18 and 22
 * return a fragment's required parent fragment. Kinds 0, 2, 5, 7, 9, 11, 13, 15, 17 and 21 invoke
 * another FactoryFunction held as target and cast its result to ViewModelStoreOwner. Nesting a
 * parent-fragment kind inside one of these yields that parent as a view-model owner. The remaining
 * kinds build a database helper, wrap objects, clear held state, query the engine's undo and redo
 * availability, or pass on a message.
 */
package app.actions;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.canvas.EngineEventHandler;
import app.canvas.EngineLogAction;
import app.canvas.LispScriptRunner;
import app.canvas.tasks.ImportMarkupPdfDialogFragment;
import app.canvas.tasks.LegalDialogFragment;
import app.canvas.tasks.ParentFragmentProvider;
import app.canvas.tasks.ParentFragmentProvider2;
import app.layers.RenamePaletteItemFragment;
import app.canvas.tasks.TraceActionsFragment;
import app.canvas.tasks.TraceContributorsFragment2;
import app.canvas.tasks.TraceListFragment;
import app.canvas.tasks.TraceRemoveDialogFragment;
import app.canvas.tasks.TraceSettingsFragment2;
import app.delegate.MultiDelegate;
import com.evrinex.autocad.engine.generated.Application;
import com.evrinex.autocad.engine.generated.UndoAvailabilityQueryType;
import k0.d1_2;
import app.drawing.open.k1_2;

import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FactoryFunction extends Lambda implements Function0 {
    // Selects the body run by invoke(); target is the value it works on.
    public final int kind;
    public final Object target;

    public FactoryFunction(int kind, Object obj) {
        // The arity of zero passed to Lambda matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An AndroidX Fragment passes this cast because it implements ViewModelStoreOwner;
                // any other inner result throws ClassCastException.
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 1:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment, so this branch only works once the fragment is hosted inside
                // another fragment.
                Fragment parentFragment = ((PaletteColorListFragment) this.target).requireParentFragment();
                // The Kotlin intrinsic throws NullPointerException naming the call if the value is
                // null, which keeps the non-null return contract.
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            case 2:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 3:
                Fragment parentFragment_2 = ((SysVarListFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_2, "requireParentFragment(...)");
                return parentFragment_2;
            case 4:
                com.launchdarkly.sdk.android.f_2 source = (com.launchdarkly.sdk.android.f_2) this.target;
                // A new helper is built on every invoke. It takes the source's e field as the
                // Context, a fixed database file name, a MultiDelegate of kind 22 and the source's
                // k field.
                SQLiteOpenHelper helper = new j5.f_2((Context) source.e, "ADPMobileSDKDatabase.db", new MultiDelegate(22), (t7.p_2) source.k);
                // Write-ahead logging is turned off before the helper is returned, so callers
                // receive it with the setting already applied.
                helper.setWriteAheadLoggingEnabled(false);
                return helper;
            case 5:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 6:
                Fragment parentFragment_3 = ((TraceContributorsFragment2) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_3, "requireParentFragment(...)");
                return parentFragment_3;
            case 7:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 8:
                Fragment parentFragment_4 = ((TraceRemoveDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_4, "requireParentFragment(...)");
                return parentFragment_4;
            case 9:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 10:
                Fragment parentFragment_5 = ((ImportMarkupPdfDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_5, "requireParentFragment(...)");
                return parentFragment_5;
            case 11:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 12:
                Fragment parentFragment_6 = ((TraceListFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_6, "requireParentFragment(...)");
                return parentFragment_6;
            case 13:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 14:
                Fragment parentFragment_7 = ((LegalDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_7, "requireParentFragment(...)");
                return parentFragment_7;
            case 15:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 16:
                Fragment parentFragment_8 = ((RenamePaletteItemFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_8, "requireParentFragment(...)");
                return parentFragment_8;
            case 17:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 18:
                Fragment parentFragment_9 = ((TraceActionsFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_9, "requireParentFragment(...)");
                return parentFragment_9;
            case 19:
            case 20:
                // Kinds 19 and 20 share one body and delegate to a ParentFragmentProvider2 held as
                // target.
                return (ViewModelStoreOwner) ((ParentFragmentProvider2) this.target).invoke();
            case 21:
                return (ViewModelStoreOwner) ((FactoryFunction) this.target).invoke();
            case 22:
                Fragment parentFragment_10 = ((TraceSettingsFragment2) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment_10, "requireParentFragment(...)");
                return parentFragment_10;
            case 23:
            case 24:
                // Kinds 23 and 24 likewise share a body, but delegate to a ParentFragmentProvider.
                return (ViewModelStoreOwner) ((ParentFragmentProvider) this.target).invoke();
            case 25:
                return new jl.k_2((f4.e_2) this.target);
            case 26:
                return k0.y0_2.a((k0.y0_2) this.target).S(k0.x0_2.b);
            case 27:
                d1_2 holder = (d1_2) this.target;
                // areEqual(null, holder.a) is false only when holder.a is non-null. The cleanup
                // therefore runs only when a is set, and a null a leaves everything unchanged.
                if (!Intrinsics.areEqual(null, holder.a)) {
                    // Removes from holder.b every element accepted by a new k0.e_2 built with 1
                    // and 7.
                    kotlin.collections.CollectionsKt.removeAll(holder.b, new k0.e_2(1, 7));
                    k1_2 scope = holder.c;
                    // If either holder.c or its b field is null, the p call is skipped and the
                    // list removal is the only effect.
                    if (scope != null) {
                        n0.s_2 scopeOwner = scope.b;
                        if (scopeOwner != null) {
                            scopeOwner.p(scope, null);
                        }
                    }
                }
                return ao.a0_2.a;
            case 28:
                LispScriptRunner lispScriptRunner = (LispScriptRunner) this.target;
                // Both handlers share one weak reference, so pending engine callbacks do not keep
                // the runner reachable.
                WeakReference weakReference = new WeakReference(lispScriptRunner);
                // Redo availability is requested first, then undo availability with command state
                // considered. The two requests use handler kinds 0 and 1 and carry different
                // EngineLogAction values.
                Application.INSTANCE.isRedoAvailable(new EngineEventHandler(weakReference, 0), EngineLogAction.REDO_STATUS_ERROR);
                Application.INSTANCE.isUndoAvailable(UndoAvailabilityQueryType.ConsiderCommandState, new EngineEventHandler(weakReference, 1), EngineLogAction.REDO_STATUS_ERROR_2);
                return ao.a0_2.a;
            default:
                // Any kind outside 0 to 28 treats target as a String, which appears both before
                // and after the fixed text. For example, target "x" gives "x deactivated
                // successfully with deactivation command: x", passed to av.c_2.a.e with no format
                // arguments.
                String str = (String) this.target;
                av.c_2.a.e(str + " deactivated successfully with deactivation command: " + str, new Object[0]);
                return ao.a0_2.a;
        }
    }
}
