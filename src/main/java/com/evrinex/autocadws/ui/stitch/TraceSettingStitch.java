/*
 * Hosts the trace feature page in a StitchView backed by app assets. executeAsync logs every call,
 * parses its JSON and either posts a task to the main handler or, for learn-more links, acts
 * through the view model directly. On detach, the trace view model's settings manager is told to
 * update settings.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.DispatchTask;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import app.analytics.ValueFlagEvent;


import locale.LocaleUtils;

import logging.Logger3;

import app.main.SettingsManager;

import app.tasks2.DispatchRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceSettingStitch extends StitchView {
    public static final StitchHolder Companion = new StitchHolder();
    /**
     * Always true after construction, so usesAppAssets always returns true.
     */
    public final boolean enabled;

    @Nullable
    public StitchMarker viewModel;

    public TraceSettingStitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public final boolean usesAppAssets() {
        return enabled;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The superclass detach runs first. The settings update follows only when a view model is
        // attached.
        super.onDetachedFromWindow();
        final StitchMarker viewModel = this.viewModel;
        if (viewModel != null) {
            final TraceViewModel tv = (TraceViewModel) viewModel;
            tv.getUserSettingsManager().updateSettings(null, true);
        }
    }

    @Override
    public final void executeAsync(final String handlerId, final String name, final String json) throws JSONException {
        Logger3.tree.log("Stitch Trace: bindJSInterface " + name + " " + json);

        final StringBuilder unknownApiMessage = new StringBuilder("Stitch Trace: unknown api: ");
        unknownApiMessage.append(name).append(" ").append(json);

        switch (name) {
            case "dialogSizeChanged": {
                final int height = new JSONObject(json).getInt("height");
                getMainHandler().post(new DispatchRunnable(this, height, handlerId, 3));
                return;
            }

            case "getMarkupData":
                getMainHandler().post(new app.platform.DispatchRunnable(this, 4, handlerId));
                return;

            case "sendMixpanelEvent": {
                final JSONObject event = new JSONObject(json).getJSONObject("event");
                final String eventName = event.getString("name");
                final JSONObject eventData = event.getJSONObject("data");

                getMainHandler().post(new StitchDispatchRunnable(this, eventName, eventData, handlerId, 1));
                return;
            }

            case "onLearnMore": {
                // The page must send a link field. It is handled on the calling thread and nothing
                // is posted here. postValue makes the event update safe from any thread.
                final String link = new JSONObject(json).getString("link");
                final StitchMarker mViewModel = this.viewModel;
                if (mViewModel != null) {
                    final TraceViewModel viewModel = (TraceViewModel) mViewModel;
                    viewModel.analyticsManager.reportTracesLearnMoreClick();
                    viewModel.learnMoreLinkEvent.postValue(new ValueFlagEvent(link));
                }
                return;
            }

            case "setMarkupData": {
                final DispatchTask runnable = new DispatchTask(json, this, handlerId, 2);
                getMainHandler().post(runnable);
                return;
            }

            default:
                Logger3.tree.log(unknownApiMessage.toString());
        }
    }

    @Override
    public String getUrl() {
        final Uri.Builder builder = new Uri.Builder()
                .path("stitch/acad-web-feature-trace/index-mobile.html")
                .appendQueryParameter("platform", "android").appendQueryParameter("logLevel", "trace").appendQueryParameter("theme", "light");
        final Context context = getContext();
        builder.appendQueryParameter("locale", LocaleUtils.getLocaleTag(context, false));
        final String path = builder.build().toString();
        return path;
    }
}
