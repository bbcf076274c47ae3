/*
 * Routes one-argument callbacks to one of 29 handlers (ids 0 to 28), picked by the integer id
 * given at construction, plus a default branch for any other id. The captured object supplies
 * fixed context, such as a view, adapter, view model or engine event args. The argument is the
 * value that arrives at call time, though in some cases the roles flip and the argument is the
 * receiver. Most handlers return Unit after side effects. Cases 13, 26 and the default act as
 * predicates returning Boolean, and cases 11 and 12 return computed values. Case 19 chains to case
 * 18 by building a new instance and dispatching it on a layout table's event queue.
 */
package app.dispatch2;

import android.util.Size;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;

import app.actions.PaletteItemAdapter;

import kotlin.Pair;
import kotlin.Unit;

import app.engine.LayoutTable;

import app.ui3.CloudItemUtils;

import collections.CollectionUtils;
import collections.JsonElements;

import com.evrinex.autocad.crosscloudfs.acaddm.CloudOperationCoroutine;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.engine.generated.AllLayouts;
import com.evrinex.autocad.engine.generated.AllLinetypes;
import com.evrinex.autocad.engine.generated.AllXrefs;
import com.evrinex.autocad.engine.generated.Block;
import com.evrinex.autocad.engine.generated.BlocksCollectionChangedEventArgs;
import com.evrinex.autocad.engine.generated.Color;
import com.evrinex.autocad.engine.generated.EngineEventLambda;
import com.evrinex.autocad.engine.generated.HeadupDisplay;
import com.evrinex.autocad.engine.generated.Layout;
import com.evrinex.autocad.engine.generated.Linetype;
import com.evrinex.autocad.engine.generated.MTextOnShowEventArgs;
import com.evrinex.autocad.engine.generated.OnRequestTextExtentsEventArgs;
import com.evrinex.autocad.engine.generated.PromptAndInputEventArgs;
import com.evrinex.autocad.engine.generated.SketchEventArgs;
import com.evrinex.autocad.engine.generated.SketchToolType;
import com.evrinex.autocad.engine.generated.TelemetryAttribute;
import com.evrinex.autocad.engine.generated.TelemetryEventArgs;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.material.textfield.TextInputLayout;

import app.commandline.CommandLineViewModel;

import coroutines.CoroutineLauncher;

import app.delegate.MultiDelegate;

import dialogs.AppDialog;

import app.drawing.DrawingViewModel;

import drawing.DrawingScope;

import app.canvas.TraceManager;
import app.canvas.CommandChannelHolder;
import app.canvas.EngineLogAction;
import app.canvas.EngineSessionHolder;
import app.canvas.ProgressCallback;
import app.canvas.XrefSync;

import app.events.EventQueue;

import fonts.TypefaceRequest;
import fonts.FontResolver;
import fonts.Weight;

import kotlin.jvm.functions.Function1;

import graphics.ViewModelHost;

import app.core2.MultiTypeHolder;

import app.clicks.HeadupDisplayView;

import items.DrawingListItem;
import app.cloud2.LocalizedValue;
import items.MTextRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.layers.LayersViewModel;


import app.console.ConsoleListener;
import app.console.ResultListener;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.mapping.EnumEntriesFactory;

import app.cad.command.AcadColor;
import app.cad.command.BaseCommand;
import app.cad.command.BlockInfo;
import app.cad.command.CanvasModeType;
import app.cad.command.ColorType2;
import model.InputMode;
import app.cad.command.Layout2;
import app.cad.command.LineType;
import app.cad.command.SketchEventArgs2;
import app.cad.command.ToolType;
import app.cad.command.Trace2;
import app.cad.command.TraceAuthor;

import motion.MotionKey;
import motion.MotionState;

import filepicker.FilePickerDialogFragment;

import androidx.recyclerview.widget.ListAdapter;

import state.PickerView;
import state.PickerViewState;

import app.analytics.AnalyticsReporter;
import app.analytics.StringTriple;

import app.canvas.tasks.CoroutineBlock;
import traceitems.MarkupImportSource;
import app.canvas.tasks.MarkupSourceFragment;
import adapters.MultiTypeAdapter;
import app.canvas.tasks.SecondaryEditFragmentCompanion;
import app.canvas.tasks.TraceContributorsFragment2;
import app.canvas.tasks.TraceItemHolder;
import app.canvas.tasks.TraceListFragment;
import app.canvas.tasks.TraceListItem;
import app.canvas.tasks.TraceSettingsFragment2;

import data.value.NamedValue;

import tracking.CloseTraceSource;
import app.trace.TraceOpenSource;

import app.utils.CommonUtils;

import app.xrefs.XrefAdapter;

/**
 * Single-argument callback; {@link #getId} selects which handler runs on the captured object.
 */
public final class EventDispatchLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch of invoke and is fixed at construction; any value other than 0 to 28
     * reaches the default branch, which expects a CloudStorageItem as captured and a
     * DrawingListItem as argument.
     */
    public final int getId;
    /**
     * Its runtime type must match the cast in the case for getId, or invoke throws
     * ClassCastException; for case 26 it is a Boolean, for case 13 the engine's block-change args,
     * and so on.
     */
    public final Object captured;

    public EventDispatchLambda(int id, Object captured) {
        // Arity 1 matches the Function1 contract, so invoke always receives exactly one argument.
        super(1);
        this.getId = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.getId;
        final Object captured = this.captured;
        switch (id) {
            // Renders the new state into the picker before notifying the optional listener, so the
            // listener sees a view that already reflects the same state.
            case 28:
                Unit unit = Unit.INSTANCE;
                PickerViewState viewState = (PickerViewState) p0;
                PickerView pickerView = (PickerView) captured;
                pickerView.render(viewState);
                Function1 onNewStateListener = pickerView.onNewStateListener;
                // With no listener set, the render still happens and only the notification is
                // skipped.
                if (onNewStateListener != null) {
                    onNewStateListener.invoke(viewState);
                }
                return unit;
            // The throwable is not inspected; any failure reported here only dismisses the picker
            // dialog.
            case 27:
                Unit unit2 = Unit.INSTANCE;
                Throwable cause = (Throwable) p0;
                FilePickerDialogFragment pickerDialog = (FilePickerDialogFragment) captured;
                pickerDialog.dismiss();
                return unit2;
            // Returns true whenever the captured flag is true; otherwise it returns the argument.
            // Example: captured false with argument false gives false; captured true with argument
            // false gives true.
            case 26:
                boolean enabled;
                Boolean isContinuousEnabled = (Boolean) p0;
                Boolean singleFingerPanEnabled = (Boolean) captured;
                if (!singleFingerPanEnabled) {
                    // The null check runs only on the false path, so a null argument throws only
                    // when the captured flag is false.
                    Intrinsics.checkNotNull(isContinuousEnabled);
                    enabled = isContinuousEnabled;
                } else {
                    enabled = true;
                }
                return enabled;
            case 25:
                Unit unit3 = Unit.INSTANCE;
                String orderBy = (String) p0;
                XrefAdapter xrefAdapter = (XrefAdapter) captured;
                // A null argument throws before hostName changes, so the adapter is never
                // refreshed with a null value.
                Intrinsics.checkNotNull(orderBy);
                xrefAdapter.hostName = orderBy;
                // Refresh runs after the assignment so the adapter rebuilds using the new
                // hostName.
                xrefAdapter.refresh();
                return unit3;
            case 24:
                Unit unit4 = Unit.INSTANCE;
                AllXrefs event = (AllXrefs) p0;
                XrefSync xrefSync = (XrefSync) captured;
                // Sync runs only while the sync has listeners. Without listeners the event is
                // ignored.
                if (xrefSync.getSink().listeners.size() > 0) {
                    app.canvas.XrefSyncKt.syncXrefs(xrefSync, event);
                }
                return unit4;
            // Engine telemetry is forwarded to analytics only while the session holder has a
            // drawing view model; with none, the event is dropped. Four event names get dedicated
            // handling and return early; all other names fall through to generic tracking enriched
            // with file, trace and mode data.
            case 23:
                Unit unit5 = Unit.INSTANCE;
                TelemetryEventArgs fabricArgs = (TelemetryEventArgs) p0;
                EngineSessionHolder sessionHolder = (EngineSessionHolder) captured;
                DrawingViewModel drawingViewModel = sessionHolder.session;
                if (drawingViewModel != null) {
                    String eventName = fabricArgs.getName();
                    List<TelemetryAttribute> fabricAttrs = fabricArgs.getAttributes();
                    // Flattens the engine's attribute list into key/value pairs, then into a map
                    // that the handlers below read by string key.
                    ArrayList attributePairs = new ArrayList<>(CollectionUtils.sizeOrDefault(fabricAttrs, 10));
                    for (TelemetryAttribute attr : fabricAttrs) {
                        attributePairs.add(new Pair(attr.getKey(), attr.getValue()));
                    }
                    Map<String, String> properties = JsonElements.toMap(attributePairs);
                    CloudStorage cloudStorage = drawingViewModel.cloudStorage;
                    h0_2 currentItemData = drawingViewModel.currentItemLive;
                    AnalyticsReporter analyticsReporter = drawingViewModel.analyticsManager;
                    switch (eventName) {
                        // Reported only when a close source was recorded beforehand; after
                        // reporting, the source is set back to null, so a second success event
                        // with no new source is not tracked.
                        case "Close Trace Success": {
                            CloudStorageItem closedItem = (CloudStorageItem) currentItemData.e();
                            CloseTraceSource closeSource = analyticsReporter.closeTraceSource;
                            if (closeSource != null) {
                                String closedRemoteId;
                                // File Id falls back to "None" when there is no current item or
                                // the item has no remote id.
                                if (closedItem == null || (closedRemoteId = closedItem.getRemoteId()) == null) {
                                    closedRemoteId = "None";
                                }
                                String closedTraceId = properties.get("Trace Id");
                                String closedFingerprint = properties.get("DWG Fingerprint GUID");
                                NamedValue[] closeValues = new NamedValue[7];
                                closeValues[0] = new NamedValue("File Id", closedRemoteId);
                                closeValues[1] = new NamedValue("Trace Id", closedTraceId == null ? "Unknown" : closedTraceId);
                                closeValues[2] = new NamedValue("Dwg Fingerprint Guid", closedFingerprint == null ? "Unknown" : closedFingerprint);
                                // The three boolean fields are true only when the property is
                                // exactly "True"; a missing value or any other spelling gives
                                // false.
                                closeValues[3] = new NamedValue("Is Owner", Intrinsics.areEqual(properties.get("Is Owner"), "True"));
                                closeValues[4] = new NamedValue("Source", closeSource);
                                closeValues[5] = new NamedValue("Dwg Edit", Intrinsics.areEqual(properties.get("Dwg Edit"), "True"));
                                closeValues[6] = new NamedValue("Trace Edit", Intrinsics.areEqual(properties.get("Trace Edit"), "True"));
                                int closeCapacity = JsonElements.mapCapacity(7);
                                // The map capacity is never below 16, whatever mapCapacity returns
                                // for seven entries.
                                LinkedHashMap closeProperties = new LinkedHashMap<>(closeCapacity < 16 ? 16 : closeCapacity);
                                NamedValue closeValue;
                                // each value is added to the map under its name
                                for (int closeIndex = 0; closeIndex < 7; closeIndex = j3_2.l(closeValue, closeProperties, closeValue.key, closeIndex, 1)) {
                                    closeValue = closeValues[closeIndex];
                                }
                                analyticsReporter.trackEvent("Close Trace Success", closeProperties, false);
                                analyticsReporter.closeTraceSource = null;
                            }
                            return unit5;
                        }
                        // The failure properties go to a coroutine on the view model's io
                        // dispatcher; the handler returns at once without waiting for it.
                        case "Open Drawing Fail": {
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(drawingViewModel), drawingViewModel.coroutineDispatcher.io, 0, new CloudOperationCoroutine(drawingViewModel, properties, null), 2);
                            return unit5;
                        }
                        // As with closing, this is tracked only when an open source was recorded,
                        // and the source is cleared after one report.
                        case "Open Trace Success": {
                            CloudStorageItem cloudStorageItem = (CloudStorageItem) currentItemData.e();
                            TraceOpenSource openSource = analyticsReporter.openTraceSource;
                            if (openSource != null) {
                                // Share details are looked up only when the current item is a
                                // share link; the parent folder then supplies the share id, access
                                // level and origin platform.
                                CloudStorageItem parentFolder = (cloudStorageItem == null || !CloudItemUtils.isShareLink(cloudStorageItem)) ? null : cloudStorage.getParentFolder(cloudStorageItem);
                                StringTriple stringTriple;
                                if (parentFolder != null) {
                                    String permissions = parentFolder.getCustomProperty("permissions");
                                    String accessLevel;
                                    if (permissions != null) {
                                        // Exactly "EDIT" maps to "Edit & Save", any other non-null
                                        // value to "View Only", and a missing property to an empty
                                        // string.
                                        accessLevel = permissions.equals("EDIT") ? "Edit & Save" : "View Only";
                                    } else {
                                        accessLevel = "";
                                    }
                                    String originPlatform = parentFolder.getCustomProperty("origin_platform");
                                    stringTriple = new StringTriple(parentFolder.getRemoteId(), accessLevel, originPlatform == null ? "" : originPlatform);
                                } else {
                                    stringTriple = null;
                                }
                                String fileRemoteId;
                                if (cloudStorageItem == null || (fileRemoteId = cloudStorageItem.getRemoteId()) == null) {
                                    fileRemoteId = "None";
                                }
                                String contributionCount = properties.get("Trace Contribution Count");
                                String shareId = stringTriple != null ? stringTriple.first : null;
                                String shareOriginPlatform = stringTriple != null ? stringTriple.third : null;
                                NamedValue namedValuesArr[] = new NamedValue[9];
                                namedValuesArr[0] = new NamedValue("File Id", fileRemoteId);
                                namedValuesArr[1] = new NamedValue("Trace Id", properties.get("Trace Id") != null ? properties.get("Trace Id") : "Unknown");
                                namedValuesArr[2] = new NamedValue("Dwg Fingerprint Guid", properties.get("DWG Fingerprint GUID") != null ? properties.get("DWG Fingerprint GUID") : "Unknown");
                                namedValuesArr[3] = new NamedValue("Is Owner", Intrinsics.areEqual(properties.get("Is Owner"), "True"));
                                namedValuesArr[4] = new NamedValue("Source", openSource);
                                namedValuesArr[5] = new NamedValue("Trace Contribution Id", properties.get("Trace Contribution Id") != null ? properties.get("Trace Contribution Id") : "Unknown");
                                // A missing count is reported as -1; a present value goes through
                                // Integer.parseInt, so a non-numeric string throws
                                // NumberFormatException out of invoke.
                                namedValuesArr[6] = new NamedValue("Trace Contribution Count", contributionCount != null ? Integer.parseInt(contributionCount) : -1);
                                // Share fields read "None" when the item is not a share link or
                                // the folder lacked the value.
                                namedValuesArr[7] = new NamedValue("Share Id", shareId == null ? "None" : shareId);
                                namedValuesArr[8] = new NamedValue("Share Origin Platform", shareOriginPlatform == null ? "None" : shareOriginPlatform);
                                int openCapacity = JsonElements.mapCapacity(9);
                                LinkedHashMap openProperties = new LinkedHashMap<>(openCapacity < 16 ? 16 : openCapacity);
                                NamedValue openValue;
                                // each value is added to the map under its name
                                for (int openIndex = 0; openIndex < 9; openIndex = j3_2.l(openValue, openProperties, openValue.key, openIndex, 1)) {
                                    openValue = namedValuesArr[openIndex];
                                }
                                analyticsReporter.trackEvent("Open Trace Success", openProperties, false);
                                analyticsReporter.openTraceSource = null;
                                return unit5;
                            }
                            return unit5;
                        }
                        // No event is tracked here; the engine properties are handed to the view
                        // model for later use.
                        case "Open Drawing Success":
                            drawingViewModel.setExtraAnalyticsParams(properties);
                            return unit5;
                        default:
                            break;
                    }
                    // Generic path for every other event name: the raw engine properties are
                    // extended with the active trace and the canvas mode, then combined with file
                    // properties.
                    CloudStorageItem cloudStorageItem2 = (CloudStorageItem) currentItemData.e();
                    String fingerprintId = drawingViewModel.dwgFingerprintId;
                    TraceManager canvasSession = drawingViewModel.canvasEngine != null ? drawingViewModel.canvasEngine.getSession() : null;
                    Trace2 activeTrace;
                    String activeTraceId;
                    // The trace id is null unless there is a canvas engine, a session, and a
                    // primary trace.
                    if (canvasSession != null && (activeTrace = canvasSession.getPrimaryTrace()) != null) {
                        activeTraceId = activeTrace.id;
                    } else {
                        activeTraceId = null;
                    }
                    CanvasModeType canvasModeType;
                    // Mode falls back to NONE when there is no session or the session reports no
                    // mode.
                    if (canvasSession == null || (canvasModeType = canvasSession.getMode()) == null) {
                        canvasModeType = CanvasModeType.NONE;
                    }
                    Map mutableMap = JsonElements.toMutableMap(properties);
                    // An engine-supplied Trace Id wins. Otherwise the active trace id is used, or
                    // "None". Example: with no Trace Id property and active trace "t1", the value
                    // is "t1"; with no trace it is "None". Trace Mode is always overwritten with
                    // the mode's label.
                    if (!properties.containsKey("Trace Id")) {
                        mutableMap.put("Trace Id", activeTraceId != null ? activeTraceId : "None");
                    }
                    mutableMap.put("Trace Mode", canvasModeType.label);
                    analyticsReporter.trackEvent(eventName, AnalyticsReporter.buildFileProperties(cloudStorageItem2, cloudStorage, fingerprintId, mutableMap), true);
                }
                return unit5;
            // Here the argument is the command line and the captured value is the engine sketch
            // event, the reverse of most cases; the handler converts the engine's tool and color
            // into the app's own sketch state.
            case 22:
                CommandLineViewModel sketchCommandLine = (CommandLineViewModel) p0;
                SketchEventArgs updatedState = (SketchEventArgs) captured;
                SketchToolType sketchToolType = updatedState.getActiveTool();
                ToolType toolType;
                // Only Pen and Highlighter are mapped; any other engine tool throws
                // NoWhenBranchMatchedException.
                switch (sketchToolType) {
                    case Pen:
                        toolType = ToolType.PEN;
                        break;
                    case Highlighter:
                        toolType = ToolType.HIGHLIGHTER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Color currentColor = updatedState.getCurrentColor();
                int red = currentColor.getRed();
                int green = currentColor.getGreen();
                int blue = currentColor.getBlue();
                String colorValue = currentColor.getValue();
                int colorIndex = currentColor.getIndex();
                // Index 0 maps to BYBLOCK, 256 to BYLAYER, and any other index to REGULAR.
                // Example: index 7 gives REGULAR with the RGB components passed through unchanged.
                ColorType2 colorType = colorIndex != 0 ? colorIndex != 256 ? ColorType2.REGULAR : ColorType2.BYLAYER : ColorType2.BYBLOCK;
                AcadColor acadColor = new AcadColor(red, green, blue, colorValue, colorType);
                sketchCommandLine.sketchState.m(new SketchEventArgs2(toolType, acadColor));
                return Unit.INSTANCE;
            // In TEXT_PLACEMENT mode the content is cleared, and the engine's text height is
            // replaced by lastTextHeight only when that is positive. Example: engine height 1.0
            // and last height 2.5 give 2.5 with empty content; a last height of 0.0 keeps 1.0.
            // Other modes pass content and height unchanged.
            case 21:
                CommandLineViewModel commandLine = (CommandLineViewModel) p0;
                MTextOnShowEventArgs mtextArgs = (MTextOnShowEventArgs) captured;
                String content = mtextArgs.getContent();
                double textHeight = mtextArgs.getTextHeight();
                boolean hasStyle = mtextArgs.getHasStyle();
                h0_2 editMode = commandLine.editMode;
                double lastTextHeight;
                if (Intrinsics.areEqual(editMode.e(), InputMode.TEXT_PLACEMENT) && (lastTextHeight = commandLine.lastTextHeight) > 0.0) {
                    textHeight = lastTextHeight;
                    content = "";
                } else if (Intrinsics.areEqual(editMode.e(), InputMode.TEXT_PLACEMENT)) {
                    content = "";
                }
                // The content, height and style flag are wrapped in a ContentEvent and then a
                // ValueFlagEvent before being handed to commandEvents.
                commandLine.commandEvents.m(new app.analytics.ValueFlagEvent(new app.cloud2.ContentEvent(content, textHeight, hasStyle)));
                return Unit.INSTANCE;
            // Each engine linetype is converted together with a flag that is true when its id
            // equals the current linetype id. The names are then taken as LocalizedValue pairs
            // whose two fields both hold the name.
            case 20:
                LayersViewModel layersViewModel = (LayersViewModel) p0;
                AllLinetypes linetypesEvent = (AllLinetypes) captured;
                List<Linetype> linetypeList = linetypesEvent.getLinetypes();
                ArrayList lineTypes = new ArrayList<>(CollectionUtils.sizeOrDefault(linetypeList, 10));
                for (Linetype it : linetypeList) {
                    lineTypes.add(EnumEntriesFactory.create(it, it.getId() == linetypesEvent.getCurrent()));
                }
                h0_2 linetypeNames = layersViewModel.layersResultLive;
                ArrayList deepCopy = new ArrayList<>(CollectionUtils.sizeOrDefault(lineTypes, 10));
                // Casting relies on EnumEntriesFactory.create producing LineType objects; anything
                // else fails here with ClassCastException.
                for (LineType lineType : (ArrayList<LineType>) lineTypes) {
                    String lineTypeName = lineType.name;
                    deepCopy.add(new LocalizedValue(lineTypeName, lineTypeName));
                }
                linetypeNames.m(deepCopy);
                return Unit.INSTANCE;
            // Layouts are not processed here; they are wrapped in a case-18 instance and
            // dispatched on the layout table's event queue, which runs the conversion against each
            // listener it delivers to.
            case 19:
                AllLayouts layouts = (AllLayouts) p0;
                ((EventQueue) ((LayoutTable) captured).getEvents()).dispatch(new EventDispatchLambda(18, layouts));
                return Unit.INSTANCE;
            // Builds one Layout2 per engine layout in engine order. A layout is marked current
            // when its id equals the event's current id; a null current id marks no layout that
            // has a non-null id.
            case 18:
                ResultListener resultListener = (ResultListener) p0;
                AllLayouts layoutsEvent = (AllLayouts) captured;
                List<Layout> layoutList = layoutsEvent.getLayouts();
                ArrayList layoutItems = new ArrayList<>(CollectionUtils.sizeOrDefault(layoutList, 10));
                for (Layout layout : layoutList) {
                    boolean isCurrent = Intrinsics.areEqual(layoutsEvent.getCurrent(), layout.getId());
                    layoutItems.add(new Layout2(layout.getId(), layout.getName(), isCurrent));
                }
                // Listeners receive the full list each time, not a difference from the previous
                // one.
                resultListener.onResultsUpdated(layoutItems);
                return Unit.INSTANCE;
            // Text extents are measured by inflating a fresh heads-up view, setting the text, and
            // measuring the view. The width and height go back to the engine together with its
            // success and error callbacks.
            case 17:
                DrawingViewModel drawingModel = (DrawingViewModel) p0;
                String text = ((OnRequestTextExtentsEventArgs) captured).getText();
                HeadupDisplayView view = new HeadupDisplayView(drawingModel.appContext);
                ((TextView) view.binding.firstView).setText(text);
                Size size = CommonUtils.measureViewSize(view);
                HeadupDisplay.INSTANCE.setTextExtents(size.getWidth(), size.getHeight(), ProgressCallback.TEXT_EXTENTS_SUCCESS, EngineLogAction.TEXT_EXTENTS_ERROR);
                return Unit.INSTANCE;
            case 16:
                String command = (String) p0;
                ((CommandChannelHolder) captured).channel.dispatch(new EngineEventLambda(command, 21));
                return Unit.INSTANCE;
            // Notifies the console listener that the active command changed to the captured
            // command.
            case 15:
                ConsoleListener commandListener = (ConsoleListener) p0;
                commandListener.onToolChanged((BaseCommand) captured);
                return Unit.INSTANCE;
            case 14:
                ConsoleListener consoleListener = (ConsoleListener) p0;
                PromptAndInputEventArgs promptEvent = (PromptAndInputEventArgs) captured;
                // Passes the prompt list and the default prompt together, so the listener can
                // update both in one call.
                consoleListener.onPromptChanged(promptEvent.getPrompts(), promptEvent.getDefaultPrompt());
                return Unit.INSTANCE;
            // Predicate that is true when the argument's block id matches the id of any block in
            // the removed set. An empty collection returns false without iterating, while a
            // non-Collection iterable is always walked.
            case 13:
                BlockInfo blkInfo = (BlockInfo) p0;
                Iterable<Block> itemsRemoved = ((BlocksCollectionChangedEventArgs) captured).getItemsRemoved();
                if (!(itemsRemoved instanceof Collection) || !((Collection) itemsRemoved).isEmpty()) {
                    for (Block removedBlock : itemsRemoved) {
                        if (blkInfo.blockId == removedBlock.getId()) {
                            return true;
                        }
                    }
                }
                return false;
            // The request is resolved again with its first field set to null, while weight, style,
            // synthesis and cacheKey are kept; the resolved value is returned.
            case 12:
                TypefaceRequest request = (TypefaceRequest) p0;
                FontResolver collection = (FontResolver) captured;
                Weight key = request.weight;
                return collection.resolve(new TypefaceRequest(null, key, request.style, request.synthesis, request.cacheKey)).getValue();
            // The argument must be a Number; the returned modifier depends only on the captured
            // motion state, chained with MotionKey.
            case 11:
                ((Number) p0).floatValue();
                return MotionState.getModifier((MotionState) captured).then(MotionKey.INSTANCE);
            case 10:
                // An empty URL is ignored; otherwise it opens through the settings fragment's
                // activity, so the fragment must be attached when this runs.
                String url2 = (String) p0;
                if (url2.length() > 0) {
                    TraceSettingsFragment2 settingsFragment2 = (TraceSettingsFragment2) captured;
                    FragmentActivity requireActivity = settingsFragment2.requireActivity();
                    app.common.UiHelpers.openUrl(requireActivity, url2);
                }
                return Unit.INSTANCE;
            case 9:
                // Same handling as case 10: open the URL in the hosting activity only when the
                // string is non-empty.
                String url = (String) p0;
                if (url.length() > 0) {
                    TraceSettingsFragment2 settingsFragment = (TraceSettingsFragment2) captured;
                    FragmentActivity requireActivity2 = settingsFragment.requireActivity();
                    app.common.UiHelpers.openUrl(requireActivity2, url);
                }
                return Unit.INSTANCE;
            case 8:
                // True dismisses the dialog and false leaves it open; a null argument throws when
                // unboxed.
                if ((Boolean) p0) {
                    ((AppDialog) captured).dismiss();
                }
                return Unit.INSTANCE;
            // Moves the highlighted trace in the palette list. The new trace id is stored, then
            // the row that held the previous id and the row holding the new id are both refreshed,
            // so the old highlight clears and the new one shows.
            case 7:
                Trace2 trace2 = (Trace2) p0;
                PaletteItemAdapter paletteItemAdapter = (PaletteItemAdapter) captured;
                AsyncListDiffer differ = paletteItemAdapter.differ;
                // The previous id must be read before state is overwritten, or the old row could
                // not be found to redraw.
                String previousId = (String) paletteItemAdapter.state;
                paletteItemAdapter.state = trace2 != null ? trace2.id : null;
                List currentList = differ.getCurrentList();
                Iterator iterator = currentList.iterator();
                Object obj_head;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj_head = null;
                        break;
                    }
                    obj_head = iterator.next();
                    TraceListItem listItem = (TraceListItem) obj_head;
                    TraceItemHolder holder = listItem instanceof TraceItemHolder ? (TraceItemHolder) listItem : null;
                    Trace2 holderTrace;
                    // Items that are not TraceItemHolder, or holders without a trace, yield a null
                    // id for matching.
                    String stableId = holder != null && (holderTrace = holder.item) != null ? holderTrace.id : null;
                    if (Intrinsics.areEqual(stableId, previousId)) {
                        break;
                    }
                }
                TraceListItem trace = (TraceListItem) obj_head;
                if (trace != null) {
                    // The item was found in the same current list, so indexOf gives its position
                    // for the change notification.
                    paletteItemAdapter.notifyItemChanged(differ.getCurrentList().indexOf(trace));
                }
                List currentList_head = differ.getCurrentList();
                Iterator iterator2 = currentList_head.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        obj_head = null;
                        break;
                    }
                    obj_head = iterator2.next();
                    TraceListItem listItem2 = (TraceListItem) obj_head;
                    TraceItemHolder holder2 = listItem2 instanceof TraceItemHolder ? (TraceItemHolder) listItem2 : null;
                    Trace2 holderTrace2;
                    String stableId2 = holder2 != null && (holderTrace2 = holder2.item) != null ? holderTrace2.id : null;
                    // If the new id equals the previous one, the same row is notified a second
                    // time.
                    if (Intrinsics.areEqual(stableId2, (String) paletteItemAdapter.state)) {
                        break;
                    }
                }
                TraceListItem trace_head_test = (TraceListItem) obj_head;
                if (trace_head_test != null) {
                    paletteItemAdapter.notifyItemChanged(differ.getCurrentList().indexOf(trace_head_test));
                }
                return Unit.INSTANCE;
            // A non-null string resource id disables the confirm button and shows the resolved
            // text as the field error. Null only clears the error and does not re-enable the
            // button.
            case 6:
                Integer num = (Integer) p0;
                SecondaryEditFragmentCompanion editFragment = (SecondaryEditFragmentCompanion) captured;
                TextInputLayout textInputLayout = editFragment.getBinding().inputLayout;
                String errorText;
                if (num != null) {
                    editFragment.getBinding().confirmButton.setEnabled(false);
                    errorText = editFragment.getString(num.intValue());
                } else {
                    errorText = null;
                }
                textInputLayout.setError(errorText);
                return Unit.INSTANCE;
            case 5:
                MarkupImportSource source = (MarkupImportSource) p0;
                MarkupSourceFragment markupSourceFragment = (MarkupSourceFragment) captured;
                Lambda onSourceSelected = markupSourceFragment.onPick;
                // The chosen source goes to the optional onPick callback first; the fragment is
                // dismissed whether or not a callback is set.
                if (onSourceSelected != null) {
                    ((Function1) onSourceSelected).invoke(source);
                }
                markupSourceFragment.dismiss();
                return Unit.INSTANCE;
            case 4:
                Layout2 layout2 = (Layout2) p0;
                TraceListFragment traceListFragment = (TraceListFragment) captured;
                TraceViewModel traceViewModel = (TraceViewModel) traceListFragment.viewModel.getValue();
                // The chosen layout is handed to a coroutine on the trace view model's io
                // dispatcher, and the fragment dismisses at once without waiting for it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(traceViewModel), traceViewModel.coroutineDispatcher.io, 0, new CoroutineBlock(traceViewModel, layout2, null, 0), 2);
                traceListFragment.dismiss();
                return Unit.INSTANCE;
            case 3:
                List list_head = (List) p0;
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) captured;
                // A null list throws before submitList, so the adapter never receives null here.
                Intrinsics.checkNotNull(list_head);
                multiTypeAdapter.submitList(list_head);
                return Unit.INSTANCE;
            case 2:
                TraceAuthor traceAuthor = (TraceAuthor) p0;
                TraceContributorsFragment2 contributorsFragment = (TraceContributorsFragment2) captured;
                TraceViewModel contributorsViewModel = (TraceViewModel) contributorsFragment.viewModel.getValue();
                String author = traceAuthor.authorId;
                // Only the author id is passed to the coroutine; the handler returns without
                // waiting and does not dismiss the fragment.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(contributorsViewModel), contributorsViewModel.coroutineDispatcher.io, 0, new CoroutineBlock(contributorsViewModel, author, null, 1), 2);
                return Unit.INSTANCE;
            case 1:
                Unit unit_outer = Unit.INSTANCE;
                List list_head_inner = (List) p0;
                // Unlike case 3, a null list is skipped quietly and the adapter keeps its current
                // contents.
                if (list_head_inner != null) {
                    ListAdapter listAdapter = (ListAdapter) captured;
                    listAdapter.submitList(list_head_inner);
                }
                return unit_outer;
            case 0:
                Unit unit_inner_inner = Unit.INSTANCE;
                DrawingScope drawScope = (DrawingScope) p0;
                ConnectionManager manager = (ConnectionManager) captured;
                ViewModelHost host = manager.host;
                // Clipping applies only when the manager is active, attached and has a host; in
                // any other state the draw block runs without a clip.
                if (manager.active && manager.attached && host != null) {
                    Lambda drawBlock = manager.onDraw;
                    MultiTypeHolder drawHolder = drawScope.getDrawHolder();
                    // The timestamp is saved before drawing so the value restored afterwards is
                    // the one from before onDraw ran.
                    long timestamp = drawHolder.getTimestamp();
                    // Saving before the clip lets the restore in the finally block undo it, even
                    // when onDraw throws.
                    drawHolder.getLayoutConfig().save();
                    try {
                        ((MultiTypeHolder) ((MultiDelegate) drawHolder.primary).target).getLayoutConfig().clip(host);
                        ((Function1) drawBlock).invoke(drawScope);
                    } finally {
                        drawHolder.getLayoutConfig().restore();
                        drawHolder.setTimestamp(timestamp);
                    }
                    return unit_inner_inner;
                } else {
                    ((Function1) manager.onDraw).invoke(drawScope);
                    return unit_inner_inner;
                }
            default:
                // Predicate that is true when both items share a remote id; areEqual also treats
                // two null remote ids as equal.
                DrawingListItem drawingListItem = (DrawingListItem) p0;
                return Intrinsics.areEqual(((CloudStorageItem) captured).getRemoteId(), drawingListItem.item.getRemoteId());
        }
    }
}
