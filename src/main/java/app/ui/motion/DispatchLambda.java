/*
 * Bundles many one-argument callbacks into one Function1. The id fixed at construction selects a
 * branch of the switch in invoke, and target is the captured object that branch casts and acts on.
 * Ids 0 to 28 each have their own branch, and any other id falls to the default branch, which
 * slices the target text. Casts of obj and target are unchecked, so pairing an id with the wrong
 * target or argument type fails with ClassCastException only when invoke runs. Branches that only
 * act return UnitValue.INSTANCE; the others return a computed result such as a color, spec,
 * Boolean, string or draw.
 */
package app.ui.motion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.lifecycle.d1_2;

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;
import com.evrinex.autocad.crosscloudfs.core.FileContext;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.ui.RootActivity;

import agesignals.AgeSignalsBlocked;
import agesignals.AgeSignalsResult;

import app.analytics.AnalyticsReporter;

import anim.ColorVector;
import anim.PairLambda;
import anim.StatePair;
import anim.TransitionTarget;

import cache.CacheScope;
import cache.CachedDraw;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import channels.EventChannel;

import collect.MapSizing;
import collect.NoItems;

import colorspace.KnownSpaces;
import colorspace.SpaceModel;

import context.DrawState;

import core.UnitValue;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import descriptors.DescriptorImpl;

import app.cloud.ui.CommonErrorDialogFactory;
import app.cloud.ui.CommonErrorDialogFragment;

import drawing.DrawingScope;
import drawing.OutlineStroke;
import drawing.PaintStyle;
import drawing.ScopeImpl;
import drawing.ScopeParams;
import drawing.SolidStyle;

import effects.DisposeAction;

import errors.ErrorDescriptionsKt;

import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import app.settings.flags.FeatureFlagState;
import app.settings.flags.FeatureFlagsViewModel;

import app.infobar.InfoBarMessageData;
import app.infobar.InfoBarMessageManager;

import focus.FocusItem;

import geometry.Bounds;
import geometry.PackedOffset;
import geometry.RoundedBounds;
import geometry.SizeMath;

import graphics.BlendFilterApi29;
import graphics.CanvasDefaults;
import graphics.CanvasTarget;
import graphics.ColorValue;
import graphics.GenericOutline;
import graphics.GraphicsKit;
import graphics.ImageConfig;
import graphics.PlatformCanvas;
import graphics.PlatformImage;
import graphics.PlatformPath;
import graphics.RectOutline;
import graphics.RoundedOutline;
import graphics.ShapeOutline;
import graphics.ShapePath;
import graphics.SolidFill;
import graphics.TintFilter;

import input.TargetVisitor;

import intsize.IntPairs;

import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import layout.AlignmentKey;
import androidx.compose.ui.layout.LayoutCoordinates;
import layout.SlotHandle;
import layout.SlotStore;

import logging.ErrorReporter;
import timber.log.Timber;

import lookup.ReadTokenMap;

import matching.GroupCollection;

import nodes.AlignmentCollector;
import nodes.AlignmentOwner;
import nodes.Coordinator;

import packing.FloatPairs;

import platform.LayerView;
import platform.RedrawGuard;
import platform.ViewHost;

import radii.CornerMath;

import ranges.RangeMath;

import regex.MatchHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

import saveable.StateRegistry;
import saveable.ValueValidator;

import selection.IndexHandler;

import serializers.SingletonCodec;

import shapes.RoundRectChecks;

import sizes.SizeFactory;

import snapshot.ObservedScope;
import snapshot.StateObserver;

import spans.IndexSpan;

import androidx.compose.runtime.DisposableEffectScope;
import state.IntValueState;

import strings.GroupMatch;
import strings.StringOps;

import text.HandlePositioner;
import text.TextFieldNode;

import java.util.LinkedHashMap;

import transforms.TransformOps;

import tuples.TripleCodec;

import units.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;
import units.DpMath;

import viewmodels.ToggleViewModel;

import widgets.BorderBuffers;
import widgets.BorderNode;
import widgets.CachedBorderDraw;
import widgets.CombinedPressableNode;
import widgets.EmptyDraw;
import widgets.ItemModifier;
import widgets.PressableBase;
import widgets.PressableNode;
import widgets.SimpleBorderDraw;

/** Single-argument lambda whose body is selected by {@link #id}. */
public final class DispatchLambda extends Lambda implements Function1 {

    /**
     * Branch selector read on every invoke; it is final, so one instance always runs the same
     * branch.
     */
    public final int id;

    /**
     * Captured receiver for the selected branch; its required type depends on id, for example
     * SpaceModel for id 0 or BorderNode for id 11.
     */
    public final Object target;

    /**
     * Arity 1 is passed to Lambda to match Function1; nothing here checks that the type of target
     * suits the id.
     */
    public DispatchLambda(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ColorVector vector = (ColorVector) obj;
                // Each Lab component is clamped on its own: lightness and alpha to 0..1, the a and
                // b channels to -0.5..0.5. For example (1.2, -0.7, 0.3, 0.5) becomes (1.0, -0.5,
                // 0.3, 0.5).
                float lightness = vector.lightness;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float channelA = vector.channelA;
                if (channelA < -0.5f) {
                    channelA = -0.5f;
                }
                if (channelA > 0.5f) {
                    channelA = 0.5f;
                }
                float channelB = vector.channelB;
                if (channelB < -0.5f) {
                    channelB = -0.5f;
                }
                if (channelB > 0.5f) {
                    channelB = 0.5f;
                }
                float alpha = vector.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // The clamped values form a color in the Lab space, which is then converted into
                // the SpaceModel held in target and boxed as a ColorValue.
                return new ColorValue(ColorValue.convert(GraphicsKit.color(lightness, channelA, channelB, alpha, KnownSpaces.lab), (SpaceModel) this.target));
            case 1:
                StatePair segment = (StatePair) obj;
                EnterExitNode node = (EnterExitNode) this.target;
                VisibilityPhase preEnter = VisibilityPhase.PreEnter;
                VisibilityPhase visible = VisibilityPhase.Visible;
                // Entering from PreEnter to Visible uses the enter slide's animation spec; a
                // missing slide or a null spec falls back to TransitionDefaults.offsetSpec.
                if (segment.isTransitioning(preEnter, visible)) {
                    SlideSpec enterSlide = node.enter.data.slide;
                    Object enterOffsetSpec = enterSlide != null ? enterSlide.animationSpec : null;
                    return enterOffsetSpec == null ? TransitionDefaults.offsetSpec : enterOffsetSpec;
                }
                // Exiting from Visible to PostExit uses the exit slide's spec, with the same
                // fallback.
                if (segment.isTransitioning(visible, VisibilityPhase.PostExit)) {
                    SlideSpec exitSlide = node.exit.data.slide;
                    Object exitOffsetSpec = exitSlide != null ? exitSlide.animationSpec : null;
                    return exitOffsetSpec == null ? TransitionDefaults.offsetSpec : exitOffsetSpec;
                }
                // Any other segment uses the default offset spec.
                return TransitionDefaults.offsetSpec;
            case 2:
                ValueValidator validator = ((StateRegistry) this.target).validator;
                // With no validator every value is accepted and the result is true; otherwise the
                // validator decides.
                return Boolean.valueOf(validator != null ? validator.accepts(obj) : true);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                SlotHandle handle = (SlotHandle) entry.getValue();
                SlotStore store = (SlotStore) this.target;
                // A key counts as live only if its index lies among the first activeCount entries
                // of slotIndices, and a negative index counts as out of range too. Example:
                // activeCount 3 and index 4 gives true.
                int slotIndex = store.slotIndices.indexOf(key);
                boolean outOfRange = slotIndex < 0 || slotIndex >= store.activeCount;
                // Out-of-range handles are disposed here, and the true result marks the entry as
                // stale for the caller.
                if (outOfRange) {
                    handle.dispose();
                }
                return Boolean.valueOf(outOfRange);
            case 4:
                AgeSignalsResult result = (AgeSignalsResult) obj;
                RootActivity rootActivity = (RootActivity) this.target;
                // Only a blocked result acts; any other AgeSignalsResult returns Unit with no
                // effect.
                if (result instanceof AgeSignalsBlocked) {
                    // The tag lookup keeps a second dialog from stacking when blocked results
                    // repeat. The dialog is shown under the same tag, so the two strings must stay
                    // equal.
                    if (rootActivity.getSupportFragmentManager().findFragmentByTag("AgeSignalsBlockedDialog") == null) {
                        RootActivity.Companion startupCompanion = RootActivity.Companion;
                        AnalyticsReporter tracker = rootActivity.getViewModel().getAnalyticsManager();
                        tracker.getClass();
                        int capacity = MapSizing.capacityFor(0);
                        // The analytics event carries an empty attribute map whose initial
                        // capacity is at least 16, whatever MapSizing returns for zero entries.
                        tracker.trackEvent("Age Ratings: App Block Dialog Load", new LinkedHashMap(capacity >= 16 ? capacity : 16), false);
                        CommonErrorDialogFactory factory = CommonErrorDialogFragment.Companion;
                        String title = rootActivity.getString(R.string.age_signals_denied_dialog_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String message = rootActivity.getString(R.string.age_signals_app_blocked_dialog_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String okLabel = rootActivity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(okLabel, "getString(...)");
                        factory.getClass();
                        CommonErrorDialogFactory.newInstance(title, message, okLabel, "AgeSignalsBlockedResult", false).show(rootActivity.getSupportFragmentManager(), "AgeSignalsBlockedDialog");
                    }
                }
                return UnitValue.INSTANCE;
            // Boxed numbers of any kind are accepted; intValue truncates, so 2.9 becomes index 2.
            case 5:
                ((IndexHandler) this.target).onIndex(((Number) obj).intValue());
                return UnitValue.INSTANCE;
            case 6:
                int elementIndex = ((Number) obj).intValue();
                DescriptorImpl descriptor = (DescriptorImpl) this.target;
                // Builds a name-and-type line for one element; for example, index 1 with name
                // count and serial name kotlin.Int gives "count: kotlin.Int". An index outside the
                // arrays throws ArrayIndexOutOfBoundsException.
                return descriptor.elementNames[elementIndex] + ": " + descriptor.elementDescriptors[elementIndex].serialName();
            case 7:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // Returns a new DisposeAction with selector 4, bound to the TransitionTarget held
                // in target.
                return new DisposeAction(4, (TransitionTarget) this.target);
            case 8:
                StateObserver observer = (StateObserver) this.target;
                // Holding observer.lock makes the lazy map creation and the record step below one
                // unit with respect to other code that locks the same object.
                synchronized (observer.lock) {
                    ObservedScope scope = observer.currentScope;
                    // A read may only be recorded while a scope with a current key is active;
                    // otherwise checkNotNull throws NullPointerException.
                    Intrinsics.checkNotNull(scope);
                    Object scopeKey = scope.currentKey;
                    Intrinsics.checkNotNull(scopeKey);
                    int token = scope.currentToken;
                    ReadTokenMap reads = scope.currentReads;
                    // The read map for the current key is created on first use and registered in
                    // readsByKey under that key, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = new ReadTokenMap();
                        scope.currentReads = reads;
                        scope.readsByKey.put(scopeKey, reads);
                    }
                    scope.recordRead(obj, token, scopeKey, reads);
                }
                return UnitValue.INSTANCE;
            case 9:
                FeatureFlagState update = (FeatureFlagState) obj;
                Intrinsics.checkNotNullParameter(update, "it");
                FeatureFlagsViewModel controller = (FeatureFlagsViewModel) this.target;
                controller.getClass();
                // The flag and its new value are saved through the view model's manager, which
                // must be a FeatureFlagStore or the cast fails.
                FeatureFlagManager flagStore = controller.manager;
                FeatureFlag flag = update.flag;
                FeatureFlagValue flagValue = update.getFlagValue();
                ((FeatureFlagStore) flagStore).saveFeatureFlag(flag, flagValue);
                return UnitValue.INSTANCE;
            case 10:
                ErrorCode errorCode = (ErrorCode) obj;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                Timber.Forest reporter = Timber.Forest;
                // The error code is logged as an IllegalStateException carrying its text message
                // before the file context is closed.
                reporter.e(new IllegalStateException(ErrorDescriptionsKt.toMessage(errorCode)));
                // An ErrorCodeException raised by close is logged through Timber rather than
                // thrown, so the callback still returns Unit.
                try {
                    // close() does not declare the checked exception it may throw
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    ((FileContext) this.target).close();
                } catch (ErrorCodeException e) {
                    Timber.e(e);
                }
                return UnitValue.INSTANCE;
            case 11:
                // Builds the cached draw for a border around the node's shape. The stroke width in
                // pixels and the clamped width below decide between stroking, filling and drawing
                // nothing.
                CacheScope cacheScope = (CacheScope) obj;
                BorderNode borderNode = (BorderNode) this.target;
                float borderWidth = borderNode.width;
                CachedDraw drawResult;
                // Drawing happens only when the pixel width is non-negative and the smaller side
                // of the draw area is positive; otherwise EmptyDraw is used.
                if (cacheScope.density() * borderWidth >= 0.0f && SizeMath.minDimension(cacheScope.drawTarget.size()) > 0.0f) {
                    // A width equal to 0 dp draws a 1-pixel line. Other widths round up to whole
                    // pixels; for example, 1 dp at density 2.75 gives ceil(2.75) = 3.
                    float strokeWidth = 1.0f;
                    if (!DpMath.equal(borderNode.width, 0.0f)) {
                        strokeWidth = (float) Math.ceil(cacheScope.density() * borderNode.width);
                    }
                    float minDimension = SizeMath.minDimension(cacheScope.drawTarget.size());
                    // The stroke never exceeds half the smaller side, rounded up. For example, a
                    // 100 x 11 area caps an 8-pixel stroke at ceil(5.5) = 6; doubleStroke is then
                    // 12, which exceeds 11, so the area is filled.
                    float min = Math.min(strokeWidth, (float) Math.ceil(minDimension / 2));
                    float halfStroke = min / 2.0f;
                    // The stroke is centred on its path, so the rectangle is inset by half the
                    // width and shrunk by the full width. Width 6 on 100 x 11 gives top-left (3,
                    // 3) and size 94 x 5.
                    long topLeft = FloatPairs.pack(halfStroke, halfStroke);
                    long borderSize = SizeFactory.of(SizeMath.width(cacheScope.drawTarget.size()) - min, SizeMath.height(cacheScope.drawTarget.size()) - min);
                    float doubleStroke = min * 2;
                    // The stroke covers the whole shape, so it is filled instead
                    boolean fillArea = doubleStroke > SizeMath.minDimension(cacheScope.drawTarget.size());
                    // The outline type picks one of three strategies: an arbitrary path, a rounded
                    // rectangle or a plain rectangle.
                    ShapeOutline outline = borderNode.shape.createOutline(cacheScope.drawTarget.size(), cacheScope.drawTarget.getLayoutDirection(), cacheScope);
                    if (outline instanceof GenericOutline) {
                        SolidFill fill = borderNode.fill;
                        GenericOutline genericOutline = (GenericOutline) outline;
                        ShapePath outlinePath = genericOutline.path;
                        // When fillArea holds, drawing is handed to PairLambda selector 3 with the
                        // outline and fill, and no bitmap is prepared.
                        if (fillArea) {
                            drawResult = cacheScope.draw(new PairLambda(genericOutline, 3, fill));
                        } else {
                            int imageConfig;
                            TintFilter tintFilter;
                            // With a fill, its color becomes a tint filter and image config 1 is
                            // requested; without one, config 0 and no tint are used.
                            if (fill != null) {
                                long fillColor = fill.color;
                                ColorFilter filter;
                                // API 29 and later build the filter through BlendFilterApi29.
                                // Older versions build a PorterDuffColorFilter from the ARGB
                                // color; both use mode code 5.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    filter = BlendFilterApi29.INSTANCE.create(fillColor, 5);
                                } else {
                                    filter = new PorterDuffColorFilter(GraphicsKit.toArgb(fillColor), GraphicsKit.toPorterDuffMode(5));
                                }
                                tintFilter = new TintFilter(fillColor, 5, filter);
                                imageConfig = 1;
                            } else {
                                imageConfig = 0;
                                tintFilter = null;
                            }
                            Bounds pathBounds = ((PlatformPath) outlinePath).bounds();
                            // BorderBuffers on the node hold the path, bitmap, canvas and draw
                            // scope across draws; each piece is created lazily and reused.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderBuffers();
                            }
                            BorderBuffers borderCache = borderNode.cache;
                            Intrinsics.checkNotNull(borderCache);
                            PlatformPath borderPath = borderCache.path;
                            if (borderPath == null) {
                                borderPath = GraphicsKit.newPath();
                                borderCache.path = borderPath;
                            }
                            // The reused path is reset so nothing from the last draw remains. It
                            // is then filled with the outline's bounding rectangle and combined
                            // with the outline path using operation 0, with the result stored back
                            // into borderPath.
                            borderPath.reset();
                            ShapePath.addRect(borderPath, pathBounds);
                            borderPath.combine(borderPath, outlinePath, 0);
                            Ref.ObjectRef imageHolder = new Ref.ObjectRef();
                            // Bitmap size is the bounds rounded up, packed with width in the high
                            // 32 bits and height in the low 32, as unpacked below. For example,
                            // bounds 10.2 x 4.0 give 11 x 4.
                            long imageSize = IntPairs.pack((int) (float) Math.ceil(pathBounds.width()), (int) (float) Math.ceil(pathBounds.height()));
                            BorderBuffers imageCache = borderNode.cache;
                            Intrinsics.checkNotNull(imageCache);
                            PlatformImage image = imageCache.image;
                            PlatformCanvas imageCanvas = imageCache.canvas;
                            ImageConfig cachedConfig = image != null ? new ImageConfig(image.config()) : null;
                            boolean configMatches = false;
                            // A cached bitmap of config 0 is always accepted. Any other cached
                            // config must equal the requested one, and with no bitmap the check
                            // fails; for example, cached 1 with requested 0 forces a new bitmap.
                            if (cachedConfig == null || cachedConfig.value != 0) {
                                ImageConfig currentConfig = null;
                                if (image != null) {
                                    currentConfig = new ImageConfig(image.config());
                                }
                                if (currentConfig != null && imageConfig == currentConfig.value) {
                                    configMatches = true;
                                }
                            } else {
                                configMatches = true;
                            }
                            // Reallocate the bitmap when missing, too small or of another config
                            if (image == null || imageCanvas == null || SizeMath.width(cacheScope.drawTarget.size()) > image.bitmap.getWidth() || SizeMath.height(cacheScope.drawTarget.size()) > image.bitmap.getHeight() || !configMatches) {
                                // A new bitmap gets its own Canvas, and both are stored back in
                                // the cache for later draws.
                                image = GraphicsKit.createImage((int) (imageSize >> 32), (int) (imageSize & 4294967295L), imageConfig);
                                imageCache.image = image;
                                Canvas emptyCanvas = CanvasDefaults.EMPTY;
                                imageCanvas = new PlatformCanvas();
                                Bitmap imageBitmap = image.bitmap;
                                imageCanvas.canvas = new Canvas(imageBitmap);
                                imageCache.canvas = imageCanvas;
                            }
                            // The draw scope is reused too; its params point at this bitmap only
                            // for the duration of the drawing below.
                            ScopeImpl drawScope = imageCache.drawScope;
                            if (drawScope == null) {
                                drawScope = new ScopeImpl();
                                imageCache.drawScope = drawScope;
                            }
                            DrawState drawState = drawScope.drawState;
                            ScopeParams params = drawScope.params;
                            long scopeSize = IntPairs.toSize(imageSize);
                            LayoutDirection layoutDirection = cacheScope.drawTarget.getLayoutDirection();
                            // The previous density, direction, canvas and size are saved first and
                            // restored after drawing, so the shared scope does not keep pointing
                            // at this bitmap.
                            DensityScope previousDensity = params.density;
                            LayoutDirection previousDirection = params.direction;
                            DrawingScope drawing = drawScope;
                            CanvasTarget previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = cacheScope;
                            params.direction = layoutDirection;
                            params.canvas = imageCanvas;
                            params.size = scopeSize;
                            imageCanvas.save();
                            // The whole bitmap is first filled with ColorValue.defaultColor, so a
                            // reused bitmap starts each pass from the same content.
                            DrawingScope.fillRect(drawing, ColorValue.defaultColor, scopeSize, 0.0f, 58);
                            // Translating by the negative bounds origin moves the path's top-left
                            // onto the bitmap origin; the outer finally block undoes it even if
                            // drawing throws.
                            float offsetX = -pathBounds.left;
                            float offsetY = -pathBounds.top;
                            ((TransformOps) drawState.transform).translate(offsetX, offsetY);
                            try {
                                // The first pass strokes the outline at twice the clamped width,
                                // using fill as the paint.
                                DrawingScope.drawPathWith(drawing, genericOutline.path, fill, 0.0f, new OutlineStroke(doubleStroke, 0.0f, 0, 0, 30), 52);
                                float scopeWidth = SizeMath.width(drawing.size());
                                // The second pass scales about the centre by (size + 1) / size on
                                // each axis, for example 1.01 for a width of 100, and draws
                                // borderPath. Canvas state and size are restored in the inner
                                // finally block.
                                float scaleX = (scopeWidth + 1.0f) / SizeMath.width(drawing.size());
                                float scaleY = (SizeMath.height(drawing.size()) + 1.0f) / SizeMath.height(drawing.size());
                                long center = drawing.center();
                                long savedSize = drawState.getSize();
                                drawState.canvas().save();
                                try {
                                    ((TransformOps) drawState.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPathWith(drawing, borderPath, fill, 0.0f, null, 28);
                                } finally {
                                    drawState.canvas().restore();
                                    drawState.setSize(savedSize);
                                }
                            } finally {
                                ((TransformOps) drawState.transform).translate(-offsetX, -offsetY);
                            }
                            // The canvas save and the scope params return to their state from
                            // before this branch, matching the save and overrides above.
                            imageCanvas.restore();
                            params.density = previousDensity;
                            params.direction = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // prepareToDraw lets Android build the bitmap's drawing caches before
                            // the cached draw uses it.
                            image.bitmap.prepareToDraw();
                            imageHolder.element = image;
                            // CachedBorderDraw receives the path bounds, the ObjectRef holding the
                            // bitmap, its packed size and the tint filter, which is null without a
                            // fill.
                            drawResult = cacheScope.draw(new CachedBorderDraw(pathBounds, imageHolder, imageSize, tintFilter));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        SolidFill roundedFill = borderNode.fill;
                        RoundedBounds roundedBounds = ((RoundedOutline) outline).bounds;
                        // Rounded bounds that RoundRectChecks treats as simple are drawn by
                        // SimpleBorderDraw from the top-left radius alone, together with the inset
                        // geometry computed above.
                        if (RoundRectChecks.isSimple(roundedBounds)) {
                            long cornerRadius = roundedBounds.topLeftRadius;
                            OutlineStroke stroke = new OutlineStroke(min, 0.0f, 0, 0, 30);
                            drawResult = cacheScope.draw(new SimpleBorderDraw(fillArea, roundedFill, cornerRadius, halfStroke, min, topLeft, borderSize, stroke));
                        } else {
                            // Other rounded shapes build a path from the outer rounded rectangle.
                            // Unless the area is filled, an inner one inset by the stroke width is
                            // then combined in with operation 0.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderBuffers();
                            }
                            BorderBuffers roundedCache = borderNode.cache;
                            Intrinsics.checkNotNull(roundedCache);
                            PlatformPath roundedPath = roundedCache.path;
                            if (roundedPath == null) {
                                roundedPath = GraphicsKit.newPath();
                                roundedCache.path = roundedPath;
                            }
                            roundedPath.reset();
                            ShapePath.addRounded(roundedPath, roundedBounds);
                            if (!fillArea) {
                                PlatformPath innerPath = GraphicsKit.newPath();
                                float innerRight = roundedBounds.width() - min;
                                float innerBottom = roundedBounds.height() - min;
                                // Each corner radius is shrunk by the stroke width for the inner
                                // ring; for example, width 50 with stroke 4 gives innerRight = 50
                                // - 4 = 46.
                                long topLeftRadius = CornerMath.shrink(roundedBounds.topLeftRadius, min);
                                long topRightRadius = CornerMath.shrink(roundedBounds.topRightRadius, min);
                                long bottomLeftRadius = CornerMath.shrink(roundedBounds.bottomLeftRadius, min);
                                long bottomRightRadius = CornerMath.shrink(roundedBounds.bottomRightRadius, min);
                                // RoundedBounds takes the bottom-right radius before the
                                // bottom-left, so the argument order differs from the order of the
                                // variables above.
                                ShapePath.addRounded(innerPath, new RoundedBounds(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                roundedPath.combine(roundedPath, innerPath, 0);
                            }
                            drawResult = cacheScope.draw(new PairLambda(roundedPath, 4, roundedFill));
                        }
                    } else {
                        // Any outline type other than the three handled throws
                        // NoWhenBranchMatchedException.
                        if (!(outline instanceof RectOutline)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        SolidFill rectFill = borderNode.fill;
                        // Plain rectangles either fill the whole area from the origin or stroke
                        // the inset rectangle at the clamped width.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? cacheScope.drawTarget.size() : borderSize;
                        PaintStyle style = fillArea ? SolidStyle.INSTANCE : new OutlineStroke(min, 0.0f, 0, 0, 30);
                        drawResult = cacheScope.draw(new BrushRectLambda(rectFill, rectTopLeft, rectSize, style, 1));
                    }
                } else {
                    drawResult = cacheScope.draw(EmptyDraw.INSTANCE);
                }
                return drawResult;
            case 12:
                long pressPosition = ((PackedOffset) obj).packed;
                PressableBase pressable = (PressableNode) this.target;
                // Only the enabled flag matters here: a disabled node does nothing on a press.
                if (pressable.enabled) {
                    pressable.onClick.invoke();
                }
                return UnitValue.INSTANCE;
            case 13:
                long combinedPressPosition = ((PackedOffset) obj).packed;
                PressableBase combinedPressable = (CombinedPressableNode) this.target;
                // As with the plain pressable node, onClick runs only while the node is enabled.
                if (combinedPressable.enabled) {
                    combinedPressable.onClick.invoke();
                }
                return UnitValue.INSTANCE;
            case 14:
                float delta = ((Number) obj).floatValue();
                ItemModifier itemModifier = (ItemModifier) this.target;
                IntValueState positionState = itemModifier.position;
                // The carried fractional remainder is added to the new delta, so sub-pixel
                // movement accumulates across calls.
                float requested = positionState.getValue() + delta + itemModifier.remainder;
                // The target is clamped to 0..maxPosition. For example, position 98, delta 5,
                // remainder 0 and max 100 give requested 103, clamped 100 and consumed 2.
                float clamped = RangeMath.coerceIn(requested, 0.0f, itemModifier.maxPosition.getValue());
                boolean withinRange = requested == clamped;
                float consumed = clamped - positionState.getValue();
                // Only the rounded part moves the integer position and the rest is kept as
                // remainder: consumed 2.7 moves 3 and leaves -0.3.
                int round = Math.round(consumed);
                positionState.setValue(positionState.getValue() + round);
                itemModifier.remainder = consumed - round;
                // Within range the original delta is reported as used; at a bound only the
                // consumed part is, so 5 requested at position 98 returns 2.
                return !withinRange ? Float.valueOf(consumed) : Float.valueOf(delta);
            case 15:
                AlignmentOwner owner = (AlignmentOwner) obj;
                AlignmentCollector collector = (AlignmentCollector) this.target;
                // Owners that are not placed contribute nothing.
                if (owner.isPlaced()) {
                    // Dirty alignment lines are refreshed before their values are read.
                    if (owner.alignmentLines().dirty) {
                        owner.refresh();
                    }
                    // Each line of the owner is recorded at the owner's own coordinator first.
                    for (Map.Entry lineEntry : (Set<Map.Entry>) owner.alignmentLines().values.entrySet()) {
                        AlignmentCollector.record(collector, (AlignmentKey) lineEntry.getKey(), ((Number) lineEntry.getValue()).intValue(), owner.coordinator());
                    }
                    // If the coordinator chain ends before reaching the collector's coordinator,
                    // checkNotNull throws.
                    Coordinator coordinator = owner.coordinator().parent;
                    Intrinsics.checkNotNull(coordinator);
                    // Walk up to the collector's own coordinator, adding each level's lines
                    while (!coordinator.equals(((AlignmentOwner) collector.owner).coordinator())) {
                        for (AlignmentKey line : (Set<AlignmentKey>) collector.linesOf(coordinator).keySet()) {
                            AlignmentCollector.record(collector, line, collector.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.parent;
                        Intrinsics.checkNotNull(coordinator);
                    }
                }
                return UnitValue.INSTANCE;
            case 16:
                ((TargetVisitor) this.target).visit((FocusItem) obj);
                // The result is true for every item, whatever visit does.
                return Boolean.TRUE;
            case 17:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                ((SingletonCodec) this.target).getClass();
                // The singleton descriptor gets NoItems.INSTANCE as annotations and no elements.
                builder.setAnnotations(NoItems.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
                int pluginIndex = ((Number) obj).intValue();
                PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) this.target;
                // Uses the same "name: serialName" format as id 6, read through the plugin
                // descriptor's accessors.
                return pluginDescriptor.getElementName(pluginIndex) + ": " + pluginDescriptor.getElementDescriptor(pluginIndex).getSerialName();
            case 19:
                ClassSerialDescriptorBuilder classBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(classBuilder, "$this$buildClassSerialDescriptor");
                TripleCodec tripleCodec = (TripleCodec) this.target;
                // Elements are added in the order first, second, third, which fixes their indices
                // as 0, 1 and 2; the false argument marks each one as required.
                classBuilder.element("first", tripleCodec.first.getDescriptor(), NoItems.INSTANCE, false);
                classBuilder.element("second", ((KSerializer) tripleCodec.second).getDescriptor(), NoItems.INSTANCE, false);
                classBuilder.element("third", ((KSerializer) tripleCodec.third).getDescriptor(), NoItems.INSTANCE, false);
                return UnitValue.INSTANCE;
            // Keeps the latest layout coordinates on the text field state, replacing the previous
            // value.
            case 20:
                ((TextFieldNode) this.target).state.coordinates = (LayoutCoordinates) obj;
                return UnitValue.INSTANCE;
            case 21:
                long position = ((PackedOffset) obj).packed;
                HandlePositioner positioner = (HandlePositioner) this.target;
                // The packed position is unwrapped, adjusted with the positioner's layout info and
                // offset map, and wrapped in a new PackedOffset.
                return new PackedOffset(HandlePositioner.adjust(positioner, positioner.layoutInfo, position, positioner.offsetMap));
            case 22:
                DisposableEffectScope hostScope = (DisposableEffectScope) obj;
                // Works like id 7, but with selector 5 around the ViewHost.
                return new DisposeAction(5, (ViewHost) this.target);
            case 23:
                UnitValue unit = UnitValue.INSTANCE;
                // compareAndSet lets only the call that flips pending from false to true offer to
                // the channel; while the flag stays true, later calls return without offering.
                if (RedrawGuard.pending.compareAndSet(false, true)) {
                    ((EventChannel) this.target).offer(unit);
                }
                return unit;
            case 24:
                DrawingScope layerScope = (DrawingScope) obj;
                LayerView layerView = (LayerView) this.target;
                CanvasTarget layerCanvas = layerScope.drawContext().canvas();
                Function2 drawBlock = layerView.drawBlock;
                // A layer view without a draw block draws nothing; otherwise the block gets the
                // current canvas and the draw context's layer.
                if (drawBlock != null) {
                    drawBlock.invoke(layerCanvas, (GraphicsLayer) layerScope.drawContext().layer);
                }
                return UnitValue.INSTANCE;
            // Calls the captured two-argument function with the canvas and a null second argument.
            case 25:
                ((Function2) this.target).invoke((CanvasTarget) obj, null);
                return UnitValue.INSTANCE;
            case 26:
                InfoBarMessageData fileEntry = (InfoBarMessageData) obj;
                // Null message data maps to null instead of a banner config.
                if (fileEntry != null) {
                    return ((InfoBarMessageManager) this.target).createBannerConfig(fileEntry);
                }
                return null;
            case 27:
                Boolean enabled = (Boolean) obj;
                ToggleViewModel viewModel = (ToggleViewModel) this.target;
                return d1_2.n(viewModel.state, new PairLambda(viewModel, 16, enabled));
            case 28:
                int groupIndex = ((Number) obj).intValue();
                Matcher matcher = (Matcher) ((MatchHolder) ((GroupCollection) this.target).result).matcher;
                IndexSpan range = RangeMath.until(matcher.start(groupIndex), matcher.end(groupIndex));
                // Matcher.start returns -1 for a group that took no part in the match, so such a
                // group yields null; for example, group 1 of (a)|(b) matched against "b".
                if (range.start < 0) {
                    return null;
                }
                String group = matcher.group(groupIndex);
                Intrinsics.checkNotNullExpressionValue(group, "matchResult.group(index)");
                return new GroupMatch(group, range);
            default:
                // Every id outside 0 to 28 lands here and slices the target text by the span.
                IndexSpan span = (IndexSpan) obj;
                Intrinsics.checkNotNullParameter(span, "it");
                return StringOps.slice((CharSequence) this.target, span);
        }
    }
}
