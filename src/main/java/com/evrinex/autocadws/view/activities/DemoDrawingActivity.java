/*
 * Runs a drawing screen without a signed-in user. It opens a built-in drawing under a temporary
 * Pro, demo-mode setup, and sends features that need an account (insert image, share, export) to a
 * login overlay instead. The overlay is driven by one flag that showLoginOverlay flips on every
 * call. The overlay's buttons switch the level back to Personal before opening the account screen
 * for login or signup. Layout events from the bus are received only between onResume and onPause,
 * and every start marks the analytics user as free.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADUserEntitlements;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.events.bus.LayoutChangedEvent;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.customViews.InsertImageAction;
import com.evrinex.helpers.controller.ActivityHelper;
import com.evrinex.sdk.SdkConfig;
import com.evrinex.sdk.model.entities.FileEntity;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class DemoDrawingActivity extends BaseDrawingActivity implements InsertImageAction.Listener {

    //true while the login overlay is shown
    boolean isLoginOverlayShown;
    View restOfScreenView;
    View requireLoginText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_drawing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CadCore.isInitialized()) {
            //CadCore is not initialized yet, so go through the start (RootActivity) instead.
            Intent startupIntent = new Intent(this, RootActivity.class);
            startActivity(startupIntent);
            finish();
        } else {

            // The entity is built locally with a fixed id and with owner and edit rights, and it
            // is in place before onDocumentOpened runs.
            fileEntity = new FileEntity();

            fileEntity.id = "DEMO DRAWING";
            fileEntity.name = getString(R.string.demoScreenDrawingName);
            fileEntity.type = "DRAWING";
            fileEntity.isOwner = true;
            fileEntity.canEdit = true;
            // Pro level and demo mode are set before onDocumentOpened. resetSubscriptionToPersonal
            // reverts both once the drawing loads, or when the user leaves for login or signup.
            CadCore.setSubscriptionLevel(ADUserEntitlements.ADUserSubscriptionLevel.ADLevelPro.getNativeLevelCode());
            SdkConfig.setDemoMode(true);
            setEditMode(true);

            // Runs only after the entity, subscription level, demo mode and edit mode are all set,
            // so they are already in place when it runs.
            onDocumentOpened();

            restOfScreenView = findViewById(R.id.rest_of_screen_view);
            // A tap outside the banner closes the overlay and does nothing while the overlay is
            // hidden; setting the view to GONE here repeats what the hide branch of
            // showLoginOverlay already does.
            restOfScreenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoginOverlayShown) {
                        showLoginOverlay(false, null);
                        v.setVisibility(View.GONE);
                    }
                }
            });
            requireLoginText = findViewById(R.id.require_login_feature_txt);

            findViewById(R.id.demo_screen_login_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login analytics carry the demo-mode source; the signup button below sends no
                    // properties.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(getString(R.string.mixpanel_key_source), getString(R.string.mixpanel_value_demo_mode));
                    AnalyticsTracker.trackEvent(DemoDrawingActivity.this,
                            getString(R.string.mixpanel_event_id_go_to_login), map);

                    // The Personal level and demo mode off are restored before the account screen
                    // starts, and finish removes the demo from the back stack.
                    resetSubscriptionToPersonal();
                    startActivity(AccountActivity.createIntent(DemoDrawingActivity.this));
                    ActivityHelper.prepareExit(DemoDrawingActivity.this);
                    finish();
                }
            });

            findViewById(R.id.demo_screen_signup_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnalyticsTracker.trackEvent(DemoDrawingActivity.this, getString(R.string.mixpanel_event_id_go_to_signup), null);
                    resetSubscriptionToPersonal();
                    // Same path as login, except that a boolean sign-up extra set to true is added
                    // to the account intent.
                    startActivity(AccountActivity.createIntent(DemoDrawingActivity.this).putExtra("com.evrinex.autocad360.view.activities.LoginActivity.SHOULD_GO_TO_SIGN_UP", true));
                    ActivityHelper.prepareExit(DemoDrawingActivity.this);
                    finish();
                }
            });
            findViewById(R.id.signup_or_login_banner_container).setClickable(true);
            // A banner tap toggles the overlay. If the overlay is hidden, it opens without the
            // require-login text and with the blue-bar source. If it is shown, it hides, and both
            // arguments are ignored.
            findViewById(R.id.signup_or_login_banner_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoginOverlay(false, getString(R.string.mixpanel_value_blue_bar));
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so layout events reach this activity only
        // while it is in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onLayoutChanged(LayoutChangedEvent event) {
        updateLayout(event.visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        HashMap<String, String> propertyMap = new HashMap<String, String>();
        String freeUserStatus = "Free";
        propertyMap.put(getString(R.string.mixpanel_super_key_user_status_pay), freeUserStatus);
        // Sets the pay-status super property to free on every start, including each return to the
        // activity.
        AnalyticsTracker.setSuperProperties(this, propertyMap);
    }

    /**
     * Toggles the overlay, and every call flips isLoginOverlayShown. If the overlay is shown, it
     * hides the outside area at once and fades the banner out over 100 ms, setting the banner to
     * GONE when the fade ends; both arguments are ignored. If the overlay is hidden, it shows the
     * require-login text only when the first argument is true, fades the banner in and logs an
     * overlay event tagged with the source. Example: a share tap while the overlay is hidden opens
     * it with the text, and a later outside tap hides it again.
     */
    private void showLoginOverlay(boolean isRequireLoginFuncionalityStartShown, String mixpanelValueSource) {
        if (isLoginOverlayShown) {
            restOfScreenView.setVisibility(View.GONE);
            AnimationUtils.fadeOut(findViewById(R.id.banner_content), 100L, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    findViewById(R.id.banner_content).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            if (isRequireLoginFuncionalityStartShown) {
                requireLoginText.setVisibility(View.VISIBLE);
            } else {
                requireLoginText.setVisibility(View.GONE);
            }
            restOfScreenView.setVisibility(View.VISIBLE);
            // The banner is made visible before the fade-in starts, so the fade runs on a view
            // that is shown.
            findViewById(R.id.banner_content).setVisibility(View.VISIBLE);
            AnimationUtils.fadeIn(findViewById(R.id.banner_content), 100L, null);
            Map<String, String> map = new HashMap<String, String>();
            map.put(getString(R.string.mixpanel_key_source), mixpanelValueSource);
            AnalyticsTracker.trackEvent(this, getString(R.string.mixpanel_event_id_login_overlay), map);
        }

        // The flag flips after both branches, so each branch above acts on the state from before
        // this call.
        isLoginOverlayShown = !isLoginOverlayShown;
    }


    /**
     * Shows the login overlay unless it is already shown.
     *
     * @param mixpanelValueSource
     */
    private void showLoginOverlayOnce(String mixpanelValueSource) {
        if (!isLoginOverlayShown) {
            showLoginOverlay(true, mixpanelValueSource);
        }
    }

    @Override
    protected final ADCanvasFragment createCanvasFragment() {
        return ADCanvasFragment.newInstance();
    }

    @Override
    protected final void onCanvasReady() {
    }

    @Override
    protected final void onDrawingLoaded(final String drawingId) {
        AnalyticsTracker.trackDrawingOpened(this, getString(R.string.mixpanel_value_demo_mode));
        resetSubscriptionToPersonal();
    }

    @Override
    protected final void onExitToWelcome() {
        // Starts the welcome screen before the base class handles the exit.
        startActivity(new Intent(this, WelcomeActivity.class));
        super.onExitToWelcome();
    }

    @Override
    public final void onInsertImageRequested() {
        showInsertImageOverlay();
    }

    @Override
    public final void onDialogDismissed() {
        
    }

    @Override
    public final void onOptionSelected(final int option) {
        
    }

    @Override
    public final void onImageInsertRequested() {
        showInsertImageOverlay();
    }

    @Override
    protected final void clearToolbars() {
        // Both canvas toolbars are emptied before the base class clears its own toolbars.
        canvasController.getDrawingToolbar().removeAllViews();
        canvasController.getEditingToolbar().removeAllViews();
        super.clearToolbars();
    }

    /**
     * Both insert-image callbacks land here: the login overlay opens once with the insert-image
     * source, and the canvas controls are set to not expanded.
     */
    private void showInsertImageOverlay() {
        showLoginOverlayOnce(getString(R.string.mixpanel_value_insert_image));
        canvasController.setExpanded(false);
    }

    /**
     * Static because it changes only global core and SDK settings; it undoes the Pro level and
     * demo mode set in onCreate.
     */
    private static void resetSubscriptionToPersonal() {
        CadCore.setSubscriptionLevel(ADUserEntitlements.ADUserSubscriptionLevel.ADLevelPersonal.getNativeLevelCode());
        SdkConfig.setDemoMode(false);
    }

    /**
     * Share and export need an account here, so each opens the login overlay once, tagged with its
     * own source, instead of showing a dialog.
     */
    @Override
    public final void showShareDialog() {
        showLoginOverlayOnce(getString(R.string.mixpanel_value_share));
    }

    @Override
    public final void showExportDialog() {
        showLoginOverlayOnce(getString(R.string.mixpanel_value_plot));
    }
}
