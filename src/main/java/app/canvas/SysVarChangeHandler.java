/*
 * Keeps a SystemVariableSync's listeners in step with engine system variable changes. The default
 * kind turns each change with a known name into a SystemVariable2 and queues the batch. When
 * LUNITS or AUNITS changed, it notifies the dependent keys and fetches their values with a kind 0
 * or kind 1 handler, which convert the results and queue them. POLARANG listeners are also told
 * when AUNITS, AUPREC or POLARANG is in the batch.
 */
package app.canvas;

import app.cad.command.SysVarKey;
import app.cad.command.SystemVariable2;
import app.console.ConfigListener;
import app.ui.compose.ListLambda;
import app.events.EventQueue;
import app.session4.LayoutUtils;
import app.sysvar.SysVarKeyLookup;
import com.evrinex.autocad.engine.generated.SystemVariableChangedEventArgs;
import com.evrinex.autocad.engine.generated.SystemVariableCollection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SysVarChangeHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Shared by all kinds: each branch reads its eventQueue, and kinds 0 and 1 also pass it to
     * toObservedVariables.
     */
    public final SystemVariableSync owner;

    public SysVarChangeHandler(SystemVariableSync systemVariableSync, int i) {
        super(1);
        this.kind = i;
        this.owner = systemVariableSync;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "lunitsDependentVars");
                SystemVariableSync systemVariableSync = owner;
                ArrayList observedVariables = SystemVariableSync.toObservedVariables(systemVariableSync, list);
                systemVariableSync.eventQueue.dispatch(new ListLambda(5, observedVariables));
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "aunitsDependentVars");
                SystemVariableSync systemVariableSync2 = owner;
                ArrayList observedVariables2 = SystemVariableSync.toObservedVariables(systemVariableSync2, list2);
                systemVariableSync2.eventQueue.dispatch(new ListLambda(6, observedVariables2));
                return Unit.INSTANCE;
            default:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "varsList");
                SystemVariableSync systemVariableSync3 = owner;
                EventQueue eventQueue = systemVariableSync3.eventQueue;
                ArrayList arrayList = new ArrayList();
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    SystemVariableChangedEventArgs systemVariableChangedEventArgs = (SystemVariableChangedEventArgs) it.next();
                    SysVarKeyLookup lookup = SysVarKey.Companion;
                    String name = systemVariableChangedEventArgs.getName();
                    lookup.getClass();
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The lookup is by exact name, and a name missing from the map gives null.
                    SysVarKey sysVarKey = (SysVarKey) SysVarKey.byName.get(name);
                    if (sysVarKey != null) {
                        SystemVariable2 systemVariable2 = new SystemVariable2(systemVariableChangedEventArgs.getNewValue(), sysVarKey);
                        arrayList.add(systemVariable2);
                    }
                }
                // The batch is queued first, even when it is empty, before any dependent
                // notification.
                eventQueue.dispatch(new ListLambda(4, arrayList));
                // The loops below call these listeners directly and synchronously, instead of
                // going through dispatch.
                ArrayList arrayList2 = eventQueue.listeners;
                SysVarKey sysVarKey2 = SysVarKey.LUNITS;
                // Linear units changed: dependent variables have to be fetched again
                if (LayoutUtils.containsSysVar(arrayList, sysVarKey2)) {
                    // LUPREC listeners are told at once, before the refetched values arrive
                    // through the kind 0 handler.
                    for (ConfigListener configListener : (ArrayList<ConfigListener>) arrayList2) {
                        Intrinsics.checkNotNullParameter(configListener, "$this$dispatch");
                        configListener.onStateChanged(SysVarKey.LUPREC);
                    }
                    // GRIDUNIT, SNAPUNIT and LUPREC are fetched together; results go to the kind 0
                    // branch, and errors go to ErrorLogHandler.INSTANCE.
                    SystemVariableCollection.INSTANCE.getVariables(CollectionsKt.listOf(new String[]{"GRIDUNIT", "SNAPUNIT", "LUPREC"}), new SysVarChangeHandler(systemVariableSync3, 0), ErrorLogHandler.INSTANCE);
                }
                SysVarKey sysVarKey3 = SysVarKey.AUNITS;
                if (LayoutUtils.containsSysVar(arrayList, sysVarKey3)) {
                    for (ConfigListener configListener2 : (ArrayList<ConfigListener>) arrayList2) {
                        Intrinsics.checkNotNullParameter(configListener2, "$this$dispatch");
                        configListener2.onStateChanged(SysVarKey.AUPREC);
                    }
                    // The single name AUPREC is passed through pe.d_2.N; results go to the kind 1
                    // branch.
                    SystemVariableCollection.INSTANCE.getVariables(pe.d_2.N("AUPREC"), new SysVarChangeHandler(systemVariableSync3, 1), ErrorLogHandler.INSTANCE);
                }
                // A batch with only AUPREC notifies POLARANG but fetches nothing, while one with
                // AUNITS notifies both AUPREC and POLARANG and fetches AUPREC.
                if (LayoutUtils.containsSysVar(arrayList, sysVarKey3) || LayoutUtils.containsSysVar(arrayList, SysVarKey.AUPREC) || LayoutUtils.containsSysVar(arrayList, SysVarKey.POLARANG)) {
                    for (ConfigListener configListener3 : (ArrayList<ConfigListener>) arrayList2) {
                        Intrinsics.checkNotNullParameter(configListener3, "$this$dispatch");
                        configListener3.onStateChanged(SysVarKey.POLARANG);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
