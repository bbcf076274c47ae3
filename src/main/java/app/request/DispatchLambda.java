/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. The constructor
 * stores an integer selector and a captured receiver, and invoke casts both the argument and the
 * receiver to the types that selector expects. Cases range from adding strings to collections and
 * forwarding UI events to fragments, to layer setup, drag-scroll consumption and building
 * property-palette list items. Most branches return Unit, while a few return a string, a float, a
 * list, a Boolean or a disposal callback. Any selector outside 0 to 28 goes to the disk-cache
 * branch, and an argument or receiver of the wrong type fails with ClassCastException at its cast.
 */
package app.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.graphics.ShadowGraphicsLayerElement;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.j0_2;

import app.core.Unit;

import app.json.JsonTreeWriter;

import app.ui.binding.TrialEndedBinding;

import app.blockpalette.BlockPaletteViewModel;
import app.signin.SignInViewModel;

import app.analytics.AnalyticsReporter;

import ui.canvas.animation.FragmentOwner;

import ui.onboarding.TrialEndedFragment;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import app.collections.CollectionSizes;
import app.collections.CollectionsExt;
import app.collections.EmptyList;

import coroutines.CoroutineLauncher;

import app.scroll.ListMeasureResult;
import app.scroll.ScrollableListState;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.google.android.material.textfield.TextInputLayout;

import app.gesture.DisposeCallback;
import app.gestures.DragSession;
import app.gesture.DragTracker;
import kotlin.jvm.functions.Function0;

import app.semantics.SemanticsConfig;
import app.semantics.SemanticsValue;
import app.semantics.SemanticsWriter;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.datastore.ClosedState;
import storage.DataStoreHolder;

import app.layers.LayersViewModel;
import app.layers.AcadDMProviderErrorCodeCompanion;
import app.layers.PaletteEditableItemListFragment;
import app.layers.EmailEditFragmentCompanion;
import app.layers.RenamePaletteItemFragment;

import app.graphics.LayerModifierNode;
import app.graphics.LayerScope;

import app.palette.DrawingPropertiesViewModel;
import app.palette.ObjectPropertiesCompanion;
import app.palette.ObjectPropertiesFragment;
import app.palette.PropertyPaletteAdapter;
import app.palette.PropertyCategoryItem;
import app.palette.PropertyObjectTypeItem;
import app.palette.PropertyValueItem;

import app.actions.SnapModeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.model.DropdownItem;
import app.cloud2.FileEntry;
import app.cloud2.DirectEditMode;
import app.cloud2.ViewConfig;
import app.cloud2.SettingValues;

import app.cad.command.AcadColor;
import app.cad.command.EnumSwitchMap;
import app.cad.command.ObjectProperties;
import app.cad.command.ObjectProperty;
import app.cad.command.ObjectType;
import app.cad.command.ObjectCategory;
import app.cad.command.PropertyCategory;
import app.cad.command.PropertyType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Remeasurement;

import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;

import app.welcome.WelcomeFragment;
import app.welcome.WelcomePage;

import app.platform.DispatchRunnable;

import app.di.SwitchLambda;

import androidx.compose.runtime.DisposableEffectScope;

import app.utils.CommonUtils;

import app.lists.Lists;

import diskcache.DiskCache;

import kotlin.jvm.functions.Function1;

import app.text.StringsExt;

/**
 * Both fields are final, so one instance always runs the same branch against the same receiver.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and every other value
     * goes to the default branch.
     */
    public final int classId;
    /**
     * The branch's target object; its expected type depends on classId, and a mismatch throws
     * ClassCastException when invoke casts it.
     */
    public final Object receiver;

    public DispatchLambda(int i, Object obj) {
        // The arity of 1 passed to Lambda matches the single-argument invoke.
        super(1);
        this.classId = i;
        this.receiver = obj;
    }

    // Runs one of several lambda bodies, chosen by classId, against the captured receiver.
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ((c6.e_2) this.receiver).e.add(str);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ((LinkedHashSet) this.receiver).add(str);
                return Unit.INSTANCE;
            }
            case 2:
                ((j0_2) this.receiver).m(obj);
                return Unit.INSTANCE;
            case 3: {
                kotlinx.serialization.json.JsonElement node = (kotlinx.serialization.json.JsonElement) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                JsonTreeWriter writer = (JsonTreeWriter) this.receiver;
                // The element is stored under whichever tag is last in writer.tags.
                writer.putElement((String) CollectionsExt.last(writer.tags), node);
                return Unit.INSTANCE;
            }
            case 4: {
                float floatValue = ((Number) obj).floatValue();
                // The animated progress value is passed to the rail unchanged.
                PalettesRail.applyExpandProgress((PalettesRail) this.receiver, floatValue);
                return Unit.INSTANCE;
            }
            case 5:
                // Acts only when the new value is false; true returns without doing anything.
                if (!((Boolean) obj)) {
                    FragmentOwner fragmentOwner = (FragmentOwner) this.receiver;
                    View view = fragmentOwner.focusView;
                    if (view != null && view.hasFocus()) {
                        Handler handler = fragmentOwner.handler;
                        if (handler != null) {
                            // Clearing the old handler drops any post still waiting from an
                            // earlier call, so rapid repeated events leave only the newest
                            // runnable pending.
                            handler.removeCallbacksAndMessages(null);
                        }
                        // A fresh main-looper handler is stored on the owner so the next call can
                        // cancel this post; the runnable fires after 10 ms.
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        fragmentOwner.handler = handler2;
                        handler2.postDelayed(new DispatchRunnable(view, 1, fragmentOwner), 10L);
                    }
                }
                return Unit.INSTANCE;
            case 6: {
                String str = (String) obj;
                TrialEndedFragment trialEndedFragment = (TrialEndedFragment) this.receiver;
                // A null or blank price leaves the button text as it was; otherwise the price is
                // formatted into the button string.
                if (str != null && !StringsExt.isBlank(str)) {
                    TrialEndedFragment.Companion companion = TrialEndedFragment.Companion;
                    // The binding is rebuilt from requireView on every call, which throws
                    // IllegalStateException if the fragment has no view.
                    TrialEndedBinding.bind(trialEndedFragment.requireView()).subscribeButton.setText(trialEndedFragment.getString(R.string.trial_ended_button_with_price, str));
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Used when printing the collection: an element that is the collection itself
                // prints as a marker instead of calling its own toString again, which would
                // recurse without end.
                return obj == (AbstractCollection) this.receiver ? "(this Collection)" : String.valueOf(obj);
            case 8: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) this.receiver;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each compared with the map itself, so a self-reference prints
                // as (this Map) on either side of the '='; a key "a" whose value is the map gives
                // a=(this Map).
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 9: {
                float floatValue = ((Number) obj).floatValue();
                ScrollableListState state = (ScrollableListState) this.receiver;
                float f = 0.0f;
                // The drag value is negated into the list's scroll direction, and the branch
                // returns the negation of what it used, so the caller gets back its own sign.
                float delta = -floatValue;
                // A drag toward an end the list cannot move to uses nothing: f stays 0 and the
                // branch returns zero.
                if ((!(delta < 0.0f) || state.canScrollForward()) && (!(delta > 0.0f) || state.canScrollBackward())) {
                    // At most half a pixel may carry over from the previous drag; a larger
                    // leftover throws IllegalStateException.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        String message = "entered drag with non-zero pending scroll: " + state.pendingScroll;
                        throw new IllegalStateException(message.toString());
                    }
                    state.pendingScroll += delta;
                    // Sub-pixel totals are only accumulated, and a scroll is tried once the total
                    // passes 0.5, rounded to whole pixels, so a total of 3.3 tries to scroll by 3.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        ListMeasureResult measureResult = (ListMeasureResult) state.measureResultState.getValue();
                        float pending = state.pendingScroll;
                        int rounded = Math.round(pending);
                        ListMeasureResult lookahead = state.lookaheadMeasureResult;
                        boolean applied = measureResult.tryApplyScroll(rounded, !state.isLookingAhead);
                        // The fast path needs the main result to accept the scroll and, when a
                        // lookahead result exists, that one as well; otherwise a remeasure is
                        // forced.
                        if ((applied && lookahead != null) ? lookahead.tryApplyScroll(rounded, true) : applied) {
                            state.applyMeasureResult(measureResult, state.isLookingAhead, true);
                            state.remeasureTrigger.setValue(Unit.INSTANCE);
                            // onScrolled receives how much of the pending total the attempt used
                            // up: the total before it minus what is left in pendingScroll
                            // afterward.
                            state.onScrolled(pending - state.pendingScroll, measureResult);
                        } else {
                            // Without a remeasurement object nothing is forced, but onScrolled is
                            // still reported with the current measure result.
                            Remeasurement remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.onScrolled(pending - state.pendingScroll, state.getMeasureResult());
                        }
                    }
                    // If more than half a pixel is still left, that leftover is taken off the
                    // amount used and cleared, so a delta of 3.2 that leaves 1.5 pending reports
                    // 1.7. A leftover of 0.5 or less stays for the next drag.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll;
                        state.pendingScroll = 0.0f;
                    }
                    f = delta;
                }
                return -f;
            }
            case 10: {
                Boolean bool = (Boolean) obj;
                BlockPaletteViewModel blockPaletteViewModel = (BlockPaletteViewModel) this.receiver;
                // Returns a value built from the view model's scanEvent and a SwitchLambda that
                // holds the incoming Boolean, rather than Unit.
                return d1_2.j(blockPaletteViewModel.scanEvent, new SwitchLambda(bool, 5, blockPaletteViewModel));
            }
            case 11: {
                ViewConfig message = (ViewConfig) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                CommonUtils.showSnackbarWithTimeout((View) this.receiver, message, null, 6);
                return Unit.INSTANCE;
            }
            case 12:
                if ((Boolean) obj) {
                    SignInViewModel signInViewModel = (SignInViewModel) this.receiver;
                    AnalyticsReporter analyticsReporter = signInViewModel.analyticsManager;
                    FeatureFlagManager featureFlagManager = signInViewModel.getFeatureFlagManager();
                    FeatureFlag featureFlag = FeatureFlag.ANALYTICS_TRACKING;
                    // The flag is re-read each time a true value arrives, while false values
                    // change nothing. initAdp runs only when the flag is on.
                    boolean booleanValue = (Boolean) ((FeatureFlagStore) featureFlagManager).getValue(featureFlag);
                    analyticsReporter.setAdpEnabled(booleanValue);
                    if (booleanValue) {
                        analyticsReporter.initAdp();
                    }
                }
                return Unit.INSTANCE;
            case 13: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                DragSession dragSession = (DragSession) this.receiver;
                // Cases 13 and 14 each return a new DisposeCallback on every call; they differ
                // only in the receiver type and the selector given to it, 0 versus 2.
                return new DisposeCallback(0, dragSession);
            }
            case 14: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                DragTracker dragTracker = (DragTracker) this.receiver;
                return new DisposeCallback(2, dragTracker);
            }
            case 15: {
                LayerScope layerScope = (LayerScope) obj;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) this.receiver;
                float elevation = element.a;
                // The value read into elevation is multiplied by the scope's density before it is
                // set, so 4 at density 2.5 gives 10.
                layerScope.setShadowElevation(layerScope.getDensity() * elevation);
                layerScope.setShape(element.b);
                layerScope.setClip(element.c);
                layerScope.setAmbientShadowColor(element.d);
                layerScope.setSpotShadowColor(element.e);
                return Unit.INSTANCE;
            }
            case 16:
                // Only a non-null throwable cancels the signal; null returns without touching it.
                if ((Throwable) obj != null) {
                    ((CancellationSignal) this.receiver).cancel();
                }
                return Unit.INSTANCE;
            case 17:
                SemanticsWriter.write((SemanticsConfig) obj, ((SemanticsValue) this.receiver).value);
                return Unit.INSTANCE;
            case 18:
                ((List) obj).add((Float) ((Function0) this.receiver).invoke());
                return true;
            case 19: {
                Throwable th = (Throwable) obj;
                if (th != null) {
                    MutableStateFlow state = ((DataStoreHolder) this.receiver).state;
                    ClosedState closedState = new ClosedState(th);
                    // compareAndSet replaces only a null state, so the first failure recorded wins
                    // and a state that is already set is kept.
                    state.compareAndSet(null, closedState);
                }
                Object lock = DataStoreHolder.ACTIVE_FILES_LOCK;
                DataStoreHolder dataStoreHolder = (DataStoreHolder) this.receiver;
                // Runs whether or not there was a throwable: producer is called again to get the
                // file, and its absolute path is removed from the shared activePaths while
                // ACTIVE_FILES_LOCK is held.
                synchronized (lock) {
                    DataStoreHolder.activePaths.remove(((java.io.File) dataStoreHolder.producer.invoke()).getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 20: {
                AcadColor acadColor = (AcadColor) obj;
                Intrinsics.checkNotNullParameter(acadColor, "it");
                PaletteEditableItemListFragment fragment = (PaletteEditableItemListFragment) this.receiver;
                AcadDMProviderErrorCodeCompanion companion = PaletteEditableItemListFragment.Companion;
                ((LayersViewModel) fragment.viewModel.getValue()).applyColor(acadColor);
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 21: {
                Integer num = (Integer) obj;
                RenamePaletteItemFragment renamePaletteItemFragment = (RenamePaletteItemFragment) this.receiver;
                EmailEditFragmentCompanion companion = RenamePaletteItemFragment.Companion;
                android.widget.EditText textInputLayout = renamePaletteItemFragment.getBinding().nameInput;
                String error;
                // A non-null string resource id disables the rename button and shows that string
                // as the field error; null clears the error but does not re-enable the button
                // here.
                if (num != null) {
                    renamePaletteItemFragment.getBinding().renameButton.setEnabled(false);
                    error = renamePaletteItemFragment.getString(num.intValue());
                } else {
                    error = null;
                }
                textInputLayout.setError(error);
                return Unit.INSTANCE;
            }
            case 22: {
                WelcomePage page = (WelcomePage) obj;
                Intrinsics.checkNotNullParameter(page, "it");
                if (page instanceof WelcomePage) {
                    WelcomeFragment welcomeFragment = (WelcomeFragment) this.receiver;
                    String title = page.title;
                    CharSequence description = page.description;
                    int imageRes = page.imageRes;
                    // The page values are stored on the fragment first, then set on the title,
                    // description and image views found inside the flipper.
                    welcomeFragment.currentTitle = title;
                    welcomeFragment.currentDescription = description;
                    welcomeFragment.currentImageRes = imageRes;
                    TextView titleView = (TextView) welcomeFragment.getBinding().flipper.findViewById(R.id.welcomeTitle);
                    TextView descriptionView = (TextView) welcomeFragment.getBinding().flipper.findViewById(R.id.welcomeDescription);
                    ImageView imageView = (ImageView) welcomeFragment.getBinding().flipper.findViewById(R.id.vector);
                    titleView.setText(title);
                    descriptionView.setText(description);
                    imageView.setImageResource(imageRes);
                    // Enter and exit animations are set before the switch to child 1, so that the
                    // switch uses them.
                    welcomeFragment.getBinding().flipper.setInAnimation(AnimationUtils.loadAnimation(welcomeFragment.requireContext(), R.anim.enter_from_right));
                    welcomeFragment.getBinding().flipper.setOutAnimation(AnimationUtils.loadAnimation(welcomeFragment.requireContext(), R.anim.exit_to_left));
                    welcomeFragment.getBinding().flipper.setDisplayedChild(1);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                LayerScope layerScope = (LayerScope) obj;
                LayerModifierNode node = (LayerModifierNode) this.receiver;
                layerScope.setScaleX(node.scaleX);
                layerScope.setScaleY(node.scaleY);
                layerScope.setAlpha(node.alpha);
                // Shadow elevation is set to 0 whatever the node holds.
                layerScope.setShadowElevation(0.0f);
                float cameraDistance = node.cameraDistance;
                // cameraDistance is written directly, and bit 0x800 of changedFlags is set only
                // when the value differs; an equal value leaves the flags alone.
                if (layerScope.cameraDistance != cameraDistance) {
                    layerScope.changedFlags |= 0x800;
                    layerScope.cameraDistance = cameraDistance;
                }
                layerScope.setTransformOrigin(node.transformOrigin);
                layerScope.setShape(node.shape);
                layerScope.setClip(node.clip);
                layerScope.setAmbientShadowColor(node.ambientShadowColor);
                layerScope.setSpotShadowColor(node.spotShadowColor);
                return Unit.INSTANCE;
            }
            case 24: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ObjectPropertiesFragment objectPropertiesFragment = (ObjectPropertiesFragment) this.receiver;
                ObjectPropertiesCompanion companion = ObjectPropertiesFragment.Companion;
                DrawingPropertiesViewModel viewModel = (DrawingPropertiesViewModel) objectPropertiesFragment.viewModel.getValue();
                // The coroutine is started in the view model's scope with the chosen string, and
                // the fragment is dismissed right away without waiting for it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new androidx.lifecycle.l_2(viewModel, str, null, 22), 3);
                objectPropertiesFragment.dismiss();
                return Unit.INSTANCE;
            }
            case 25: {
                Boolean bool = (Boolean) obj;
                PropertyPaletteAdapter panel = (PropertyPaletteAdapter) this.receiver;
                // A null Boolean throws here before the adapter changes; otherwise editability is
                // set and every row is rebound.
                Intrinsics.checkNotNull(bool);
                panel.setEditable(bool);
                panel.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 26: {
                // The empty restriction list used for categories that are not limited to any
                // object type.
                List emptyList = EmptyList.INSTANCE;
                ObjectProperties objectProperties = (ObjectProperties) obj;
                DrawingPropertiesViewModel viewModel = (DrawingPropertiesViewModel) this.receiver;
                Context context = viewModel.context;
                ArrayList items = new ArrayList<>();
                // A null input returns an empty list and leaves propertyVisible unchanged.
                if (objectProperties != null) {
                    ArrayList categories = objectProperties.categories;
                    // Name of the type to pick when several types are present.
                    String selectedType = objectProperties.objectTypeFilter;
                    ArrayList objectTypes = objectProperties.objectTypes;
                    // With no object types, neither the header nor the dropdown entries are
                    // produced, and objectTypes keeps its old value.
                    if (objectTypes.size() > 0) {
                        ObjectType objectType;
                        // A lone type is always used. With several, a non-blank filter picks the
                        // type whose name equals it and falls back to the first; a blank filter
                        // leaves objectType null, which means all types.
                        if (objectTypes.size() == 1) {
                            objectType = (ObjectType) CollectionsExt.first(objectTypes);
                        } else if (!StringsExt.isBlank(selectedType)) {
                            ObjectType match = null;
                            for (Object candidate : objectTypes) {
                                if (Intrinsics.areEqual(((ObjectType) candidate).name, selectedType)) {
                                    match = (ObjectType) candidate;
                                    break;
                                }
                            }
                            objectType = match;
                            if (objectType == null) {
                                objectType = (ObjectType) CollectionsExt.first(objectTypes);
                            }
                        } else {
                            objectType = null;
                        }
                        String title;
                        // Without a chosen type or display name, the title falls back to the
                        // all-objects string and typeName to the empty string.
                        if (objectType == null || (title = objectType.displayName) == null) {
                            title = context.getResources().getString(R.string.propertiesObjectAll);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        }
                        String typeName;
                        if (objectType == null || (typeName = objectType.name) == null) {
                            typeName = "";
                        }
                        // The count is added to the title except for a single type with a count of
                        // 1. Types A with 2 and B with 3 under a blank filter give objectType null
                        // and a count of 5, formatted with the all label.
                        if (objectTypes.size() != 1 || objectType == null || objectType.count != 1) {
                            int count;
                            if (objectType != null) {
                                count = objectType.count;
                            } else {
                                count = 0;
                                for (Object type : objectTypes) {
                                    count += ((ObjectType) type).count;
                                }
                            }
                            // A count of 0 leaves the title without a number.
                            if (count > 0) {
                                title = context.getResources()
                                        .getString(R.string.propertiesObjectValue, title, Integer.valueOf(count));
                            }
                            Intrinsics.checkNotNull(title);
                        }
                        // The header's third argument is true only when there is more than one
                        // type to choose from.
                        PropertyObjectTypeItem header = new PropertyObjectTypeItem(typeName, title, objectTypes.size() > 1);
                        // One dropdown entry per type, keyed by its name and labelled with its
                        // display name and count.
                        ArrayList entries = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(objectTypes, 10));
                        for (Object type : objectTypes) {
                            Object[] args = new Object[2];
                            ObjectType entryType = (ObjectType) type;
                            String entryName = entryType.name;
                            Resources resources = context.getResources();
                            args[0] = entryType.displayName;
                            args[1] = entryType.count;
                            String label = resources.getString(R.string.propertiesObjectValue, args);
                            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                            entries.add(new DropdownItem(entryName, label));
                        }
                        ArrayList entryList = CollectionsExt.toMutableList(entries);
                        // With several types, an all entry keyed by the empty string and labelled
                        // with the summed count goes first; in the example above it shows 5 ahead
                        // of A with 2 and B with 3.
                        if (objectTypes.size() > 1) {
                            String allLabel = context.getResources().getString(R.string.propertiesObjectAll);
                            Intrinsics.checkNotNullExpressionValue(allLabel, "getString(...)");
                            int total = 0;
                            for (Object type : objectTypes) {
                                total += ((ObjectType) type).count;
                            }
                            String allEntry = context.getResources()
                                    .getString(R.string.propertiesObjectValue, allLabel, Integer.valueOf(total));
                            Intrinsics.checkNotNullExpressionValue(allEntry, "getString(...)");
                            entryList.add(0, new DropdownItem("", allEntry));
                        }
                        // The dropdown entries are passed to propertyFilter before the header is
                        // added to the items.
                        viewModel.propertyFilter.m(entryList);
                        items.add(header);
                    }
                    if (categories.size() > 0) {
                        for (ObjectCategory category : (ArrayList<ObjectCategory>) categories) {
                            PropertyCategory kind = category.type;
                            // UNSUPPORTED categories are skipped entirely.
                            if (kind != PropertyCategory.UNSUPPORTED) {
                                int[] switchMap = EnumSwitchMap.categoryKind;
                                List supportedTypes;
                                // Categories mapped to case 1 are limited to AcDbMText objects;
                                // the rest get the empty list and carry no type restriction.
                                switch (switchMap[kind.ordinal()]) {
                                    case 1:
                                        supportedTypes = Lists.listOf("AcDbMText");
                                        break;
                                    default:
                                        supportedTypes = emptyList;
                                        break;
                                }
                                if (!supportedTypes.isEmpty()) {
                                    // A restricted category is shown only when exactly one object
                                    // type is present and its name is in the allowed list; with
                                    // several types it is skipped.
                                    if (objectTypes.size() != 1) {
                                        continue;
                                    }
                                    PropertyCategory categoryKind = category.type;
                                    List allowedTypes;
                                    switch (switchMap[categoryKind.ordinal()]) {
                                        case 1:
                                            allowedTypes = Lists.listOf("AcDbMText");
                                            break;
                                        default:
                                            allowedTypes = emptyList;
                                            break;
                                    }
                                    if (!allowedTypes.contains(((ObjectType) CollectionsExt.first(objectTypes)).name)) {
                                        continue;
                                    }
                                }
                                // The category row comes first, followed by one value row per
                                // property whose type is not NOT_VISIBLE, in the category's own
                                // order.
                                items.add(new PropertyCategoryItem(category));
                                Iterable properties = category.properties;
                                ArrayList visibleProperties = new ArrayList<>();
                                for (Object property : properties) {
                                    if (((ObjectProperty) property).type != PropertyType.NOT_VISIBLE) {
                                        visibleProperties.add(property);
                                    }
                                }
                                ArrayList valueItems = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(visibleProperties, 10));
                                for (ObjectProperty property : (ArrayList<ObjectProperty>) visibleProperties) {
                                    boolean editable;
                                    // A property is editable only when it is not NON_EDITABLE and
                                    // the view model's UI state is a DirectEditMode; the UI state
                                    // is read again for each property.
                                    if (property.type != PropertyType.NON_EDITABLE) {
                                        FileEntry editMode = viewModel.getUiState();
                                        editable = editMode instanceof DirectEditMode;
                                    } else {
                                        editable = false;
                                    }
                                    valueItems.add(new PropertyValueItem(property, editable));
                                }
                                items.addAll(valueItems);
                            }
                        }
                    }
                    // propertyVisible (the empty state) is true only when neither a header nor any category was added.
                    viewModel.propertyVisible.m(items.size() == 0);
                }
                // The list holds the header first, then each shown category followed by its value
                // rows.
                return items;
            }
            case 27: {
                SettingValues options = (SettingValues) obj;
                SnapModeAdapter snapModeAdapter = (SnapModeAdapter) this.receiver;
                List optionItems = options.items;
                // currentValue must parse as an int; otherwise NumberFormatException is thrown
                // before the adapter changes.
                int parseInt = Integer.parseInt(options.currentValue);
                Intrinsics.checkNotNullParameter(optionItems, "items");
                // The flags are stored before the new list is submitted to the differ.
                snapModeAdapter.snapFlags = parseInt;
                snapModeAdapter.differ.submitList(optionItems);
                return Unit.INSTANCE;
            }
            case 28: {
                Throwable th = (Throwable) obj;
                // A non-null throwable is passed on as a failure result; null does nothing.
                if (th != null) {
                    ((io.ktor.utils.io.jvm.javaio.b_2) this.receiver).b.resumeWith(kotlin.ResultKt.createFailure(th));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every selector not handled above lands here: a non-null IOException sets the
                // disk cache's hasErrors to true.
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                DiskCache diskCache = (DiskCache) this.receiver;
                byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                diskCache.hasErrors = true;
                return Unit.INSTANCE;
            }
        }
    }
}
