/*
 * Keeps an integer kind and an untyped value, and each method casts value to the one type it
 * needs. Those types include annotation maps, pointer history, content-info builders and results,
 * log adapters, trial-banner fragments, traces, a bitmap source, option sets and task
 * continuations. The constructors set kind and build or store the value. A caller must then call
 * only the methods that match what was stored, because every cast is unchecked and a mismatch
 * throws ClassCastException. Only toString, the int constructor and the info-bar handlers branch
 * on kind; mergeAnnotations, build and buildMetrics create new holders of kinds 27, 15 and 13.
 */
package app.wrapper;

import app.tracemetric.GetChildrenTask;
import app.tracemetric.GetItemTask;
import app.tracemetric.Placeable;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.GestureDetector;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.j;

import app.jobs.AwaitableResult;
import app.jobs.ChannelSender;
import coroutines.ContinuationFactory;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.ui.RootActivity;
import com.google.android.gms.tasks.Task;
import app.tracemetric.Trace;

import app.contenttype.BillingClientProvider;
import app.contenttype.ContentTypeValue;

import app.pricing.BannerType;

import app.delegate.LottieCacheProvider;

import app.drafting.DraftingSettingsViewModel;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.events.BannerAction;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.FrameSnapshot;

import app.cloud2.FlagEvent2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;

import app.options.LayersBindingFactory;
import app.options.OptionSet;
import app.options.ValueIndexer;

import app.pointer.PointerInput;
import app.pointer.PointerSample;
import app.pointer.PointerState;

import app.filebrowser.FolderFragment;
import app.filebrowser.FolderFragmentFactory;
import app.filebrowser.NewFileViewModel;

import app.batch.ItemBatch;
import app.batch.ItemGroup;

import androidx.collection.LongSparseArray;

import app.nodes.ProviderBridge;
import app.nodes.ViewModelHandler;

import app.ui.motion.MotionDefaults;
import app.ui.motion.MotionHolder;

import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.IntroFragment;
import app.cloud.ui.SourcesFragment;

import app.httplog.LogWriter;

import app.geometry.TimeConverter;

import app.events.EventSink;
import app.infobar.InfoBarActionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import app.contentinfo.ContentInfoApi;
import app.contentinfo.ContentInfoBuilderApi;
import app.contentinfo.ContentInfoWrapper;
import app.processing.ProcessingListener;
import app.views.ViewCallback;
import app.shared.TaggedAdapter;
import app.logging.LogAdapter;
import app.logging.LogSupplier;
import app.logs.LogSink;
import app.logs.ServiceLocator;
import app.keys.ServiceKey;
import kotlin.coroutines.Continuation;
import app.metrics.MetricEntry;
import app.spans.SpanAttribute;
import app.size.PixelSize;
import app.size.Size;
import app.size.OriginalSize;
import app.decode.SizeCalculator;
import app.bitmap.BitmapSource;
import app.imageutil.ImageDefaults;
import app.holders.BufferedValue;
import app.state.StateHolder;
import app.platform.ViewCompatApi;
import app.transition.TransitionSpec;

public class TypedHolder implements ContentInfoBuilderApi, ContentInfoApi, AcadDMProviderErrorCodeCompanion, EventSink, InfoBarActionListener, OnCompleteListener, ProcessingListener, BillingClientProvider, ViewCallback, LogWriter {
    // Selects which wrapped behaviour this instance provides.
    public final int kind;
    /**
     * Untyped payload that every method casts to its own expected type; some constructors leave it
     * null.
     */
    public Object value;


    /**
     * Stores both arguments as given, with no check that the value suits the kind.
     */
    public TypedHolder(int k, Object v) {
        this.kind = k;
        value = v;
    }

    /**
     * Returns defaults when annotations is null or its map is null or empty, so the result can be
     * null. It returns annotations when defaults has nothing to add. Only when both are non-empty
     * does it build a merged kind-27 holder. Example: defaults {A:a1, B:b1} and annotations {A:a2}
     * give {A:a2, B:b1}.
     */
    public static TypedHolder mergeAnnotations(TypedHolder annotations, TypedHolder defaults) {
        if (annotations != null) {
            HashMap myAnnotations = (HashMap) annotations.value;
            if (!(myAnnotations == null || myAnnotations.isEmpty())) {
                if (!(defaults == null || ((HashMap) defaults.value) == null || ((HashMap) defaults.value).isEmpty())) {
                    HashMap _result = new HashMap();
                    // Defaults go in first so that the later puts from annotations replace any
                    // entry of the same annotation type. Keys become annotationType(), whatever
                    // the original keys were.
                    for (Annotation annotation : (Collection<Annotation>) ((HashMap) defaults.value).values()) {
                        _result.put(annotation.annotationType(), annotation);
                    }
                    for (Annotation annotation2 : (Collection<Annotation>) ((HashMap) annotations.value).values()) {
                        _result.put(annotation2.annotationType(), annotation2);
                    }
                    return new TypedHolder(27, (Object) _result);
                }
                return annotations;
            }
        }
        return defaults;
    }

    /**
     * The two null checks throw before anything is sent, and the group and list travel together as
     * one ItemBatch on the ChannelSender held in value.
     */
    public void submit(ItemGroup itemGroup, List items) {
        AwaitableResult result = (ChannelSender) this.value;
        Intrinsics.checkNotNull(itemGroup);
        Intrinsics.checkNotNull(items);
        result.send(new ItemBatch(itemGroup, items));
    }

    /**
     * Takes no action and reports the command as unhandled for every argument.
     */
    public boolean onCommand(int viewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Value must be the LongSparseArray history, keyed by pointer id, that the int constructor's
     * default case creates. Each pointer in the frame becomes a PointerSample that pairs its
     * current data with the previous uptime, position and pressed state. The history is updated
     * after each sample, so the next frame reads this frame as its previous state.
     */
    public TaggedAdapter applyUpdates(FrameSnapshot frameSnapshot, TimeConverter timeConverter) {
        LongSparseArray<Object> history = (LongSparseArray<Object>) this.value;
        List pointers = (List) frameSnapshot.items;
        // Sized to the pointer count, since exactly one sample is stored per input.
        LongSparseArray<Object> samples = new LongSparseArray<>(pointers.size());
        int count = pointers.size();
        for (int i = 0; i < count; i++) {
            PointerInput input = (PointerInput) pointers.get(i);
            long id = input.id;
            PointerState previous = (PointerState) history.get(id);
            long previousTimestamp;
            long previousX;
            boolean previousPressed;
            // A pointer with no history reports its own uptime and position as previous, with
            // pressed false. Example: id 3 first seen at uptime 100 gets previousTimestamp 100 and
            // previousPressed false.
            if (previous == null) {
                previousTimestamp = input.uptime;
                previousX = input.position;
                previousPressed = false;
            } else {
                previousTimestamp = previous.uptime;
                previousPressed = previous.down;
                // The stored screen position is turned into a coordinate through timeConverter,
                // while a new pointer uses input.position directly.
                previousX = timeConverter.convertCoordinate(previous.screenPosition);
            }
            long pointerId = input.id;
            samples.put(pointerId, new PointerSample(pointerId, input.uptime, input.position, input.down, input.pressure, previousTimestamp, previousX, previousPressed, input.type, input.historical, input.scrollDelta, input.originalPosition));
            boolean pressed = input.down;
            // History is kept only while the pointer is down and dropped on release. A later press
            // with the same id therefore starts over as a first sighting. Example: id 3 down at
            // 100 and at 116 gets previousTimestamp 100 and pressed true in the second frame.
            if (pressed) {
                history.put(id, new PointerState(input.uptime, input.screenPosition, pressed));
            } else {
                history.remove(id);
            }
        }

        // The result bundles the samples with tag 7 and the original frame.
        return new TaggedAdapter(samples, 7, frameSnapshot);
    }

    /**
     * Value must be a RootActivity. The theme is switched only when postSplashScreenTheme resolves
     * and gives a nonzero resource id, otherwise the current theme stays. The typedValue passed in
     * is overwritten by the lookup.
     */
    public void applySplashTheme(Resources.Theme theme, TypedValue typedValue) {
        int themeResourceId;
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && (themeResourceId = typedValue.resourceId) != 0) {
            ((RootActivity) this.value).setTheme(themeResourceId);
        }
    }

    /**
     * Value must be a LogAdapter; the message is passed on with level 3.
     */
    public void logMessage(String message) {
        ((LogAdapter) this.value).log(3, message);
    }

    @Override
    public Object getContent() {
        // Value must be a LottieCacheProvider; its appContext is returned as Object.
        return ((LottieCacheProvider) this.value).appContext;
    }

    @Override
    public Annotation getAnnotation(Class clsName) {
        // A null map yields null rather than throwing. The lookup works with holders from
        // mergeAnnotations because those maps are keyed by annotation type.
        HashMap map = (HashMap) this.value;
        if (map == null) {
            return null;
        }
        return (Annotation) map.get(clsName);
    }

    @Override
    public ContentInfoWrapper build() {
        // Value must be a platform ContentInfo.Builder (kind 14). The built ContentInfo is wrapped
        // in a new kind-15 holder, so a builder holder yields a separate content holder.
        return new ContentInfoWrapper(new TypedHolder((ContentInfo) ((android.view.ContentInfo.Builder) this.value).build()));
    }

    @Override
    public ClipData getClip2() {
        // This and the other ContentInfo getters below need a kind-15 holder.
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public boolean matches(ContentTypeValue contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // The argument is tested against the stored type, not the reverse: the result is true when
        // contentType is a subtype of the held ContentTypeValue.
        return contentType.isSubtypeOf(((ContentTypeValue) value));
    }

    @Override
    public void setLinkUri(Uri uri) {
        // This and the other builder setters need a kind-14 holder. They delegate to ViewCompatApi
        // on the builder in value.
        ViewCompatApi.setLinkUri((ContentInfo.Builder) value, uri);
    }

    @Override
    public void logWarning(String message) {
        // Throws on a null message before reaching the LogSink.
        Intrinsics.checkNotNullParameter(message, "message");
        ((LogSink) value).warn(message);
    }

    /**
     * Acts only for TRIAL_END_DAYS_COUNTER. It reports a BUY_NOW click and a view-plans user
     * action, then starts the TRIAL_COUNTDOWN flow. The fragment type in value depends on kind: 25
     * is IntroFragment, 6 is FolderFragment, and every other kind is SourcesFragment.
     */
    @Override
    public void onActionWithExtra(app.infobar.MessageType messageType, String string) {
        int i = this.kind;
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        switch (i) {
            case 25:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel = ((IntroFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                    analyticsReporter.reportClick(BannerAction.BUY_NOW, null);
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel.launchLogin(BannerType.TRIAL_COUNTDOWN, null);
                }
                break;
            default:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel2 = ((SourcesFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter2 = viewModel2.analyticsManager;
                    analyticsReporter2.reportClick(BannerAction.BUY_NOW, null);
                    analyticsReporter2.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel2.launchLogin(BannerType.TRIAL_COUNTDOWN, null);
                    break;
                }
                break;
            // The default label comes before this case, but Java matches case labels first, so
            // kind 6 still lands here.
            case 6:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    FolderFragment folderFragment = (FolderFragment) value;
                    FolderFragmentFactory companion = FolderFragment.Companion;
                    NewFileViewModel viewModel3 = folderFragment.getViewModel();
                    AnalyticsReporter analyticsReporter3 = viewModel3.analyticsManager;
                    analyticsReporter3.reportClick(BannerAction.BUY_NOW, null);
                    analyticsReporter3.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    // Unlike the other kinds, this one does not call launchLogin. It hands the
                    // view model's scope and a new j built from the view model and TRIAL_COUNTDOWN
                    // to ContinuationFactory.launch.
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel3), null, 0, new j(viewModel3, BannerType.TRIAL_COUNTDOWN, null, 7), 3);
                    break;
                }
                break;
        }
    }

    /**
     * Acts only for TRIAL_END_DAYS_COUNTER. It reports a CLOSE_BANNER click and a not-now action,
     * then posts TRUE to the view model's trialBannerManager.dismissed. Fragment types per kind
     * match onActionWithExtra: 25 is IntroFragment, 6 is FolderFragment, and the rest are
     * SourcesFragment.
     */
    @Override
    public void onActionClicked(app.infobar.MessageType messageType) {
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        switch (kind) {
            case 25:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel = ((IntroFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                    analyticsReporter.reportClick(BannerAction.CLOSE_BANNER, null);
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel.trialBannerManager.dismissed.postValue(Boolean.TRUE);
                }
                break;
            default:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel2 = ((SourcesFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter2 = viewModel2.analyticsManager;
                    analyticsReporter2.reportClick(BannerAction.CLOSE_BANNER, null);
                    analyticsReporter2.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel2.trialBannerManager.dismissed.postValue(Boolean.TRUE);
                    break;
                }
                break;
            case 6:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    FolderFragment folderFragment = (FolderFragment) value;
                    FolderFragmentFactory companion = FolderFragment.Companion;
                    NewFileViewModel viewModel3 = folderFragment.getViewModel();
                    AnalyticsReporter analyticsReporter3 = viewModel3.analyticsManager;
                    analyticsReporter3.reportClick(BannerAction.CLOSE_BANNER, null);
                    analyticsReporter3.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel3.trialBannerManager.dismissed.postValue(Boolean.TRUE);
                    break;
                }
                break;
        }
    }

    @Override
    public void setFlags(int flags) {
        ViewCompatApi.setFlags((ContentInfo.Builder) value, flags);
    }

    @Override
    public void onComplete(Task task) {
        Continuation it = (Continuation) this.value;
        Intrinsics.checkNotNullParameter(task, "result");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            it.resumeWith(result);
            return;
        }
        Exception e = task.getException();
        // When getException returns null on a failed task, an IllegalStateException is substituted
        // so the continuation still resumes with a failure.
        it.resumeWith(app.common.NumberField.wrapException(e == null ? new IllegalStateException() : e));
    }

    @Override
    public void onDismissed(app.infobar.MessageType messageType) {
        // Kind 6 posts to errorLiveData while the other kinds post to events; only
        // TRIAL_END_DAYS_COUNTER acts.
        int i = this.kind;
        // The action reported here is know-your-offering, and the event posted wraps
        // FlagEvent2(false).
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        switch (i) {
            case 6:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    FolderFragment folderFragment = (FolderFragment) value;
                    FolderFragmentFactory companion = FolderFragment.Companion;
                    NewFileViewModel viewModel = folderFragment.getViewModel();
                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_know_your_offering, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel.errorLiveData.postValue(new ValueFlagEvent(new FlagEvent2(false)));
                    break;
                }
                break;
            case 25:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel2 = ((IntroFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter2 = viewModel2.analyticsManager;
                    analyticsReporter2.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_know_your_offering, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel2.events.postValue(new ValueFlagEvent(new FlagEvent2(false)));
                    break;
                }
                break;
            default:
                if (messageType == app.infobar.MessageType.TRIAL_END_DAYS_COUNTER) {
                    CloudSourcesViewModel viewModel3 = ((SourcesFragment) value).getViewModel();
                    AnalyticsReporter analyticsReporter3 = viewModel3.analyticsManager;
                    analyticsReporter3.reportUserAction(AnalyticsEnums.component.fileManagerProBanner, R.string.event_key_user_action_know_your_offering, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                    viewModel3.events.postValue(new ValueFlagEvent(new FlagEvent2(false)));
                    break;
                }
                break;
        }
    }

    /**
     * Does nothing for any arguments.
     */
    public void onCallback(int i, ViewModelHandler viewModel, String key, Bundle bundle) {
    }

    /**
     * Returns null for every position.
     */
    public ViewModelHandler findItem(int position) {
        return null;
    }

    /**
     * The switch has no cases, so the null check on messageType, which throws on null, is the only
     * effect.
     */
    @Override
    public void onCancelled(app.infobar.MessageType messageType) {
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        switch (kind) {
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * Value must be a Trace, which is turned into a Placeable built in this order: start time,
     * duration, end time, counters, subtraces, attributes, spans. Subtraces recurse through this
     * same method, so the nesting of the message follows the nesting of the traces.
     */
    public Placeable buildMetrics() {
        GetChildrenTask localDate = Placeable.newBuilder();
        localDate.setStartTime(((Trace) value).n);
        localDate.setDuration(((Trace) value).X.d);
        Trace timedTrace = (Trace) value;
        localDate.setEndTime(timedTrace.X.c(timedTrace.Y));
        // Each MetricEntry adds its counter's current value under the entry's name.
        for (MetricEntry entry : (Collection<MetricEntry>) ((Trace) value).p.values()) {
            String name = entry.name;
            localDate.putCounter(entry.counter.get(), name);
        }
        ArrayList traces = ((Trace) value).t;
        if (!traces.isEmpty()) {
            for (Trace trace : (ArrayList<Trace>) traces) {
                // Each child trace is wrapped in a temporary kind-13 holder only so that this
                // method can recurse on it.
                localDate.addSubtrace(new TypedHolder(13, trace).buildMetrics());
            }
        }
        Map<String, String> attributes = ((Trace) value).getAttributes();
        // ensureCopied comes before each direct write to localDate.message, because the builder's
        // own setters are bypassed there.
        localDate.ensureCopied();
        Placeable.customAttributesOf((Placeable) localDate.message).putAll(attributes);
        Trace spanTrace = (Trace) value;
        List spans;
        // The copy is made while holding the lock on the span list itself. Null entries are
        // skipped, and the unmodifiable snapshot is used outside the lock.
        synchronized (spanTrace.r) {
            ArrayList arrayList = new ArrayList();
            for (SpanAttribute span : (List<SpanAttribute>) spanTrace.r) {
                if (span != null) {
                    arrayList.add(span);
                }
            }
            spans = Collections.unmodifiableList(arrayList);
        }
        GetItemTask[] spanAttributes = SpanAttribute.convertAll(spans);
        // convertAll may return null, and then no spans are set on the message.
        if (spanAttributes != null) {
            List asList = Arrays.asList(spanAttributes);
            localDate.ensureCopied();
            Placeable.setAllSpans((Placeable) localDate.message, (List) asList);
        }
        return (Placeable) localDate.build();
    }

    /**
     * Value must be a BitmapSource. The drawable's own bitmap is returned when it already matches;
     * otherwise a bitmap is obtained from the source and the drawable is drawn into it.
     */
    public Bitmap renderToBitmap(Drawable drawable, Bitmap.Config bitmapConfig, Size sizeSpec, int scale, boolean original) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(bitmapConfig, "config");
        Intrinsics.checkNotNullParameter(sizeSpec, "size");
        StringConcat.validateScale(scale, "scale");
        boolean drawableIsBitmap = drawable instanceof BitmapDrawable;
        if (drawableIsBitmap) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            Intrinsics.checkNotNullExpressionValue(source, "bitmap");
            Bitmap.Config config = source.getConfig();
            // HARDWARE is compared as ARGB_8888, so a HARDWARE request can reuse an ARGB_8888
            // bitmap. A source whose config is HARDWARE never matches any request. The size test
            // is skipped when original is true or the spec is OriginalSize.
            if (config == (bitmapConfig == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : bitmapConfig) && (original || (sizeSpec instanceof OriginalSize) || sizeSpec.equals(SizeCalculator.computeSize(source.getWidth(), source.getHeight(), sizeSpec, scale)))) {
                return source;
            }
        }

        DraftingSettingsViewModel defaults = ImageDefaults.DEFAULT;
        Drawable noDrawable = null;
        BitmapDrawable widthSource = (BitmapDrawable) (!drawableIsBitmap ? null : drawable);
        Bitmap bitmap;
        int size;
        if (widthSource != null && (bitmap = widthSource.getBitmap()) != null) {
            size = bitmap.getWidth();
        } else {
            size = drawable.getIntrinsicWidth();
        }
        // A width that is zero or negative, such as an intrinsic width of -1, is replaced by 512.
        // The height below falls back the same way, so a drawable with no intrinsic size is laid
        // out as 512 by 512 before computeSize applies the spec and scale.
        int h = 512;
        if (size <= 0) {
            size = 512;
        }
        BitmapDrawable heightSource = (BitmapDrawable) (drawableIsBitmap ? drawable : noDrawable);
        Bitmap heightBitmap;
        int bitmapHeight;
        if (heightSource != null && (heightBitmap = heightSource.getBitmap()) != null) {
            bitmapHeight = heightBitmap.getHeight();
        } else {
            bitmapHeight = drawable.getIntrinsicHeight();
        }
        PixelSize sizeVal = SizeCalculator.computeSize(size, bitmapHeight > 0 ? bitmapHeight : h, sizeSpec, scale);
        int width = sizeVal.width;
        int height = sizeVal.height;
        // A HARDWARE request is drawn into an ARGB_8888 bitmap, since Canvas cannot draw into a
        // hardware bitmap.
        Bitmap createBitmap = ((BitmapSource) value).obtain(width, height, bitmapConfig == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : bitmapConfig);
        // The old bounds are saved and put back after drawing, so the drawable's bounds after the
        // call are the same as before it.
        Rect rect3 = drawable.getBounds();
        int tempControl = rect3.left;
        int tempStart = rect3.top;
        int tempEnd = rect3.right;
        int tempLine = rect3.bottom;
        drawable.setBounds(0, 0, width, height);
        Canvas temp = new Canvas(createBitmap);
        drawable.draw(temp);
        drawable.setBounds(tempControl, tempStart, tempEnd, tempLine);
        return createBitmap;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ViewCompatApi.setExtras((ContentInfo.Builder) value, bundle);
    }

    @Override
    public int size() {
        // A null map counts as size 0.
        HashMap map = (HashMap) this.value;
        if (map == null) {
            return 0;
        }
        return map.size();
    }

    @Override
    public String toString() {
        // Kind 9 returns the LogSupplier's string and kind 15 wraps the ContentInfo as
        // ContentInfoCompat{...}. Kind 27 prints the map, or "[null]" when it is null. Every other
        // kind uses Object's default.
        switch (kind) {
            case 9:
                return ((LogSupplier) value).get();
            case 15:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            case 27:
                {
                    HashMap map = (HashMap) value;
                    return map == null ? "[null]" : map.toString();
                }
            default:
                return super.toString();
        }
    }

    public void logDebug(Object object) {
        ((LogAdapter) this.value).log(1, object);
    }

    public void logDetail(Object object, Object obj2, String str) {
        ((LogAdapter) this.value).logDetailed(1, object, obj2, str);
    }

    public void logVerbose(Object object, String str) {
        ((LogAdapter) this.value).logTagged(object, str, 1);
    }

    /**
     * The serializable goes first and the tag second, the reverse of this method's own parameter
     * order, matching logTagged's payload, tag, level order.
     */
    public void logEvent(String str, Serializable serializable) {
        ((LogAdapter) this.value).logTagged(serializable, str, 4);
    }

    /**
     * Value must be an OptionSet. The new label's index in items, plus the factory's offset, is
     * passed with obj to the indexer, and the Integer returned is turned back into a label by
     * subtracting the offset. Example: items [A, B, C], offset 1, label B sends 2; a reply of 3
     * gives items[2], which is C. A null reply returns null.
     */
    @Override
    public Object convert(Object obj, Object obj2) {
        String newLabel = (String) obj2;
        Intrinsics.checkNotNullParameter(newLabel, "newValue");
        OptionSet labelFactory = (OptionSet) this.value;
        LayersBindingFactory optionSetBinder = labelFactory.factory;
        ValueIndexer valueResolver = optionSetBinder.indexer;
        List optionLabels = labelFactory.items;
        // An unknown label has index -1, so offset - 1 is sent. A reply outside the items range
        // makes get throw.
        Number optionValue = (Integer) valueResolver.lookup(obj, optionLabels.indexOf(newLabel) + optionSetBinder.offset);
        if (optionValue != null) {
            return (String) optionLabels.get(optionValue.intValue() - optionSetBinder.offset);
        }
        return null;
    }

    /**
     * Returns null for every position.
     */
    public ViewModelHandler findEntry(int position) {
        return null;
    }

    /**
     * Value must be a RootActivity. The splash background, the animated icon and the icon size are
     * resolved in turn into one TypedValue, each resolution overwriting the last. The icon
     * drawable is loaded only when its attribute resolves. applySplashTheme then reuses the same
     * TypedValue, so only the post-splash theme id decides the result.
     */
    public void applySplashScreen() {
        TypedValue tempValue = new TypedValue();
        Resources.Theme uiTheme = ((RootActivity) this.value).getTheme();
        uiTheme.resolveAttribute(R.attr.windowSplashScreenBackground, tempValue, true);
        if (uiTheme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tempValue, true)) {
            uiTheme.getDrawable(tempValue.resourceId);
        }
        uiTheme.resolveAttribute(R.attr.splashScreenIconSize, tempValue, true);
        applySplashTheme(uiTheme, tempValue);
    }

    /**
     * Only kind is set; the flag is ignored and value stays null.
     */
    public TypedHolder(int k, boolean flag) {
        this.kind = k;
    }

    /**
     * Kind 23 holds a MotionHolder pairing MotionDefaults.DEFAULT with the given spec.
     */
    public TypedHolder(TransitionSpec transitionSpec) {
        this.kind = 23;
        this.value = new MotionHolder(MotionDefaults.DEFAULT, transitionSpec);
    }

    /**
     * Kind 21 stores a new HashMap copied from the argument, so later puts or removes on the
     * caller's map do not reach the holder.
     */
    public TypedHolder(HashMap hashMap) {
        this.kind = 21;
        this.value = new HashMap(hashMap);
    }

    /**
     * Kind 16 holds a GestureDetector built with a null Handler argument.
     */
    public TypedHolder(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.kind = 16;
        this.value = new GestureDetector(context, simpleOnGestureListener, null);
    }

    /**
     * Kinds 18, 19, 28 and 29 get their own fixed values. Kind 19 hands this holder to
     * ProviderBridge before the constructor returns.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 18:
                this.value = new BufferedValue(-1, true, null);
                return;
            case 19:
                this.value = new ProviderBridge(this);
                return;
            case 28:
                this.value = ServiceLocator.resolve(ServiceKey.class);
                return;
            case 29:
                this.value = new StateHolder();
                return;
            default:
                // Every kind without its own case gets an empty LongSparseArray, the history type
                // that applyUpdates expects.
                this.value = new LongSparseArray<Object>();
                return;
        }
    }

    /**
     * The getClass call makes a null argument throw NullPointerException here, before anything is
     * stored.
     */
    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 15;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Kind 14 holds a platform builder made from the clip and the int source. Its setters fill the
     * builder, and build() turns it into a kind-15 holder.
     */
    public TypedHolder(ClipData clipData, int i) {
        this.kind = 14;
        this.value = ViewCompatApi.newContentInfoBuilder(clipData, i);
    }
}
