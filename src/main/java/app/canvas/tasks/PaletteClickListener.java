/*
 * Handles a tap on one action of a trace's action sheet, picking the action by id: open, rename,
 * delete or remove a contribution, or a TraceEvent2 navigation. Each action goes through the
 * fragment's TraceViewModel. Rename and delete first log a "Canvas Palette Click" analytics event
 * built from eight named values, then set a request wrapped in ValueFlagEvent on navigationEvent.
 * Every path ends by calling f() on the fragment.
 */
package app.canvas.tasks;

import android.view.View;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.canvas.ServiceRegistry;
import app.cad.command.CanvasModeType;
import app.cad.command.Trace2;
import app.cloud2.TraceDeleteRequest;
import app.cloud2.TraceEvent2;
import app.cloud2.TraceRenameRequest;

import data.value.NamedValue;

import app.trace.TraceOpenSource;
import app.trace.TraceOwnershipKt;
import app.traces.TraceModeMapper;

import app.analytics.values.CanvasComponent;
import app.analytics.values.PaletteComponentName;
import app.analytics.values.PaletteComponentType;

/**
 * Click handler for the actions offered for a trace in the action sheet.
 */
public final class PaletteClickListener implements View.OnClickListener {

    /**
     * Action selector: 0 opens, 1 renames, 2 deletes, and any other value sends TraceEvent2.
     */
    public final int id;
    public final TraceActionsFragment fragment;
    /**
     * The trace the action applies to; its id and name feed the analytics event and the delete
     * check.
     */
    public final Trace2 item;

    public PaletteClickListener(TraceActionsFragment fragment, Trace2 item, int id) {
        this.id = id;
        this.fragment = fragment;
        this.item = item;
    }

    public final void onClick(View view) {
        switch(this.id) {
            case 0: {
                TraceActionsFragmentCompanion companion = TraceActionsFragment.Companion;
                // Opening goes straight to the view model with ACTION_SHEET as its source and logs
                // no analytics event here.
                this.fragment.getViewModel().openTrace(this.item, TraceOpenSource.ACTION_SHEET);
                this.fragment.f();
                return;
            }
            case 1: {
                TraceActionsFragmentCompanion companion = TraceActionsFragment.Companion;
                TraceViewModel model = this.fragment.getViewModel();
                AnalyticsReporter analytics = model.analyticsManager;
                CloudStorageItem cloudItem = model.cloudItem;
                String remoteId;
                // A missing cloud item and a missing remote id both give an empty "File Id", so
                // the event always carries that key.
                if (cloudItem == null || (remoteId = cloudItem.getRemoteId()) == null) {
                    remoteId = "";
                }
                String fingerprint = model.dwgFingerprint;
                String traceId = this.item.id;
                CanvasModeType traceMode = model.drawing.viewports.getMode();
                // Ownership is decided by comparing the trace with the view model's adskId.
                boolean isOwner = TraceOwnershipKt.isTraceOwner(this.item, model.adskId);
                // A null fingerprint or trace id is replaced by "Unknown" or "None", so these two
                // values are never null in the event.
                String fingerprintValue = fingerprint == null ? "Unknown" : fingerprint;
                String traceIdValue = traceId == null ? "None" : traceId;
                // The array size and the loop bound are both 8; adding a value means raising both.
                NamedValue[] params = new NamedValue[8];
                String modeName = TraceModeMapper.toTraceMode(traceMode);
                params[0] = new NamedValue("Dwg Fingerprint Guid", fingerprintValue);
                params[1] = new NamedValue("Trace Id", traceIdValue);
                params[2] = new NamedValue("Trace Mode", modeName);
                params[3] = new NamedValue("Component", CanvasComponent.CANVAS_PALETTE);
                params[4] = new NamedValue("Component Type", PaletteComponentType.TRACES);
                params[5] = new NamedValue("Component Name", PaletteComponentName.RENAME_TRACE);
                params[6] = new NamedValue("Is Owner", Boolean.valueOf(isOwner));
                params[7] = new NamedValue("File Id", remoteId);
                int capacity = bo.c0_2.D(8);
                // The capacity is the D(8) result, raised to 16 when it is smaller.
                int initialCapacity = capacity >= 16 ? capacity : 16;
                // LinkedHashMap keeps insertion order, so the event's keys stay in the order of
                // params.
                LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                // copies every name/value pair into the map
                NamedValue param;
                // param is assigned in the body before the update expression runs, so each update
                // call receives the current entry and index.
                for (int index = 0; index < 8; index = j3_2.l(param, map, param.key, index, 1)) {
                    param = params[index];
                }
                analytics.trackEvent("Canvas Palette Click", map, false);
                // The request carries the whole trace, not only its id, to whatever observes
                // navigationEvent.
                model.navigationEvent.setValue(new ValueFlagEvent(new TraceRenameRequest(this.item)));
                this.fragment.f();
                return;
            }
            case 2: {
                TraceActionsFragmentCompanion companion = TraceActionsFragment.Companion;
                TraceViewModel model = this.fragment.getViewModel();
                TraceActionsFragment dialog = this.fragment;
                ServiceRegistry services = model.drawing;
                String fingerprint = model.dwgFingerprint;
                AnalyticsReporter analytics = model.analyticsManager;
                int capacity = bo.c0_2.D(8);
                String traceId = this.item.id;
                boolean isOwner = TraceOwnershipKt.isTraceOwner(this.item, model.adskId);
                // while a trace is open only that trace may be deleted
                boolean canDelete;
                // The check compares trace names, not ids; with no active trace current is null,
                // equals(null) is false, and deletion is refused. Example: trace "Walls" with
                // active trace "Walls" may be deleted, with active trace "Doors" it may not.
                if (model.isTracingSession()) {
                    String name = this.item.name;
                    Trace2 current = (Trace2) model.activeTrace.getValue();
                    canDelete = name.equals(current != null ? current.name : null);
                } else {
                    // Outside a tracing session any trace may be deleted, subject to the ownership
                    // split below.
                    canDelete = true;
                }
                if (!canDelete) {
                    // When deletion is refused, no analytics event is logged and no request goes
                    // to navigationEvent.
                    model.errorMessage.postValue(new ValueFlagEvent(isOwner ? R.string.trace_cannot_delete
                            : R.string.trace_delete_contribution_error_message));
                } else {
                    // Owners log DELETE_TRACE with "Is Owner" true, others log
                    // REMOVE_TRACE_CONTRIBUTION with false; the other six values are built as in
                    // the rename case.
                    if (isOwner) {
                        CloudStorageItem cloudItem = model.cloudItem;
                        String remoteId;
                        if (cloudItem == null || (remoteId = cloudItem.getRemoteId()) == null) {
                            remoteId = "";
                        }
                        CanvasModeType traceMode = services.viewports.getMode();
                        String fingerprintValue = fingerprint == null ? "Unknown" : fingerprint;
                        String traceIdValue = traceId == null ? "None" : traceId;
                        NamedValue[] params = new NamedValue[8];
                        String modeName = TraceModeMapper.toTraceMode(traceMode);
                        params[0] = new NamedValue("Dwg Fingerprint Guid", fingerprintValue);
                        params[1] = new NamedValue("Trace Id", traceIdValue);
                        params[2] = new NamedValue("Trace Mode", modeName);
                        params[3] = new NamedValue("Component", CanvasComponent.CANVAS_PALETTE);
                        params[4] = new NamedValue("Component Type", PaletteComponentType.TRACES);
                        params[5] = new NamedValue("Component Name", PaletteComponentName.DELETE_TRACE);
                        params[6] = new NamedValue("Is Owner", Boolean.TRUE);
                        params[7] = new NamedValue("File Id", remoteId);
                        // Same minimum of 16 as in the rename case, with D(8) computed once before
                        // the ownership branch.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                        NamedValue param;
                        for (int index = 0; index < 8; index = j3_2.l(param, map, param.key, index, 1)) {
                            param = params[index];
                        }
                        analytics.trackEvent("Canvas Palette Click", map, false);
                    } else {
                        CloudStorageItem cloudItem = model.cloudItem;
                        String remoteId;
                        if (cloudItem == null || (remoteId = cloudItem.getRemoteId()) == null) {
                            remoteId = "";
                        }
                        CanvasModeType traceMode = services.viewports.getMode();
                        String fingerprintValue = fingerprint == null ? "Unknown" : fingerprint;
                        String traceIdValue = traceId == null ? "None" : traceId;
                        NamedValue[] params = new NamedValue[8];
                        String modeName = TraceModeMapper.toTraceMode(traceMode);
                        params[0] = new NamedValue("Dwg Fingerprint Guid", fingerprintValue);
                        params[1] = new NamedValue("Trace Id", traceIdValue);
                        params[2] = new NamedValue("Trace Mode", modeName);
                        params[3] = new NamedValue("Component", CanvasComponent.CANVAS_PALETTE);
                        params[4] = new NamedValue("Component Type", PaletteComponentType.TRACES);
                        params[5] = new NamedValue("Component Name", PaletteComponentName.REMOVE_TRACE_CONTRIBUTION);
                        params[6] = new NamedValue("Is Owner", Boolean.FALSE);
                        params[7] = new NamedValue("File Id", remoteId);
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                        NamedValue param;
                        for (int index = 0; index < 8; index = j3_2.l(param, map, param.key, index, 1)) {
                            param = params[index];
                        }
                        analytics.trackEvent("Canvas Palette Click", map, false);
                    }
                    // The request carries isOwner, so its observer can tell the two delete cases
                    // apart.
                    model.navigationEvent.setValue(new ValueFlagEvent(new TraceDeleteRequest(this.item, isOwner)));
                }
                // dialog is the same fragment, so f() runs after both an allowed and a refused
                // delete.
                dialog.f();
                return;
            }
          // Any id other than 0, 1 or 2 lands here and only emits TraceEvent2 for the trace, with
          // no analytics.
          default: {
                TraceActionsFragmentCompanion companion = TraceActionsFragment.Companion;
                TraceViewModel viewModel = this.fragment.getViewModel();
                viewModel.navigationEvent.setValue(new ValueFlagEvent(new TraceEvent2(this.item)));
                this.fragment.f();
                return;
            }
        }
    }
}
