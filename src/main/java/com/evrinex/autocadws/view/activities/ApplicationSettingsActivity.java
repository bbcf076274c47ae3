/*
 * Runs the app settings screen, in which a ViewFlipper holds a main page (index 0) and a
 * downloaded-files page (index 1), and setDisplayedView switches between them and updates the
 * title. Back and the toolbar back button step from page 1 to page 0, and close the screen from
 * page 0. The main page shows the model and paper space background colors, opens a popup color
 * menu whose target is recorded in spaceType, and holds the fixed magnifier and usage info
 * switches plus links to terms, privacy, about and, when configured, beta pages. The
 * downloaded-files page lists files with offline data; tapping one stores it in fileToRemove and
 * opens a confirmation dialog, and removeLocalFile then deletes it. onCreate needs an initialized
 * CadCore, and the page, spaceType and fileToRemove survive recreation through the saved-state
 * bundle.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Offline.ADOfflineStorage;
import com.lanvavex.core.Preferences.ViewPort;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.autocadws.controller.Configurations;
import com.evrinex.autocadws.ui.RootActivity;

import com.client.app.ui.activities.AppToolbarActivity;

import cad.app.common.ui.dialogs.DisableUsageInfoDialog;
import cad.app.common.ui.dialogs.RemoveLocalFileDialog;
import cad.app.common.view.activities.ColorMenuItemClickListener;
import cad.app.common.view.adapters.LocalFilesAdapter;

import androidx.appcompat.widget.PopupMenu;
import i0.b0.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as listener for both dialogs; onCreate assigns this activity to each dialog's listener
 * field, both when it opens a dialog and when it restores one.
 */
public class ApplicationSettingsActivity extends AppToolbarActivity implements DisableUsageInfoDialog.Listener, RemoveLocalFileDialog.Listener {

    public static final String TAG = ApplicationSettingsActivity.class.getSimpleName();

    /**
     * Saved-state keys, prefixed with the class's simple name; onSaveInstanceState writes them and
     * onCreate reads them back when a saved bundle exists.
     */
    public static final String CURRENT_FLIPPER_VIEW = TAG + ".CURRENT_FLIPPER_VIEW";
    public static final String CURRENT_SPACE_TYPE = TAG + ".CURRENT_SPACE_TYPE";
    public static final String FILE_TO_REMOVE = TAG + ".FILE_TO_REMOVE";

    //Color menu
    public static final SparseIntArray COLOR_RESOURCES = new SparseIntArray();

    static {
        // Pairs each color menu item id with a color resource id, five pairs in all.
        COLOR_RESOURCES.append(R.id.settings_color_black, R.color.c000000);
        COLOR_RESOURCES.append(R.id.settings_color_dark_gray, R.color.c505050);
        COLOR_RESOURCES.append(R.id.settings_color_light_gray, R.color.cE8E8E8);
        COLOR_RESOURCES.append(R.id.settings_color_white, R.color.cFFFFFF);
        COLOR_RESOURCES.append(R.id.settings_color_autocad_desktop, R.color.c212830);
    }

    /* Color choose menu */
    public PopupMenu colorMenu;
    /**
     * Target of the open color menu: 0 for model space, 1 for paper space. The container click
     * sets it just before the menu is built, and it is kept across recreation.
     */
    public int spaceType;

    /**
     * Child 0 is the main settings page and child 1 the downloaded-files page; every page check in
     * this class reads its displayed child index.
     */
    public ViewFlipper settingsFlipper;
    public View backButton;
    public TextView titleText;

    public View modelSpaceContainer;
    public View paperSpaceContainer;
    public TextView modelSpaceText;
    public TextView paperSpaceText;

    public TextView usageTotalText;
    public CompoundButton usageInfoSwitch;
    public CompoundButton fixedMagnifierSwitch;

    public Button termsOfUseButton;
    public Button privacyPolicyButton;
    public Button aboutButton;

    public LocalFilesAdapter fileListAdapter;
    /**
     * File picked in the downloaded-files list and awaiting confirmation; null when none is
     * pending, and cleared again after removal.
     */
    public FileEntity fileToRemove;
    /**
     * Files whose drawing data is available offline, collected once in onCreate and shrunk by
     * removeLocalFile; the list adapter is built over it.
     */
    public ArrayList<FileEntity> offlineFiles;

    /**
     * Static wrapper over setDisplayedView; the click that opens page 1 calls it with a forward
     * animation.
     */
    public static void openView(ApplicationSettingsActivity activity, int viewId, boolean isAnimated, boolean isForwardTransition) {
        activity.setDisplayedView(viewId, isAnimated, isForwardTransition);
    }

    /**
     * Builds a fresh popup anchored at the given view on each call, inflates the color menu and
     * routes item clicks to a ColorMenuItemClickListener for this activity. It does not show the
     * menu, so callers call colorMenu.show() afterwards.
     */
    public static void showColorMenu(ApplicationSettingsActivity activity, View view) {
        activity.colorMenu = new PopupMenu(activity, view);
        activity.colorMenu.inflate(R.menu.app_settings_color_menu);
        activity.colorMenu.setOnMenuItemClickListener(new ColorMenuItemClickListener(activity));
    }

    /**
     * Explicit intent for this screen with no extras; onCreate reads no intent data.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ApplicationSettingsActivity.class);
        return intent;
    }

    /**
     * Accepts either an ARGB color value or a color resource id, and both give the same label: for
     * example, 0xFF505050 and R.color.c505050 both return the dark-gray string. Any value outside
     * the ten cases falls back to the black label.
     */
    public final String getColorName(int color) {
        switch (color) {
            case Color.BLACK:
            case R.color.c000000:
                return getString(R.string.settingsColorBlack);
            case 0xFF212830:
            case R.color.c212830:
                return getString(R.string.settingsColorAutocadDesktop);
            case 0xFF505050:
            case R.color.c505050:
                return getString(R.string.settingsColorDarkGray);
            case 0xFFE8E8E8:
            case R.color.cE8E8E8:
                return getString(R.string.settingsColorLightGray);
            case Color.WHITE:
            case R.color.cFFFFFF:
                return getString(R.string.settingsColorWhite);
            default:
                return getString(R.string.settingsColorBlack);
        }
    }

    public final void setDisplayedView(int viewId, boolean isAnimated, boolean isForwardTransition) {
        // Forward moves slide the new page in from the right and the old one out to the left;
        // backward moves mirror this.
        if (isAnimated) {
            if (isForwardTransition) {
                settingsFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_from_right));
                settingsFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.exit_to_left));
            }
            else {
                settingsFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_from_left));
                settingsFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.exit_to_right));
            }
        }
        else {
            // Without animation both animations are cleared, so the page appears at once instead
            // of replaying the last loaded animation.
            settingsFlipper.setInAnimation(null);
            settingsFlipper.setOutAnimation(null);
        }

        settingsFlipper.setDisplayedChild(viewId);

        String title;

        // The title follows the page index; any index other than 1 gets the general settings
        // title.
        switch (viewId) {
            case 0: // Main settings page
                title = getString(R.string.AD_Settings);
                break;
            case 1: // Delete downloaded files page
                title = getString(R.string.settingsRemoveLocalFiles);
                break;
            default:
                title = getString(R.string.AD_Settings);
        }

        titleText.setText(title);
    }

    /**
     * Keeps CadAnalytics and the application's analyticsEnabled flag in step, and the switch
     * listener reads that flag before registering agents. Enabling also ticks the switch, while
     * disabling leaves the switch as it stands.
     */
    public void setUsageInfoEnabled(boolean enabled) {
        if (!enabled) {
            CadAnalytics.disable();
            application.analyticsEnabled = false;
        } else {
            CadAnalytics.enable();
            usageInfoSwitch.setChecked(true);
            application.analyticsEnabled = true;
        }
    }

    /**
     * The file chosen on the downloaded-files page, once the dialog confirms: its offline copy is
     * deleted and it leaves the list, and the total usage is shown anew.
     */
    public void removeLocalFile() {
        // With no file pending, it returns without touching storage, the list or the usage text.
        if (fileToRemove == null) {
            return;
        }
        // Offline data is keyed by the file's primaryVersionId, the same key the offline check in
        // onCreate uses.
        ADOfflineStorage.deleteDrawingOfflineData(fileToRemove.primaryVersionId);
        offlineFiles.remove(fileToRemove);
        // Refreshes the list view so the removed row disappears.
        fileListAdapter.notifyDataSetChanged();
        // Disk usage is read again after the deletion, so the total reflects the freed space.
        usageTotalText.setText(Formatter.formatShortFileSize(this, ADOfflineStorage.getTotalDiskUsageInBytes()));
        // Clearing it keeps a later saved state from carrying a file that is already removed.
        fileToRemove = null;
    }

    @Override
    public void onBackPressed() {
        // From page 1, back returns to page 0 with the backward slide. On page 0 it falls through
        // to the default back behaviour, which closes the screen. Other indices are ignored.
        int displayedView = settingsFlipper.getDisplayedChild();

        switch (displayedView) {
            case 0: // Main settings page
                super.onBackPressed();
                break;
            case 1: // Delete downloaded files page
                setDisplayedView(0, true, false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an initialized core, hand off to the start (RootActivity) and stop here. None of the
        // views or fields below get set.
        if (!CadCore.isInitialized()) {
            Intent intent = new Intent(this, RootActivity.class);
            startActivity(intent);

            finish();
            return;
        }

        setContentView(R.layout.old_design_activity_app_settings);

        backButton = findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        View toolbarBorder = findViewById(R.id.toolbarBorder);

        // On API level 21 and below the toolbar border is made visible; on newer levels its
        // visibility is left as the layout sets it.
        if (Build.VERSION.SDK_INT <= 21) {
            toolbarBorder.setVisibility(View.VISIBLE);
        }

        // Same page logic as onBackPressed, except that page 0 calls finish() directly.
        // settingsFlipper is read at click time, and it is assigned further down in onCreate.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int displayedView = settingsFlipper.getDisplayedChild();

                switch (displayedView) {
                    case 0: // Main settings page
                        ApplicationSettingsActivity.this.finish();
                        break;
                    case 1: // Delete downloaded files page
                        setDisplayedView(0, true, false);
                        break;
                }
            }
        });

        settingsFlipper = (ViewFlipper) findViewById(R.id.switcher);
        // Always starts on the main page; a saved page index is applied later, at the end of
        // onCreate.
        settingsFlipper.setDisplayedChild(0);

        // Model space background color
        final View modelSpaceTitle = findViewById(R.id.app_settings_model_space_title);
        modelSpaceText = (TextView) findViewById(R.id.app_settings_model_space_text);

        // The label comes from the stored model space color through getColorName.
        modelSpaceText.setText(getColorName(ViewPort.getModelBackgroundColor()));

        modelSpaceContainer = findViewById(R.id.app_settings_model_space_container);
        modelSpaceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks model space as the menu's target before the menu is built and shown.
                spaceType = 0;

                // The menu is anchored at the title view, not at the clicked container.
                showColorMenu(ApplicationSettingsActivity.this, modelSpaceTitle);

                CadAnalytics.expAppSettingsModelSpaceButtonCLick();

                colorMenu.show();
            }
        });

        final View paperSpaceTitle = findViewById(R.id.app_Settings_paper_space_title);
        paperSpaceText = (TextView) findViewById(R.id.app_settings_paper_space_text);

        paperSpaceText.setText(getColorName(ViewPort.getPaperBackgroundColor()));

        paperSpaceContainer = findViewById(R.id.app_settings_paper_space_container);
        paperSpaceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as model space, with paper space as the target.
                spaceType = 1;

                showColorMenu(ApplicationSettingsActivity.this, paperSpaceTitle);

                colorMenu.show();
            }
        });

        View removeLocalTitle = findViewById(R.id.app_settings_remove_local_files_main_view);
        removeLocalTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CadAnalytics.appSettingsRemoveLocalFilesClick();
                // Switch to Delete downloaded files page
                openView(ApplicationSettingsActivity.this, 1, true, true);
            }
        });

        // Design: Delete downloaded files page
        offlineFiles = new ArrayList<>();

        List<FileEntity> files = t.a1(this);

        // Files returned by t.a1 are kept only when their drawing data is stored offline, matched
        // by primaryVersionId.
        for (FileEntity file : files) {
            if (ADOfflineStorage.isDrawingAvailableOffline(file.primaryVersionId)) {
                offlineFiles.add(file);
            }
        }
        ListView deletionList = (ListView) findViewById(R.id.app_settings_remove_local_files_list);
        deletionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked entry is stored before the dialog opens, so a confirmation acts on
                // it; it is also saved if the activity is recreated while the dialog is up.
                fileToRemove = (FileEntity) parent.getItemAtPosition(position);

                RemoveLocalFileDialog wb = new RemoveLocalFileDialog();
                // The dialog reports back through this activity's RemoveLocalFileDialog.Listener
                // methods.
                wb.listener = ApplicationSettingsActivity.this;
                wb.show(getSupportFragmentManager(), RemoveLocalFileDialog.TAG);
            }
        });
        usageTotalText = (TextView) findViewById(R.id.app_settings_current_usage_total_amount_text);
        // Total offline disk usage is shown as a short size string, so about 1,500,000 bytes shows
        // as roughly 1.5 MB; the exact text depends on locale and platform units.
        usageTotalText.setText(Formatter.formatShortFileSize(this, ADOfflineStorage.getTotalDiskUsageInBytes()));

        // The adapter is built over offlineFiles, the list that removeLocalFile shrinks.
        fileListAdapter = new LocalFilesAdapter(this, offlineFiles);
        deletionList.setAdapter(fileListAdapter);

        // Beta Plans
        View betaProgramLayout = findViewById(R.id.BetaProgramLayout);
        // The beta section and its link appear only when the app config enables them; otherwise
        // the layout is set to GONE.
        boolean enableBetaPlanSetting = Configurations.getAppConfig().enableBetaPlanSetting;

        if (enableBetaPlanSetting) {
            betaProgramLayout.setVisibility(View.VISIBLE);
            TextView betaLink = (TextView) findViewById(R.id.betaInfoLink);
            betaLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the beta agreement in WebViewActivity, given a file path string and a
                    // title string.
                    startActivity(WebViewActivity.createIntent(getApplicationContext(), getString(R.string.beta_legal_agreement_file_path), getString(R.string.settingsBetaProgramLink)));
                }
            });
        } else {
            betaProgramLayout.setVisibility(View.GONE);
        }

        // One config flag shows or hides the panel, the options and the divider together.
        boolean enableFixedMagnifier = Configurations.getAppConfig().enableFixedMagnifier;

        findViewById(R.id.canvasOptionsPanel).setVisibility(enableFixedMagnifier ? View.VISIBLE : View.GONE);
        findViewById(R.id.canvasOptions).setVisibility(enableFixedMagnifier ? View.VISIBLE : View.GONE);
        findViewById(R.id.canvasOptionsDivider).setVisibility(enableFixedMagnifier ? View.VISIBLE : View.GONE);

        fixedMagnifierSwitch = (CompoundButton) findViewById(R.id.fixedMagnifierSwitch);
        // Defaults to on when no preference is stored yet.
        fixedMagnifierSwitch.setChecked(application.getPreferences().getBoolean(R.string.pref_setting_fixed_magnifier, true));

        fixedMagnifierSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written to preferences at once; there is no separate save step.
                application.getPreferences().putBoolean(R.string.pref_setting_fixed_magnifier, isChecked);
                CadAnalytics.appSettingsMagnifierSwitchClick(isChecked);
            }
        });

        // Starts from the application's analytics flag rather than from stored preferences.
        usageInfoSwitch = (CompoundButton) findViewById(R.id.usageInfoSwitch);
        usageInfoSwitch.setChecked(application.analyticsEnabled);
        usageInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Agents are registered only when the flag says analytics is off, so a checked
                // switch that already matches the flag does nothing.
                if (isChecked && !application.analyticsEnabled) {
                    CadAnalytics.registerAnalyticsAgents(application);
                    setUsageInfoEnabled(true);
                } else if (!isChecked) {
                    // Turning the switch off does not disable analytics here; it opens
                    // DisableUsageInfoDialog. The tag lookup stops a second dialog from being
                    // stacked while one is already showing.
                    DisableUsageInfoDialog dialog = (DisableUsageInfoDialog) (getSupportFragmentManager().findFragmentByTag(DisableUsageInfoDialog.TAG));

                    if (dialog == null) {
                        dialog = new DisableUsageInfoDialog();
                        dialog.listener = ApplicationSettingsActivity.this;
                        dialog.show(getSupportFragmentManager(), DisableUsageInfoDialog.TAG);
                    }
                }
            }
        });

        View usageInfoContainer = findViewById(R.id.usageInfoToggleContainer);
        usageInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the switch fires the listener above, so a tap anywhere on the row acts
                // like a tap on the switch.
                usageInfoSwitch.setChecked(!usageInfoSwitch.isChecked());
            }
        });

        termsOfUseButton = (Button) findViewById(R.id.termsOfUseSettingsButton);
        termsOfUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String termsOfUseUrl = Configurations.getAppConfig().termsOfServiceAgreementUrl;
                // The URL comes from the app config; when it is null, a message is logged and no
                // page opens.
                if (termsOfUseUrl != null) {
                    Intent settingsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsOfUseUrl));
                    startActivity(settingsIntent);
                } else {
                    t0.a.a.d.b("Can't init link of configuration", new Object[0]);
                }
            }
        });

        privacyPolicyButton = (Button) findViewById(R.id.privacyPolicySettingsButton);
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String privacyPolicyUrl = Configurations.getAppConfig().privacyPolicyUrl;
                // Same null handling as the terms of use link.
                if (privacyPolicyUrl != null) {
                    Intent settingsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                    startActivity(settingsIntent);
                } else {
                    t0.a.a.d.b("Can't init link of configuration", new Object[0]);
                }
            }
        });

        aboutButton = (Button) findViewById(R.id.aboutSettingsButton);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the about page in WebViewActivity from a file path string, with the about
                // button's label as the title.
                startActivity(WebViewActivity.createIntent(getApplicationContext(),getString(R.string.app_about_info_file_path), getString(R.string.aboutButton)));
            }
        });

        TextView appVersionText = (TextView) findViewById(R.id.versionData);
        // The version text is fixed here and passed into the appVersion format string, not read
        // from the package.
        appVersionText.setText(getString(R.string.appVersion, "4.6.10"));

        // Restoring happens only when onCreate reaches this point with a saved bundle.
        if (savedInstanceState != null) {
            // The page is restored without animation, and setDisplayedView also sets the matching
            // title.
            setDisplayedView(savedInstanceState.getInt(CURRENT_FLIPPER_VIEW), false, false);
            spaceType = savedInstanceState.getInt(CURRENT_SPACE_TYPE);
            fileToRemove = (FileEntity) savedInstanceState.getSerializable(FILE_TO_REMOVE);

            // Dialogs come back through the fragment manager, but a restored dialog holds no
            // reference to this new activity. Each one found is pointed at this instance so its
            // callbacks reach the live activity.
            RemoveLocalFileDialog deleteDialog = (RemoveLocalFileDialog) getSupportFragmentManager().findFragmentByTag(RemoveLocalFileDialog.TAG);
            if (deleteDialog != null) {
                deleteDialog.listener = this;
            }

            DisableUsageInfoDialog usageInfoDialog = (DisableUsageInfoDialog) getSupportFragmentManager().findFragmentByTag(DisableUsageInfoDialog.TAG);
            if (usageInfoDialog != null) {
                usageInfoDialog.listener = this;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // settingsFlipper is null when onCreate handed off to RootActivity before building the
        // views, and then none of the keys are written.
        if (settingsFlipper != null) {
            outState.putInt(CURRENT_FLIPPER_VIEW, settingsFlipper.getDisplayedChild());
            outState.putInt(CURRENT_SPACE_TYPE, spaceType);
            // FileEntity is stored as a Serializable; null is stored when nothing is pending.
            outState.putSerializable(FILE_TO_REMOVE, fileToRemove);
        }
    }
}
