/*
 * Decides what a launch shows once the CAD core is ready, and otherwise sends the user back to
 * StartupActivity. The StartupController state picks one of two screens: a cloud-connect screen
 * with three provider buttons, or a how-to-start screen offering a cloud storage dialog, a new
 * drawing, a sample, and help. Provider choices go to a CloudStoragePresenter built at the end of
 * onCreate. Connection details arrive from an event-bus event or from an activity result and are
 * kept in three fields. connectPendingStorage sends one of them to the REST service, and on
 * success openRootFolder sets the experiment preference, opens the file manager at the returned
 * folder and finishes this activity.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.w;
import android.support.v7.a.f;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.events.bus.StorageConnectionsEvent;
import com.evrinex.autocadws.components.FileManager.FileManagerActivity;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.controller.StartupController;
import com.evrinex.autocadws.controller.StartupController.StartupState;
import com.evrinex.autocadws.view.fragments.cloud.CloudProvider;
import com.evrinex.autocadws.view.fragments.cloud.CloudStorageDialog;
import com.evrinex.autocadws.view.fragments.cloud.CloudStorageDialog.OnProviderSelectedListener;
import com.evrinex.autocadws.view.fragments.cloud.CloudStoragePresenter;
import com.evrinex.sdk.controller.RestClient.RestServiceProvider;
import com.evrinex.sdk.model.entities.ExternalStorageEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.GoogleDriveConnectionEntity;
import com.evrinex.sdk.model.entities.OneDriveConnectionEntity;
import com.evrinex.sdk.model.entities.StorageEntity;
import com.evrinex.sdk.model.responses.ExternalStorageResponse;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OnProviderSelectedListener so the CloudStorageDialog shown from the how-to-start
 * screen can report the chosen provider back through onProviderSelected.
 */
public class StartupExperimentActivity extends f implements OnProviderSelectedListener {

    /**
     * Pending connection details, null when there is nothing to connect for that provider; they
     * are filled by onLoginBeforeConnectEvent, and googleDriveConnection also by onActivityResult,
     * and are never cleared here.
     */
    private ExternalStorageEntity externalStorage;
    private OneDriveConnectionEntity oneDriveConnection;
    private GoogleDriveConnectionEntity googleDriveConnection;
    /**
     * Assigned only in the initialized branch of onCreate, after the click listeners are set;
     * clicks arrive after onCreate returns, so the handlers see it assigned.
     */
    private CloudStoragePresenter presenter;
    /**
     * Read once in onCreate and used only to choose between the two layouts.
     */
    private StartupState startupState;

    /**
     * Fixed-size list of four sample drawing names: Arrays.asList allows set but throws on add or
     * remove.
     */
    public static List<String> sampleFileNames = Arrays.asList("Getting started with AutoCAD 360.dwg","House Sample.dwg","Drawing 1.dwg","Villa Project Sample.dwg");

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the core is not initialized, no layout is set and no presenter is created; the
        // regular startup activity takes over and this one finishes.
        if (!CadCore.isInitialized()) {

            final Intent intent = new Intent(this, com.evrinex.autocadws.view.activities.StartupActivity.class);
            startActivity(intent);
            finish();

        } else {

            StartupController startupController = StartupController.getInstance();
            startupState = startupController.getState();

            // Only SIGN_UP_TO_CLOUD shows the connect screen; any other state, including null,
            // falls through to the how-to-start screen.
            if (startupState == StartupState.SIGN_UP_TO_CLOUD) {

                setContentView(R.layout.connect_to_cloud_layout);
                final View dropboxButton = findViewById(R.id.connect_dropbox);
                dropboxButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the three buttons runs the same steps as onProviderSelected,
                        // with its provider fixed.
                        presenter.selectProvider(FolderEntity.rootFolder(), CloudProvider.Dropbox);
                        presenter.loadProviders();

                        AnalyticsTracker.trackCloudProvider(CloudProvider.Dropbox.toString());
                    }
                });
                final View googleDriveButton = findViewById(R.id.connect_google_drive);
                googleDriveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.selectProvider(FolderEntity.rootFolder(), CloudProvider.GoogleDrive);
                        presenter.loadProviders();

                        AnalyticsTracker.trackCloudProvider(CloudProvider.GoogleDrive.toString());
                    }
                });
                final View oneDriveButton = findViewById(R.id.connect_one_drive);
                oneDriveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.selectProvider(FolderEntity.rootFolder(), CloudProvider.OneDrive);
                        presenter.loadProviders();

                        AnalyticsTracker.trackCloudProvider(CloudProvider.OneDrive.toString());
                    }
                });

                // savedInstanceState is null only on a fresh creation, so the screen-shown event
                // is tracked once and not again after the activity is recreated.
                if(savedInstanceState == null) {
                    AnalyticsTracker.trackCloudLayoutShown();
                }

            } else {
                setContentView(R.layout.how_to_start_layout);
                View storageDwg = findViewById(R.id.storageDwg);
                storageDwg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // A new dialog is built on every tap and kept in storageDialog; its
                        // selection returns through onProviderSelected.
                        storageDialog = new CloudStorageDialog();
                        storageDialog.show(b_(),CloudStorageDialog.DIALOG_TAG);

                        AnalyticsTracker.trackAction("Connect Cloud");
                    }
                });

                View newDwg = findViewById(R.id.newDwg);
                newDwg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        StartupExperimentActivity context = StartupExperimentActivity.this;

                        // The experiment flag is stored before this activity finishes; apply
                        // writes in the background, so the call does not block the click.
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putBoolean("EXPERIMENT_ACTIVATED", true)
                            .apply();

                        // An unsaved entity named "Drawing 1.dwg" with parent "0" is passed along
                        // with SHOULD_CREATE_FILE_ENTITY set to true and the storage root folder
                        // as its parent.
                        FileEntity entity = new FileEntity();
                        entity.name = "Drawing 1.dwg";
                        entity.parent = "0";

                        AnalyticsTracker.setCurrentFile(entity);
                        AnalyticsTracker.trackNewDrawing();

                        final Intent intent = new Intent(context, EditorActivity.class);
                        intent.putExtra("com.evrinex.autocad360.view.activities.NewGLDrawingViewerActivity.FILE_ENTITY", entity);
                        intent.putExtra("com.evrinex.autocad360.view.activities.NewGLDrawingViewerActivity.SHOULD_CREATE_FILE_ENTITY", true);
                        intent.putExtra("com.evrinex.autocad360.view.activities.NewGLDrawingViewerActivity.FILE_ENTITY_PARENT", StorageEntity.rootFolder());
                        w.a(context).b(intent).a();

                        context.finish();

                        AnalyticsTracker.trackAction("Create New Drawing");
                    }
                });

                View sampleDwg = findViewById(R.id.sampleDwg);
                sampleDwg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Both flags go through one editor, so "OPEN VILLA" and
                        // "EXPERIMENT_ACTIVATED" are written together before the file manager
                        // opens.
                        PreferenceManager.getDefaultSharedPreferences(StartupExperimentActivity.this).edit()
                            .putBoolean("OPEN VILLA", true)
                            .putBoolean("EXPERIMENT_ACTIVATED", true).apply();

                        final Intent intent = new Intent(StartupExperimentActivity.this, FileManagerActivity.class);
                        startActivity(intent);
                        finish();

                        AnalyticsTracker.trackAction("Try with sample");
                    }
                });

                TextView help = (TextView) findViewById(R.id.help);
                // ORs the underline flag into the existing paint flags so any flags already set
                // stay on.
                help.setPaintFlags(help.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        StartupExperimentActivity context = StartupExperimentActivity.this;
                        // Opens the help site address in WebViewActivity, using the left-menu help
                        // string as its title.
                        startActivity(WebViewActivity.createIntent(context,context.getString(R.string.autocad360_help_site_address), context.getString(R.string.fileManagerLeftMenuHelp)));

                        AnalyticsTracker.trackSuperValue(
                            context.getString(R.string.mixpanel_super_value_faq)
                        );

                        AnalyticsTracker.trackAction("Help");
                    }
                });

                if(savedInstanceState == null) {
                    AnalyticsTracker.trackHowToStartShown();
                }
            }

            presenter = new CloudStoragePresenter(this, FolderEntity.rootFolder());
            // Restores presenter state after recreation; on a fresh start savedInstanceState is
            // null.
            presenter.restoreState(savedInstanceState);
        }

    }

    /**
     * Holds the most recent dialog created by the storage button; each tap replaces it.
     */
    private CloudStorageDialog storageDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK is handled. The "AUTH" string becomes a new Google
        // Drive connection, and because connectPendingStorage checks Google Drive first, it wins
        // over any pending OneDrive or Dropbox details.
        if ( requestCode == 1001 && resultCode == RESULT_OK ) {
            String authResult = data.getStringExtra("AUTH");
            googleDriveConnection = new GoogleDriveConnectionEntity(authResult);
            connectPendingStorage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits onLoginBeforeConnectEvent to
        // the visible period of the activity.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is touched in every resume, so it must exist by then.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters the presenter, not this activity, from the bus; the activity itself stays
        // registered until onStop.
        BusProvider.getInstance().unregister(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves presenter state into outState so presenter.restoreState in onCreate can bring it
        // back on recreation.
        presenter.saveState(outState);
    }

    @Override
    public void onProviderSelected(CloudProvider provider) {
        // Re-roots the presenter at the root folder for the chosen provider, then reloads the
        // provider list.
        presenter.selectProvider(FolderEntity.rootFolder(), provider);
        presenter.loadProviders();

        AnalyticsTracker.trackCloudProvider(provider.toString());
    }

    @Subscribe
    public void onLoginBeforeConnectEvent(StorageConnectionsEvent event) {
        // The event overwrites all three fields, nulls included, so details left from an earlier
        // event or activity result are replaced.
        oneDriveConnection = event.oneDriveConnection;
        googleDriveConnection = event.googleDriveConnection;
        externalStorage = event.externalStorage;
        connectPendingStorage();
    }

    // Connects the first pending storage: Google Drive, then OneDrive, then Dropbox.
    private void connectPendingStorage() {
        // Each call issues at most one request. If, say, both Google Drive and OneDrive details
        // are set, only Google Drive is sent and the OneDrive details stay untouched.
        if (googleDriveConnection != null ) {
            RestServiceProvider.getService().connectToExternalStorage(googleDriveConnection, new retrofit.Callback<ExternalStorageResponse>() {
                @Override
                public void success(ExternalStorageResponse response, Response arg1) {
                    // The provider passed on is fixed by which branch ran, not read from the
                    // response.
                    openRootFolder(response, CloudProvider.GoogleDrive);

                    AnalyticsTracker.setUserProperty("Connected Cloud",true);
                    // The tracking label is the connection object's toString, read when the
                    // callback runs.
                    AnalyticsTracker.trackCloudConnected(googleDriveConnection.toString());
                }

                @Override
                public void failure(RetrofitError arg0) {
                    // On failure the fields keep their values, so a later call to
                    // connectPendingStorage tries the same connection again.
                    Toast.makeText(StartupExperimentActivity.this,
                            getString(R.string.proStudentSharePostErrorGeneral), Toast.LENGTH_LONG)
                            .show();
                    presenter.showConnectionError();
                }
            });
        }
        else if (oneDriveConnection != null) {
            RestServiceProvider.getService().connectToExternalStorage(oneDriveConnection, new retrofit.Callback<ExternalStorageResponse>() {
                @Override
                public void success(ExternalStorageResponse response, Response arg1) {
                    // Same success path as the Google Drive branch, tagged as OneDrive.
                    openRootFolder(response, CloudProvider.OneDrive);

                    AnalyticsTracker.setUserProperty("Connected Cloud",true);
                    AnalyticsTracker.trackCloudConnected(oneDriveConnection.toString());
                }

                @Override
                public void failure(RetrofitError arg0) {
                    Toast.makeText(StartupExperimentActivity.this,
                            getString(R.string.proStudentSharePostErrorGeneral), Toast.LENGTH_LONG)
                            .show();
                    presenter.showConnectionError();
                }
            });
        }
        else if (externalStorage != null) {
            // The generic externalStorage entity is the last fallback and is always opened as
            // Dropbox.
            RestServiceProvider.getService().connectToExternalStorage(externalStorage, new retrofit.Callback<ExternalStorageResponse>() {
                @Override
                public void success(ExternalStorageResponse response, Response arg1) {
                    openRootFolder(response, CloudProvider.Dropbox);

                    AnalyticsTracker.setUserProperty("Connected Cloud",true);
                    AnalyticsTracker.trackCloudConnected(externalStorage.toString());
                }

                @Override
                public void failure(RetrofitError arg0) {
                    // Same failure handling as the other two branches: a general error toast, then
                    // the presenter's connection error.
                    Toast.makeText(StartupExperimentActivity.this,
                            getString(R.string.proStudentSharePostErrorGeneral), Toast.LENGTH_LONG)
                            .show();
                    presenter.showConnectionError();
                }
            });
        }
    }

    /**
     * Stores the experiment flag, then opens the file manager with the response's hostId as
     * "root_folder", its foldername as "root_folder_name" and the provider enum as
     * "root_folder_source". This activity then finishes, so Back does not return to it.
     */
    public final void openRootFolder(ExternalStorageResponse response, CloudProvider provider) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("EXPERIMENT_ACTIVATED", true).apply();

        final Intent intent = new Intent(this, FileManagerActivity.class);
        intent.putExtra("root_folder", response.hostId);
        intent.putExtra("root_folder_name", response.foldername);
        intent.putExtra("root_folder_source", provider);
        startActivity(intent);
        finish();
    }

}
