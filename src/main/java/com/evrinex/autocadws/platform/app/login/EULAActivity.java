/*
 * Shows the license agreement with a localized title, text and buttons, plus a link taken from
 * configuration. Accepting disables both buttons and hands the approval and file-system cleanup to
 * an EULAAcceptTask on a new thread. That task calls cleanupFinished when it is done, which opens
 * the login screen on large screens or the welcome screen otherwise. Rejecting disables both
 * buttons and finishes the activity.
 */
package com.evrinex.autocadws.platform.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class EULAActivity extends ManagedActivity {

    private Button acceptButton;
    private Button rejectButton;

    private View.OnClickListener acceptClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            acceptClicked();
        }
    };

    private View.OnClickListener rejectClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            rejectClicked();
        }
    };

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.eula);
        TextView eulaLink = (TextView) findViewById(R.id.eula_eulaLink);
        acceptButton = (Button) findViewById(R.id.eula_acceptBtn);
        rejectButton = (Button) findViewById(R.id.eula_rejectBtn);
        TextView eulaTitle = (TextView) findViewById(R.id.eula_eulaTitle);
        TextView eulaText = (TextView) findViewById(R.id.eula_eulaText);

        eulaLink.setText(AndroidConfiguration.eulaLink);
        acceptButton.setText(AndroidPlatformServices.localize("accept"));
        rejectButton.setText(AndroidPlatformServices.localize("reject"));
        eulaTitle.setText(AndroidPlatformServices.localize("endUserLicenseAgreement"));
        eulaText.setText(AndroidPlatformServices.localize("tos"));

        acceptButton.setOnClickListener(acceptClickListener);
        rejectButton.setOnClickListener(rejectClickListener);
    }

    private void acceptClicked() {
        // Both buttons are disabled before the worker starts, so a second tap cannot start another
        // approval or a rejection while the first one runs.
        acceptButton.setEnabled(false);
        rejectButton.setEnabled(false);

        new Thread(new EULAAcceptTask(this)).start();
    }

    /**
     * Called by EULAAcceptTask from its worker thread; it only builds intents and passes them to
     * the app manager.
     */
    public void cleanupFinished() {
        if (NAndroidAppManager.getInstance().isLargeScreen()) {
            // Start the login
            Intent intent = new Intent(this, LoginActivity.class);
            // Window animation is turned off because the BACKGROUND_FADE_IN extra makes
            // LoginActivity fade its whole layout in itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Specify the animation
            intent.putExtra("animation", LoginActivity.BACKGROUND_FADE_IN);
            NAndroidAppManager.getInstance().startActivity(intent, true);
        } else {
            Intent intent = new Intent(this, WelcomeActivity.class);
            NAndroidAppManager.getInstance().startActivity(intent, true);
        }
    }

    private void rejectClicked() {
        acceptButton.setEnabled(false);
        rejectButton.setEnabled(false);
        finish();
    }

}
