/*
 * Holds a single captured ArrayList and applies one of twelve actions to it, chosen by kind (0 to
 * 10 plus a default). Kinds 0, 9, 10 and the default walk the list in order and pass each element,
 * with 0 and 0, to d0_2.f, d0_2.f, d0_2.d or d0_2.g. Kinds 1 and 2 work on a
 * BlockPaletteViewModel, kinds 3 to 6 pass the list to console or config listeners, and kinds 7
 * and 8 start work on an XrefViewModel. Each of kinds 1 to 8 rejects a null receiver with
 * checkNotNullParameter before using it.
 */
package app.ui.compose;

import comparators.ComparatorLambda;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;

import bo.m_2;

import bp.f0_2;

import app.blockpalette.BlockPaletteViewModel;

import app.analytics.ValueFlagEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.xrefs.XrefListLoader;
import app.xrefs.XrefViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.console.ConfigListener;
import app.console.ConsoleListener;

import app.cad.command.BlockInfo;
import app.cad.command.EndpointType;
import app.cad.command.XrefEntry;

import app.canvas.ServiceRegistry;

import app.action.ActionContinuation;

import w1.d0_2;
import w1.e0_2;

public final class ListLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * The element type depends on kind. It holds e0_2 items for the walking kinds, BlockInfo for
     * kind 2 and XrefEntry for kind 8. For the other kinds it holds whatever the receiving method
     * expects.
     */
    public final ArrayList $placeables;

    public ListLambda(int kind, ArrayList placeables) {
        super(1);
        this.kind = kind;
        this.$placeables = placeables;
    }

    public final Object invoke(Object obj) {
        int index;
        switch (this.kind) {
            case 0:
                d0_2 placementScope = (d0_2) obj;
                ArrayList<e0_2> placeables = this.$placeables;
                int size = placeables.size();
                // The size is read once before the loop, so the list must not change length while
                // it is walked.
                for (index = 0; index < size; index++) {
                    d0_2.f(placementScope, placeables.get(index), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                BlockPaletteViewModel blockPaletteViewModel = (BlockPaletteViewModel) obj;
                Intrinsics.checkNotNullParameter(blockPaletteViewModel, "$this$dispatch");
                androidx.lifecycle.k0_2 viewModelHost = blockPaletteViewModel.scanEvent;
                ComparatorLambda comparator = new ComparatorLambda(1);
                // Passes the list and a kind 1 ComparatorLambda to m_2.Q0, converts that result
                // with m_2.U0, and gives it to scanEvent.m.
                viewModelHost.m(m_2.U0((Collection) m_2.Q0(this.$placeables, comparator)));
                return Unit.INSTANCE;
            case 2:
                BlockPaletteViewModel paletteViewModel = (BlockPaletteViewModel) obj;
                Intrinsics.checkNotNullParameter(paletteViewModel, "$this$dispatch");
                // If scanEvent currently holds null, nothing else happens.
                List<BlockInfo> list = (List) paletteViewModel.scanEvent.e();
                if (list != null) {
                    Iterator<BlockInfo> it = list.iterator();
                    index = 0;
                    // Searches linearly for the first entry whose blockId equals that of m_2.C0 of
                    // the captured list, leaving index at its position or at -1 when none matches.
                    // For example, with blockIds 4, 7 and 9 and a target of 7, the loop stops at
                    // index 1.
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        } else if (it.next().blockId == ((BlockInfo) m_2.C0(this.$placeables)).blockId) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    // Only a found position is posted to loadingEvent, wrapped in ValueFlagEvent.
                    if (index >= 0) {
                        paletteViewModel.loadingEvent.j(new ValueFlagEvent(index));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ConsoleListener consoleListener = (ConsoleListener) obj;
                Intrinsics.checkNotNullParameter(consoleListener, "$this$dispatch");
                // The listener gets the captured list itself, not a copy.
                consoleListener.onCommandsChanged(this.$placeables);
                return Unit.INSTANCE;
            case 4:
                ConfigListener configListener = (ConfigListener) obj;
                Intrinsics.checkNotNullParameter(configListener, "$this$dispatch");
                // Kinds 4, 5 and 6 do the same thing: each passes the list to onItemsUpdated.
                configListener.onItemsUpdated(this.$placeables);
                return Unit.INSTANCE;
            case 5:
                ConfigListener configListener2 = (ConfigListener) obj;
                Intrinsics.checkNotNullParameter(configListener2, "$this$dispatch");
                configListener2.onItemsUpdated(this.$placeables);
                return Unit.INSTANCE;
            case 6:
                ConfigListener configListener3 = (ConfigListener) obj;
                Intrinsics.checkNotNullParameter(configListener3, "$this$dispatch");
                configListener3.onItemsUpdated(this.$placeables);
                return Unit.INSTANCE;
            case 7:
                XrefViewModel xrefViewModel = (XrefViewModel) obj;
                Intrinsics.checkNotNullParameter(xrefViewModel, "$this$dispatch");
                ServiceRegistry serviceRegistry = xrefViewModel.getDrawingLocal();
                // Gives f0_2.w the view model's coroutine scope, null, 0, the number 3 and an
                // ActionContinuation. That ActionContinuation is built from the view model, its
                // drawing ServiceRegistry, the list and the number 23.
                f0_2.w(ViewModelKt.getViewModelScope(xrefViewModel), null, 0, new ActionContinuation(xrefViewModel, serviceRegistry, this.$placeables, null, 23), 3);
                return Unit.INSTANCE;
            case 8:
                XrefViewModel viewModel = (XrefViewModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$this$dispatch");
                ArrayList entries = this.$placeables;
                // The entries are published to xrefList before the load check, so observers
                // receive them even when no load starts.
                viewModel.xrefList.m(entries);
                // Becomes true at the first entry whose status is not HOST. An empty list leaves
                // it false.
                boolean hasNonHostEntry = false;
                if (!entries.isEmpty()) {
                    Iterator it1 = entries.iterator();
                    while (it1.hasNext()) {
                        if (((XrefEntry) it1.next()).status != EndpointType.HOST) {
                            hasNonHostEntry = true;
                            break;
                        }
                    }
                }
                // Stays true unless some entry is neither RESOLVED nor HOST. For example, the
                // statuses RESOLVED and HOST give true here and true above, so the load starts.
                // HOST alone gives false above, and the load is skipped.
                boolean allResolvedOrHost = true;
                if (!entries.isEmpty()) {
                    Iterator it2 = entries.iterator();
                    while (it2.hasNext()) {
                        EndpointType endpointType = ((XrefEntry) it2.next()).status;
                        if (endpointType != EndpointType.RESOLVED && endpointType != EndpointType.HOST) {
                            allResolvedOrHost = false;
                            break;
                        }
                    }
                }
                // Loads only when some entry is not a host and every entry is resolved or a host.
                if (hasNonHostEntry && allResolvedOrHost) {
                    f0_2.w(ViewModelKt.getViewModelScope(viewModel), null, 0, new XrefListLoader(viewModel, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 9:
                d0_2 placementScope2 = (d0_2) obj;
                ArrayList<e0_2> placeables2 = this.$placeables;
                int size2 = placeables2.size();
                for (index = 0; index < size2; index++) {
                    d0_2.f(placementScope2, placeables2.get(index), 0, 0);
                }
                return Unit.INSTANCE;
            // Walks the list like kind 0, but passes each element to d0_2.d.
            case 10:
                d0_2 placementScope3 = (d0_2) obj;
                ArrayList<e0_2> placeables3 = this.$placeables;
                int size3 = placeables3.size();
                for (index = 0; index < size3; index++) {
                    d0_2.d(placementScope3, placeables3.get(index), 0, 0);
                }
                return Unit.INSTANCE;
            // Every kind above 10 walks the list the same way, using d0_2.g.
            default:
                d0_2 placementScope4 = (d0_2) obj;
                ArrayList<e0_2> placeables4 = this.$placeables;
                int size4 = placeables4.size();
                for (index = 0; index < size4; index++) {
                    d0_2.g(placementScope4, placeables4.get(index), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
