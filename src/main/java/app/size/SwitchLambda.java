/*
 * Bundles twenty-three one-argument callback bodies behind one Function1, and caseIndex picks
 * which body runs when invoke is called. Each constructor stores up to three captured objects in
 * fixed slots. invoke casts them back to the types the chosen case expects, so a case index paired
 * with captures of other types can fail with a ClassCastException. The general constructor accepts
 * any case index, while the narrower constructors fix it to 9, 21, 2 or 6. Any index not matched
 * by cases 0 to 21 runs the survey-banner default, and every throwable raised inside invoke leaves
 * it unwrapped through rethrow.
 */
package app.size;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.PostedTask;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j0_2;

import app.account.AccountStore;

import app.blockpalette.BlockViewHolder;

import app.cad.command.BlockInfo;
import app.cad.command.LayerInfo;
import app.cad.command.LineWeight;

import app.clicks.FunctionWrapper;

import app.cloud2.BackAction;
import app.cloud2.CloudStorageManager;
import app.cloud2.DialogAction;
import app.cloud2.DismissAction;
import app.cloud2.ItemDataState;
import app.cloud2.ShowLoadingEvent;

import app.di.BannerData;
import app.di.TrialBannerManager;
import app.di.UriCallback;

import app.filebrowser.FolderFragment;
import app.filebrowser.FolderFragmentFactory;
import app.filebrowser.PreviewMode;

import app.ui3.FileUtils;

import app.layers.LayerPropertyListFactory;
import app.layers.LayerPropertyListFragment;
import app.layers.LayersViewModel;

import app.request.SourceLambda;

import app.result.Result.Success;

import app.stitch.StitchWindowTracker;

import app.survey.SurveyBannerViewModel;

import app.text.StringHelpers;

import adapters.MultiTypeAdapter;

import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerSourcesFragment;

import stitch.ContainerListener;

import app.dispatch.f0_2;
import app.dispatch.g0_2;

import bp.g1_2;
import bp.q_2;

import app.functions.t_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.engine.generated.PlotStatus;
import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.CloudInfoData;
import com.evrinex.autocadws.ui.stitch.StitchDispatchRunnable;
import com.google.android.material.textfield.TextInputEditText;

import e1.p_2;

import g1.k0_2;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import w1.d0_2;
import w1.e0_2;

import y1.p0_2;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import ui.scroll2.a1_2;
import ui.scroll2.c1_2;

import z1.y0_2;
import kotlin.text.StringsKt;

/** Several single-argument lambdas in one class; caseIndex selects the body that runs. */
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Selects the switch branch in invoke; 0 to 21 map to explicit cases and every other value
     * runs the default branch.
     */
    public final int caseIndex;
    /**
     * Captured values read only by invoke, with types that differ per case; for case 0 the first
     * is a ViewTreeObserver, the second a PreDrawListener and the third a ViewSizeResolver.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * The caller must pass the captures in the order the chosen case casts them, since nothing
     * here checks them; super(1) records an arity of one.
     */
    public SwitchLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Fixes case 9, which returns true only for a destination other than target, not equal to
     * focusOwner.d, for which onFound answers true.
     */
    public SwitchLambda(p_2 target, androidx.compose.ui.focus.a_2 focusOwner, Function1 onFound) {
        super(1);
        this.caseIndex = 9;
        this.firstCapture = target;
        this.secondCapture = focusOwner;
        this.thirdCapture = onFound;
    }

    /**
     * Fixes case 21; lastValue keeps the previous animated value and velocity receives each
     * frame's velocity.
     */
    public SwitchLambda(Ref.FloatRef lastValue, androidx.compose.foundation.gestures.ScrollScope scrollScope, Ref.FloatRef velocity, androidx.compose.foundation.gestures.FlingBehavior fling) {
        super(1);
        this.caseIndex = 21;
        this.firstCapture = lastValue;
        this.secondCapture = scrollScope;
        this.thirdCapture = velocity;
    }

    /**
     * Fixes case 2, where currentSource holds whichever source is attached to mediator between
     * calls.
     */
    public SwitchLambda(Function1 transform, Ref.ObjectRef currentSource, j0_2 mediator) {
        super(1);
        this.caseIndex = 2;
        this.firstCapture = transform;
        this.secondCapture = currentSource;
        this.thirdCapture = mediator;
    }

    /**
     * Fixes case 6, which visits the nodes list and handles ownerDelegate after all the others.
     */
    public SwitchLambda(ArrayList nodes, t_2 ownerDelegate, boolean enabled, MutableState valueState) {
        super(1);
        this.caseIndex = 6;
        this.firstCapture = nodes;
        this.secondCapture = ownerDelegate;
        this.thirdCapture = valueState;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, a checked exception such as
        // an IOException from case 16 passes out of invoke without being wrapped; the return type
        // only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // These are shared defaults: case 10 falls back to the empty label and a null match,
            // and cases 9 and 19 return or apply false unless their checks succeed.
            String lineWeightLabel = "";
            Object matchedLineWeight = null;
            Unit unit = Unit.INSTANCE;
            boolean result = false;
            Object thirdCapture = this.thirdCapture;
            Object secondCapture = this.secondCapture;
            Object firstCapture = this.firstCapture;
            switch (this.caseIndex) {
                case 0:
                    Throwable cause = (Throwable) obj;
                    ViewSizeResolver resolver = (ViewSizeResolver) thirdCapture;
                    ViewTreeObserver viewTreeObserver = (ViewTreeObserver) firstCapture;
                    PreDrawListener preDrawListener = (PreDrawListener) secondCapture;
                    // A ViewTreeObserver that is no longer alive cannot be used, so in that case
                    // the listener is removed through the view's current observer instead.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(preDrawListener);
                    } else {
                        resolver.view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    }
                    return unit;
                case 1:
                    Boolean isTrialDismissed = (Boolean) obj;
                    Context context = ((TrialBannerManager) thirdCapture).context;
                    AccountStore accountStore = (AccountStore) secondCapture;
                    BannerData bannerData;
                    // The banner shows only for a signed-in account with an active trial that has
                    // not been dismissed; otherwise a hidden banner with empty text is returned.
                    if (((Account) firstCapture) != null && accountStore.isTrialActive() && !isTrialDismissed) {
                        // toDays truncates, so one is added: an expiration 2.5 days ahead gives 2
                        // + 1 = 3 days, while 0.5 days ahead gives 0 + 1 = 1 and selects the
                        // last-day text.
                        long daysLeft = TimeUnit.MILLISECONDS.toDays(accountStore.getSubscriptionExpiration() - System.currentTimeMillis()) + 1L;
                        String bannerText;
                        if (daysLeft > 1L) {
                            bannerText = context.getString(R.string.file_manager_trial_banner_text, String.valueOf(daysLeft));
                        } else {
                            bannerText = context.getString(R.string.file_manager_trial_banner_last_day_text);
                        }
                        Intrinsics.checkNotNull(bannerText);
                        bannerData = new BannerData(true, bannerText);
                    } else {
                        bannerData = new BannerData(false, "");
                    }
                    return bannerData;
                case 2:
                    j0_2 mediator = (j0_2) thirdCapture;
                    // The transform maps the incoming value to the source to follow, and it may
                    // return null.
                    h0_2 liveData = (h0_2) ((Function1) firstCapture).invoke(obj);
                    Ref.ObjectRef currentSource = (Ref.ObjectRef) secondCapture;
                    Object previousSource = currentSource.element;
                    // If the transform returns the same source again, the mediator is left
                    // untouched and its existing observer is not added a second time.
                    if (previousSource != liveData) {
                        // The previous source is detached before the new one is attached, so
                        // values from an old source stop reaching the mediator.
                        if (previousSource != null) {
                            mediator.removeSource((h0_2) previousSource);
                        }
                        currentSource.element = liveData;
                        if (liveData != null) {
                            SourceLambda onChanged = new SourceLambda(2, mediator);
                            mediator.o(liveData, new FunctionWrapper(1, onChanged));
                        }
                    }
                    return unit;
                case 3:
                    e0_2 placeable = (e0_2) thirdCapture;
                    d0_2 placementScope = (d0_2) obj;
                    f0_2 offsetNode = (f0_2) firstCapture;
                    // The long read from field a packs two ints: the high 32 bits become the first
                    // coordinate and the low 32 bits the second, so (5L << 32) | 7 yields 5 and 7.
                    long offset = ((s2.g_2) offsetNode.k0.invoke((p0_2) secondCapture)).a;
                    // The l0 flag decides between d0_2.g and d0_2.h; the latter also receives null
                    // and 12.
                    if (offsetNode.l0) {
                        d0_2.g(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L));
                    } else {
                        d0_2.h(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
                    }
                    return unit;
                case 4:
                    e0_2 placeable2 = (e0_2) secondCapture;
                    d0_2 placementScope2 = (d0_2) obj;
                    p0_2 measureScope = (p0_2) thirdCapture;
                    g0_2 offsetNode2 = (g0_2) firstCapture;
                    // The o0 flag decides between d0_2.f and d0_2.d; both take k0 and l0 converted
                    // through measureScope.Y.
                    if (offsetNode2.o0) {
                        d0_2.f(placementScope2, placeable2, measureScope.Y(offsetNode2.k0), measureScope.Y(offsetNode2.l0));
                    } else {
                        d0_2.d(placementScope2, placeable2, measureScope.Y(offsetNode2.k0), measureScope.Y(offsetNode2.l0));
                    }
                    return unit;
                case 5:
                    d0_2 placementScope3 = (d0_2) obj;
                    e0_2 placeable3 = (e0_2) firstCapture;
                    p0_2 measureScope2 = (p0_2) secondCapture;
                    b0.i0_2 paddingNode = (b0.i0_2) thirdCapture;
                    // The first coordinate comes from k0.b with the current layout direction, so
                    // it can differ between left-to-right and right-to-left layouts; the second
                    // comes from k0.d.
                    d0_2.d(placementScope3, placeable3, measureScope2.Y(paddingNode.k0.b(measureScope2.getLayoutDirection())), measureScope2.Y(paddingNode.k0.d()));
                    return unit;
                case 6:
                    d0_2 drawScope = (d0_2) obj;
                    ArrayList nodes = (ArrayList) firstCapture;
                    t_2 ownerDelegate = (t_2) secondCapture;
                    int size = nodes.size();
                    // Every node except ownerDelegate gets b in list order. ownerDelegate is
                    // skipped here so that it gets b exactly once, after the others, even when it
                    // is in the list.
                    for (int index = 0; index < size; index++) {
                        t_2 next = (t_2) nodes.get(index);
                        if (next != ownerDelegate) {
                            next.b(drawScope);
                        }
                    }
                    if (ownerDelegate != null) {
                        ownerDelegate.b(drawScope);
                    }
                    ((MutableState) thirdCapture).getValue();
                    return unit;
                case 7:
                    TraversableNode element = (TraversableNode) obj;
                    c1.e_2 dropTarget = (c1.e_2) element;
                    // Only targets registered in the drag-and-drop manager's e set are tested
                    // against the drag event's x and y.
                    if (((y0_2) ((z1.p_2) y1.f_2.u((c1.e_2) secondCapture)).getDragAndDropManager()).e.contains(dropTarget)) {
                        DragEvent dragEvent = (DragEvent) ((bl.d_2) thirdCapture).e;
                        // The first matching target is stored in the shared ref and traversal
                        // stops there, so later descendants are never checked; nodes that do not
                        // match let the walk continue.
                        if (vg.f_2.b(dropTarget, so.a_2.b(dragEvent.getX(), dragEvent.getY()))) {
                            ((Ref.ObjectRef) firstCapture).element = element;
                            return TraverseDescendantsAction.CancelTraversal;
                        }
                    }
                    return TraverseDescendantsAction.ContinueTraversal;
                case 8:
                    String imagePath = (String) obj;
                    BlockViewHolder holder = (BlockViewHolder) firstCapture;
                    // Null or whitespace-only paths return at once without calling onLoaded.
                    if (imagePath == null || StringsKt.isBlank(imagePath)) {
                        return unit;
                    }
                    Uri localUri = Uri.fromFile(new File(imagePath));
                    View tagView = holder.container;
                    ImageView imageView = holder.previewImage;
                    // A recycled holder may already show another block, so the image is set only
                    // when the container's tag still equals this block's id; onLoaded receives the
                    // URI either way.
                    if (Intrinsics.areEqual(tagView.getTag(), ((BlockInfo) secondCapture).blockId)) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageURI(localUri);
                        imageView.setBackground(null);
                    }
                    UriCallback onLoaded = (UriCallback) thirdCapture;
                    Intrinsics.checkNotNull(localUri);
                    onLoaded.invoke(localUri);
                    return unit;
                case 9:
                    p_2 destination = (p_2) obj;
                    // The starting node itself never counts as a result, and reaching the root
                    // throws instead of returning false.
                    if (!Intrinsics.areEqual(destination, (p_2) firstCapture)) {
                        if (Intrinsics.areEqual(destination, ((androidx.compose.ui.focus.a_2) secondCapture).d)) {
                            throw new IllegalStateException("Focus search landed at the root.");
                        }
                        if (((Boolean) ((Function1) thirdCapture).invoke(destination)).booleanValue()) {
                            result = true;
                        }
                    }
                    return Boolean.valueOf(result);
                case 10:
                    List items = (List) obj;
                    LayerPropertyListFragment layerFragment = (LayerPropertyListFragment) firstCapture;
                    LayerPropertyListFactory layerPropertyListFactory = LayerPropertyListFragment.Companion;
                    LayersViewModel layerViewModel = layerFragment.getViewModel();
                    String lineWeightValue = ((LayerInfo) secondCapture).lineWeight;
                    // The first LineWeight whose value equals the layer's line weight supplies the
                    // label; with no match, or a null nameWithUnits, the label stays empty.
                    for (Object candidate : layerViewModel.layerList) {
                        if (Intrinsics.areEqual(((LineWeight) candidate).lineWeight, lineWeightValue)) {
                            matchedLineWeight = candidate;
                            break;
                        }
                    }
                    LineWeight lineWeight = (LineWeight) matchedLineWeight;
                    if (lineWeight != null) {
                        String label = lineWeight.nameWithUnits;
                        if (label != null) {
                            lineWeightLabel = label;
                        }
                    }
                    MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) thirdCapture;
                    Intrinsics.checkNotNull(items);
                    multiTypeAdapter.setItems(items, lineWeightLabel);
                    return unit;
                case 11:
                    ErrorCode errorCode = (ErrorCode) obj;
                    Continuation continuation = (Continuation) thirdCapture;
                    // On an error the latest offline copy is preferred: if one exists, the
                    // continuation resumes with its local path and the error code is dropped;
                    // otherwise it resumes with the error.
                    CloudStorageVersion latestOfflineVersion = ((CloudStorageManager) firstCapture).storage.getLatestOfflineVersion((CloudStorageItem) secondCapture);
                    if (latestOfflineVersion != null) {
                        continuation.resumeWith(new Success(latestOfflineVersion.getLocalPath()));
                        return unit;
                    }
                    StringHelpers.resumeWithError(errorCode, continuation);
                    return unit;
                case 12:
                    String parentPath = (String) obj;
                    CloudInfoData cloudInfoData = (CloudInfoData) firstCapture;
                    // The relative path is the given parent, a slash and the item name, so
                    // "/Drawings" and "plan.dwg" give "/Drawings/plan.dwg", and an empty parent
                    // gives "/plan.dwg".
                    cloudInfoData.setRelativePath(parentPath + "/" + ((CloudStorageItem) secondCapture).getName());
                    ((q_2) thirdCapture).W(new Success(cloudInfoData));
                    return unit;
                case 13:
                    ContainerListener settingsTarget = (ContainerListener) obj;
                    Handler settingsHandler = StitchWindowTracker.mainHandler;
                    PlotSettings plotSettings = (PlotSettings) firstCapture;
                    Function1 callback = (Function1) secondCapture;
                    Function1 errorCallback = (Function1) thirdCapture;
                    // The work is posted to the main handler rather than run inline, so it happens
                    // on a later pass of that handler's looper.
                    settingsHandler.post(new StitchDispatchRunnable(settingsTarget, plotSettings, callback, errorCallback, 2));
                    return unit;
                case 14:
                    ContainerListener statusTarget = (ContainerListener) obj;
                    Handler statusHandler = StitchWindowTracker.mainHandler;
                    PlotStatus plotStatus = (PlotStatus) firstCapture;
                    String jobId = (String) secondCapture;
                    String pdfPath = (String) thirdCapture;
                    // As in case 13, the status, job id and PDF path are handed to a task posted
                    // to the main handler.
                    statusHandler.post(new PostedTask(statusTarget, plotStatus, jobId, pdfPath));
                    return unit;
                case 15:
                    DialogAction screen = (DialogAction) obj;
                    PreviewMode previewMode = (PreviewMode) secondCapture;
                    FilePickerDialogFragment pickerDialog = (FilePickerDialogFragment) firstCapture;
                    // A loading event rebuilds the picker root: a FilePickerSourcesFragment
                    // carrying the preview mode under "PREVIEWMODE" goes into pickerContent with
                    // tag "ROOT", and then the container is made visible (0 is View.VISIBLE).
                    if (screen instanceof ShowLoadingEvent) {
                        FragmentManager childFragmentManager = pickerDialog.getChildFragmentManager();
                        a_2 rootTransaction = new a_2(childFragmentManager);
                        rootTransaction.k();
                        FilePickerSourcesFragment.Companion.getClass();
                        FilePickerSourcesFragment filePickerSourcesFragment = new FilePickerSourcesFragment();
                        filePickerSourcesFragment.setArguments(oj.a_2.f(new Pair("PREVIEWMODE", previewMode)));
                        rootTransaction.j(R.id.pickerContent, filePickerSourcesFragment, "ROOT");
                        rootTransaction.f();
                        View filePickerContainer = pickerDialog.getBinding().filePickerContainer;
                        filePickerContainer.setVisibility(0);
                        return unit;
                    }
                    if (screen instanceof ItemDataState) {
                        List fragments = pickerDialog.getChildFragmentManager().getFragments();
                        // When bo.m_2.J0 of the child fragments is already a FolderFragment, one
                        // back-stack entry is popped before the new folder is added.
                        if (bo.m_2.J0(fragments) instanceof FolderFragment) {
                            pickerDialog.getChildFragmentManager().popBackStack();
                        }
                        FragmentManager childFragmentManager2 = pickerDialog.getChildFragmentManager();
                        List cloudInfo = (List) thirdCapture;
                        a_2 folderTransaction = new a_2(childFragmentManager2);
                        folderTransaction.k();
                        FolderFragmentFactory folderFragmentFactory = FolderFragment.Companion;
                        CloudStorageItem cloudStorageItem = ((ItemDataState) screen).item;
                        // The item name serves both as the fragment tag and as the argument to c,
                        // so folders are identified by name in the child fragment manager.
                        folderTransaction.g(R.id.pickerContent, FolderFragmentFactory.newFolderFragment$default(folderFragmentFactory, cloudStorageItem, previewMode, cloudInfo, 4), cloudStorageItem.getName(), 1);
                        folderTransaction.c(cloudStorageItem.getName());
                        folderTransaction.e(false);
                        return unit;
                    }
                    if (screen instanceof DismissAction) {
                        pickerDialog.dismiss();
                        return unit;
                    }
                    // Events of any other type are ignored, and a BackAction pops one entry from
                    // the child back stack.
                    if (!(screen instanceof BackAction)) {
                        return unit;
                    }
                    pickerDialog.getChildFragmentManager().popBackStack();
                    return unit;
                case 16:
                    ByteBuffer buffer = (ByteBuffer) obj;
                    Ref.IntRef bytesRead = (Ref.IntRef) firstCapture;
                    int read;
                    // read returns the count of bytes copied into buffer, or -1 once the source is
                    // exhausted, and that count is reported through bytesRead.
                    try {
                        read = ((okio.BufferedSource) secondCapture).read(buffer);
                    } catch (Throwable readError) {
                        io.ktor.client.request.HttpRequestData request = (io.ktor.client.request.HttpRequestData) thirdCapture;
                        // A socket timeout is replaced by Ktor's timeout exception built from the
                        // request; every other error is rethrown as it was.
                        if (readError instanceof SocketTimeoutException) {
                            readError = io.ktor.client.features.HttpTimeoutKt.SocketTimeoutException(request, (IOException) readError);
                        }
                        throw readError;
                    }
                    bytesRead.element = read;
                    return unit;
                case 17:
                    k0_2 graphicsLayer = (k0_2) obj;
                    State alphaState = (State) firstCapture;
                    State scaleState = (State) secondCapture;
                    // Any missing state falls back to 1.0f, and scaleState feeds both f and h, so
                    // those two always take the same value.
                    graphicsLayer.b(alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0f);
                    graphicsLayer.f(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                    graphicsLayer.h(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                    State originState = (State) thirdCapture;
                    long transformOrigin;
                    // Without an origin state the default g1.p0_2.a is used.
                    if (originState != null) {
                        transformOrigin = g1.p0_2.b(originState.getValue());
                    } else {
                        transformOrigin = g1.p0_2.a;
                    }
                    graphicsLayer.p(transformOrigin);
                    return unit;
                case 18:
                    androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) obj;
                    w0.g_2 registry = (w0.g_2) firstCapture;
                    w0.e_2 entry = (w0.e_2) thirdCapture;
                    Map registered = registry.b;
                    Object key = secondCapture;
                    // A key may be registered only once at a time; a second use fails with, for
                    // example, "Key grid was used multiple times ".
                    if (registered.containsKey(key)) {
                        throw new IllegalArgumentException("Key ".concat(String.valueOf(key)).concat(" was used multiple times "));
                    }
                    // The key's entry in registry.a is removed before the new entry goes into
                    // registry.b, and the returned w0.f_2 receives entry, registry and key.
                    registry.a.remove(key);
                    registered.put(key, entry);
                    return new w0.f_2(entry, registry, key);
                case 19:
                    Editable editable = (Editable) obj;
                    String valueText = String.valueOf(((TextInputEditText) firstCapture).getText());
                    View button = ((i.g_2) secondCapture).q.i;
                    // The button is enabled only when both fields are non-empty and the value
                    // parses as a number after commas become dots: "1,5" parses as 1.5, while
                    // "abc" or an empty other field leaves it disabled.
                    if (String.valueOf(((TextInputEditText) thirdCapture).getText()).length() > 0 && valueText.length() > 0) {
                        List imageExtensions = FileUtils.imageExtensions;
                        String normalized = valueText.replace(',', '.');
                        if (kotlin.text.StringsKt.toDoubleOrNull(normalized) != null) {
                            result = true;
                        }
                    }
                    button.setEnabled(result);
                    return unit;
                case 20:
                    float toOffset = ((Number) obj).floatValue();
                    z.i_2 scrollNode = (z.i_2) firstCapture;
                    // m0 sets the direction: the offset is used as is when true and negated when
                    // false, and the consumed amount is multiplied back by the same sign.
                    float sign = scrollNode.m0 ? 1.0f : -1.0f;
                    float scrollDelta = toOffset * sign;
                    c1_2 scrollLogic = scrollNode.l0;
                    a1_2 scrollScope = (a1_2) thirdCapture;
                    long deltaOffset = scrollLogic.d(scrollLogic.g(scrollDelta));
                    c1_2 scopeLogic = scrollScope.a;
                    float consumed = scrollLogic.f(scrollLogic.d(c1_2.a(scopeLogic, scopeLogic.h, deltaOffset, 1))) * sign;
                    // If less was consumed than requested, secondCapture.e receives a cancellation
                    // error; for a request of 10 with 4 consumed, the message reads "(4.0 <
                    // 10.0)".
                    if (Math.abs(consumed) < Math.abs(toOffset)) {
                        ((g1_2) secondCapture).e(bp.f0_2.a("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + toOffset + ')', null));
                    }
                    return unit;
                case 21:
                    androidx.compose.animation.core.AnimationScope animationScope = (androidx.compose.animation.core.AnimationScope) obj;
                    float currentValue = ((Number) animationScope.getValue()).floatValue();
                    Ref.FloatRef lastValue = (Ref.FloatRef) firstCapture;
                    // delta is the movement since the previous frame: with lastValue 100 and a
                    // current value of 130, it is 30.
                    float delta = currentValue - lastValue.element;
                    float consumedDelta = ((androidx.compose.foundation.gestures.ScrollScope) secondCapture).scrollBy(delta);
                    // lastValue is updated from the animation, not from the consumed amount, so
                    // the next delta is measured from this frame's value.
                    lastValue.element = ((Number) animationScope.getValue()).floatValue();
                    ((Ref.FloatRef) thirdCapture).element = ((Number) animationScope.getVelocity()).floatValue();
                    // More than half a unit left unconsumed ends the animation: if 30 was
                    // requested and 20 consumed, the gap of 10 cancels it.
                    if (Math.abs(delta - consumedDelta) > 0.5f) {
                        animationScope.cancelAnimation();
                    }
                    return unit;
                default:
                    // Handles any index other than 0 to 21, building the result from the view
                    // model's source with the two captured flags and the incoming value.
                    Boolean value = (Boolean) obj;
                    SurveyBannerViewModel bannerViewModel = (SurveyBannerViewModel) firstCapture;
                    return d1_2.j(bannerViewModel.source, new d0.SurveyBannerVisibility(bannerViewModel, (Boolean) secondCapture, (Boolean) thirdCapture, value, 4));
            }
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves invoke as it was thrown.
            throw rethrow(error);
        }
    }
}
