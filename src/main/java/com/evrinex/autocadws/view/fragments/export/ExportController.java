/*
 * Runs an export in three steps. chooseExportType keeps the type and shows the address dialog;
 * export keeps the address, starts listening for the result and plays an animation; that
 * animation's end calls send, which builds the request from the drawing's file and the stored
 * settings and posts it to the plot service. The service's callback only broadcasts success or
 * failure. exportReceiver takes that broadcast, stops listening, and then either plays the success
 * animation (whose end hides the container) and reports the finished plot, or reports the failure.
 */
package com.evrinex.autocadws.view.fragments.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.activities.BaseDrawingActivity;
import com.evrinex.autocadws.view.fragments.AnimationFragment;
import com.evrinex.sdk.controller.RestClient.ApiClient;
import com.evrinex.sdk.model.entities.ExportEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.responses.ExportResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The drawing screen's export: the type chosen in {@link PreExportFragment}, the address typed in
 * {@link ExportFragment}, then the plot service sends the plot or the drawing to it, with the export
 * settings (paper, layout, CTB style, ...). An animation in the export container plays before the
 * request goes and after it succeeds; the result comes back as a local broadcast, which the
 * controller listens for from the start of the export until the result or the screen's pause.
 */
public class ExportController {

    public static final String EXPORT_FINISHED_ACTION = "EXPORT_FINISHED_ACTION";
    public static final String EXPORT_FINISHED_RESULT = "EXPORT_FINISHED_RESULT";

    /** The screen's side of the export. */
    public interface Listener {
        void showExportProgress();

        void onPlotFinished();

        void onSendFailed();
    }

    public final Context context;
    public final View exportContainer;
    public final FragmentManager fragmentManager;
    public final Listener listener;
    public final ExportSettings exportSettings;
    /** True from the moment the export starts until its result comes back. */
    public boolean exportButtonAnimation;
    public ExportFragment.ExportType exportType;
    /**
     * Kept by export and read by send, which runs only after the pre-export animation ends.
     */
    private String sendTo;

    public final BroadcastReceiver exportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Unregistering first makes each registration handle a single result; a later
            // broadcast is not seen until export registers again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            exportButtonAnimation = false;
            // A broadcast without the extra counts as a failure.
            if (intent.getBooleanExtra(EXPORT_FINISHED_RESULT, false)) {
                showAnimation("SUCCESSFUL_EXPORT_ANIMATION_FRAGMENT", successfulExportAnimationListener);
                listener.onPlotFinished();
            } else {
                listener.onSendFailed();
            }
        }
    };

    /** Once the animation before the export has played, the request goes. */
    public final AnimationFragment.AnimationListener preExportAnimationListener = new AnimationFragment.AnimationListener() {
        @Override
        public void onAnimationEnd() {
            send();
        }
    };

    public final AnimationFragment.AnimationListener successfulExportAnimationListener = new AnimationFragment.AnimationListener() {
        @Override
        public void onAnimationEnd() {
            exportContainer.setVisibility(View.GONE);
        }
    };

    public ExportController(View exportContainer, FragmentManager fragmentManager, Listener listener) {
        this.exportContainer = exportContainer;
        // send reads the drawing's file from this context only when it is a BaseDrawingActivity;
        // the settings and the receiver use it too.
        this.context = exportContainer.getContext();
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.exportSettings = new ExportSettings(context);
    }

    /**
     * Called by PreExportFragment; the type is kept here for send. The address dialog gets this
     * controller through its field, not its arguments.
     */
    final void chooseExportType(ExportFragment.ExportType type) {
        exportType = type;
        final ExportFragment fragment = new ExportFragment();
        fragment.exportController = this;
        fragment.show(fragmentManager, "EXPORT_FRAGMENT");
    }

    final void export(String address) {
        sendTo = address;
        exportButtonAnimation = true;
        // The receiver is registered before the animation and the request, so the result's
        // broadcast can't arrive before anyone is listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(exportReceiver, new IntentFilter(EXPORT_FINISHED_ACTION));
        listener.showExportProgress();
        showAnimation("PRE_EXPORT_ANIMATION_FRAGMENT", preExportAnimationListener);
    }

    private void showAnimation(String tag, AnimationFragment.AnimationListener animationListener) {
        exportContainer.setVisibility(View.VISIBLE);
        // Resource 0 gives the animation no image, so it plays on an empty view; the fragment
        // removes itself when done.
        final AnimationFragment animation = AnimationFragment.newInstance(0);
        animation.animationListener = animationListener;
        fragmentManager.beginTransaction().add(exportContainer.getId(), animation, tag).commitAllowingStateLoss();
    }

    private void send() {
        // Without a BaseDrawingActivity as context, the request carries no file or version fields,
        // only the address and the settings.
        final FileEntity file = context instanceof BaseDrawingActivity ? ((BaseDrawingActivity) context).fileEntity : null;
        final ExportEntity entity = new ExportEntity();
        if (file != null) {
            entity.primary = file.primaryVersionId;
            entity.versionId = file.primaryVersionId;
            entity.isExternal = file.isExternal();
            entity.externalPath = file.path;
        }
        entity.sendTo = sendTo;
        // SEND sends the drawing as it is, with no format; PLOT asks for a PDF.
        entity.plotType = exportType == ExportFragment.ExportType.SEND ? "SEND" : "PLOT";
        entity.format = exportType == ExportFragment.ExportType.SEND ? null : "PDF";
        // Settings never stored come back as null strings or false switches, so an unset
        // orientation gives PORTRAIT and an unset fit-to-paper gives 0.
        entity.papersize = exportSettings.getString(R.string.pref_export_paper_size_name);
        entity.layout = exportSettings.getString(R.string.pref_export_selected_layout_name);
        entity.ctbstyle = exportSettings.getString(R.string.pref_export_selected_ctb_style_name);
        entity.orientation = exportSettings.getBoolean(R.string.pref_export_is_landscape_mode) ? "LANDSCAPE" : "PORTRAIT";
        entity.fittopaper = exportSettings.getBoolean(R.string.pref_export_fit_to_paper_switch) ? 1 : 0;
        entity.plotArea = exportSettings.getString(R.string.pref_export_plot_area_name);
        entity.paperunits = exportSettings.getString(R.string.pref_export_selected_unit_name);
        // The callback holds only the application context, which is enough for
        // LocalBroadcastManager, whose instance is app-wide.
        final Context app = context.getApplicationContext();
        ApiClient.getPlotService().exportDrawing(entity, new Callback<ExportResponse>() {
            @Override
            public void success(ExportResponse exportResponse, Response response) {
                finished(app, true);
            }

            @Override
            public void failure(RetrofitError error) {
                finished(app, false);
            }
        });
    }

    /**
     * Both outcomes go through the same broadcast, so exportReceiver handles success and failure
     * in one place.
     */
    private static void finished(Context app, boolean success) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(EXPORT_FINISHED_ACTION).putExtra(EXPORT_FINISHED_RESULT, success));
    }

    /** The export's settings, kept in the app's preferences under their names' strings. */
    public static final class ExportSettings {
        public final Preferences preferences;

        ExportSettings(Context context) {
            preferences = new Preferences(context);
        }

        String getString(int keyResId) {
            // Keys are the strings of the resource ids, so an id read here and the same id written
            // by Preferences.put meet under the same key.
            return preferences.get().getString(preferences.context.getString(keyResId), null);
        }

        boolean getBoolean(int keyResId) {
            return preferences.get().getBoolean(preferences.context.getString(keyResId), false);
        }
    }

    /** Stores a setting: a text, a switch, or (null) none. */
    public static final class Preferences {
        final Context context;

        Preferences(Context context) {
            this.context = context.getApplicationContext();
        }

        SharedPreferences get() {
            // All settings live in the private "export_settings" file.
            return context.getSharedPreferences("export_settings", Context.MODE_PRIVATE);
        }

        /**
         * null removes the key, a Boolean is stored as a switch, and any other value is stored as
         * its toString, so Integer 3 becomes "3" and is read back by getString. apply updates the
         * values at once and writes the file in the background.
         */
        public void put(int keyResId, Object value) {
            final String key = context.getString(keyResId);
            final SharedPreferences.Editor editor = get().edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value.toString());
            }
            editor.apply();
        }
    }
}
