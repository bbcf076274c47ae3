/*
 * Turns Find requests that arrive as stitch parameters into actions on the editor fragment stored
 * in findController. One instance registers with the StitchBootstrap queue when the class loads.
 * After that, onParamsReceived reads the Feature, FindWhereOption and FindText custom parameters
 * and either posts them to the editor's view model or runs a task on the UI thread. onWindowClosed
 * resets that fragment's toolbar and clears the pending flag.
 */
package app.stitch;

import android.net.Uri;

import androidx.fragment.app.PostedTask;

import com.evrinex.autocad.engine.generated.KeyValuePairArgs;
import com.evrinex.autocad.engine.generated.StitchParamsInfo;

import app.analytics.ValueFlagEvent;

import imp.android.BrowserWindowHandle;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cloud2.KeyValueHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.drawing.EditorFragment;

import app.bridge.StitchListener;

public final class FindStitchHandler implements StitchListener
{
    public static BrowserWindowHandle findWindowHandle;
    /**
     * Other code must assign this before parameters arrive; while it is null, both callbacks skip
     * all fragment work.
     */
    public static EditorFragment findController;
    public static BrowserWindowHandle parentWindowHandle;
    /**
     * Cleared on every window close; nothing in this class sets it to true.
     */
    public static final AtomicBoolean pending;

    static {
        final FindStitchHandler handler = new FindStitchHandler();
        pending = new AtomicBoolean(false);
        StitchBootstrap.queue.register(handler);
    }

    /**
     * Uri.Builder percent-encodes each value. For example, locale "en", feature "Find", a null
     * where-option and find text "a b" append locale=en, feature=Find and findText=a%20b after the
     * fixed parameters.
     */
    public static String buildUrl(final String s, final String s2, final String s3, final String s4) {
        final Uri.Builder appendQueryParameter = Uri.parse("https://appassets.androidplatform.net/assets/stitch/acad-stitch-find/index.html").buildUpon().appendQueryParameter("platform", "android").appendQueryParameter("density", "low").appendQueryParameter("theme", "light").appendQueryParameter("locale", s).appendQueryParameter("feature", s4);
        if (s2 != null) {
            appendQueryParameter.appendQueryParameter("defaultFindWhereOption", s2);
        }
        if (s3 != null) {
            appendQueryParameter.appendQueryParameter("findText", s3);
        }
        final String string = appendQueryParameter.build().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @Override
    public void onParamsReceived(final StitchParamsInfo stitchParamsInfo) {
        KeyValuePairArgs featureParam = null;
        // Key matching ignores case and stops at the first match, so a later duplicate Feature key
        // is never read.
        for (final Object param : (Iterable)stitchParamsInfo.getCustomParams()) {
            if (StringsKt.equals(((KeyValuePairArgs)param).getKey(), "Feature", true)) {
                featureParam = (KeyValuePairArgs)param;
                break;
            }
        }
        final String value = featureParam != null ? featureParam.getValue() : null;
        // The message is acted on only if it has a Feature value and a feature name of Find, in
        // any case; otherwise it is ignored.
        if (value == null || !StringsKt.equals(stitchParamsInfo.getFeatureName(), "Find", true)) {
            return;
        }
        KeyValuePairArgs whereParam = null;
        for (final Object param : (Iterable)stitchParamsInfo.getCustomParams()) {
            if (StringsKt.equals(((KeyValuePairArgs)param).getKey(), "FindWhereOption", true)) {
                whereParam = (KeyValuePairArgs)param;
                break;
            }
        }
        final String findWhereOption = whereParam != null ? whereParam.getValue() : null;
        KeyValuePairArgs textParam = null;
        for (final Object param : (Iterable)stitchParamsInfo.getCustomParams()) {
            if (StringsKt.equals(((KeyValuePairArgs)param).getKey(), "FindText", true)) {
                textParam = (KeyValuePairArgs)param;
                break;
            }
        }
        final String findText = textParam != null ? textParam.getValue() : null;
        // Without a FindWhereOption nothing happens, even if FindText is present; FindText itself
        // may stay null.
        if (findWhereOption != null) {
            final EditorFragment findController = FindStitchHandler.findController;
            if (findController != null) {
                // An Options value, compared ignoring case, posts the where-option and text as a
                // pair; any other value runs the task on the activity's UI thread instead.
                if (value.equalsIgnoreCase("Options")) {
                    findController.getEditorViewModel().findOptionsEvent.postValue(new ValueFlagEvent(new KeyValueHolder(findWhereOption, findText)));
                    return;
                }
                findController.requireActivity().runOnUiThread(new PostedTask(findController, findWhereOption, findText, 13));
            }
        }
    }

    @Override
    public void onWindowClosed(final long n) {
        final EditorFragment findController = FindStitchHandler.findController;
        if (findController != null) {
            findController.resetToolbarState(false);
        }
        FindStitchHandler.pending.set(false);
    }
}
