/*
 * Hosts a satisfaction-survey page in a StitchView. setData stores the subscriber flag and loads
 * the page, and getUrl builds the page address from that flag, the locale and fixed parameters.
 * executeAsync parses each named call coming from the page and posts the matching task to the main
 * handler. When the URL has loaded, onUrlLoaded publishes whether the user has already rated the
 * survey.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.DispatchTask;
import androidx.lifecycle.MutableLiveData;

import com.evrinex.autocad.services.settings.model.UserSettings;

import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleUtils;

import logging.Logger3;

import app.survey.SurveyBannerViewModel;

import app.tasks2.DispatchRunnable;

public final class CSAT extends StitchView {
    public static final CSATCompanion Companion = new CSATCompanion();
    /**
     * Read by getUrl into the subscriber query parameter.
     */
    public boolean subscriber;

    @Nullable
    public SurveyBannerViewModel viewModel;

    /** Whether the survey banner is to be shown; cleared when the banner is hidden. */
    public boolean shouldShow;

    public CSAT(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean usesAppAssets() {
        return false;
    }

    @Override
    public final void onUrlLoaded(final String url) {
        // Nothing is published when no view model has been attached.
        final SurveyBannerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final MutableLiveData rated = viewModel.surveyRated;
            final UserSettings v = viewModel.getUserSettingsManager().getAccountManager().getUserSettings();
            // postValue is safe to call from any thread. Missing user settings count as not rated.
            rated.postValue(v != null ? v.getSurveyBannerCSAT2022Rated() : false);
        }
    }

    public final void setData(final boolean isSubscriber) {
        // The flag is stored before the page load is started.
        this.subscriber = isSubscriber;
        loadStitchPage();
    }

    @Override
    public final void executeAsync(final String handlerId, final String name, final String json) throws JSONException {
        final StringBuilder unknownApiMessage = new StringBuilder("Stitch csat: unknown api: ");
        unknownApiMessage.append(name).append(" ").append(json);

        switch (name) {
            case "closeDialog":
                getMainHandler().post(new CsatRunnable(this, handlerId, 0));
                break;

            case "sendMixpanelEvent": {
                // The payload must have an event object that holds both a name and a data object.
                // Otherwise getJSONObject or getString throws.
                final JSONObject event = new JSONObject(json).getJSONObject("event");
                final String eventName = event.getString("name");
                final JSONObject eventData = event.getJSONObject("data");

                getMainHandler().post(new StitchDispatchRunnable(this, eventName, eventData, handlerId, 0));
                break;
            }

            case "takeSurvey":
                getMainHandler().post(new CsatRunnable(this, handlerId, 1));
                break;

            case "onLearnMore": {
                final String url = new JSONObject(json).getString("url");

                getMainHandler().post(new DispatchTask(this, url, handlerId, 1));
                break;
            }

            case "dialogSizeChanged": {
                final int height = new JSONObject(json).getInt("height");
                getMainHandler().post(new DispatchRunnable(this, height, handlerId, 2));
                return;
            }

            case "setSurveyRating": {
                final int value = new JSONObject(json).getInt("value");
                    getMainHandler().post(new CsatRunnable(this, value, handlerId));
                break;
            }

            default:
                Logger3.tree.log(unknownApiMessage.toString());
        }
    }

    @Override
    public String getUrl() {
        final StringBuilder sb = new StringBuilder("csat/");
        sb.append("v1").append("/index.html");
        final Uri.Builder b = new Uri.Builder();
        b.scheme("https").authority("csat.example").path(sb.toString()).appendQueryParameter("logLevel", "trace");

        final Uri.Builder mUrl = b.appendQueryParameter("theme", "light");
        final Context context = getContext();
        mUrl.appendQueryParameter("locale", LocaleUtils.getLocaleTag(context, false))
                .appendQueryParameter("subscriber", String.valueOf(this.subscriber)).appendQueryParameter("platform", "android")
                .appendQueryParameter("server", "prod");
        final String urlString = b.build().toString();
        return urlString;
    }
}
