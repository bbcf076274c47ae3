package com.evrinex.autocadws.view.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web sign-in screen's environment settings, opened by its settings button, which that screen
 * always hides; this version has one environment (the services' address setting), so the screen
 * holds nothing.
 */
public class EnvironmentSettingsActivity extends AppCompatActivity {
}
