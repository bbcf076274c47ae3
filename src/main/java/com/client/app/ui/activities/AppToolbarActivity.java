package com.client.app.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show their own toolbar: each subclass inflates a layout holding a
 * Toolbar and sets it as the support action bar, so the screen's theme has no action bar.
 */
public class AppToolbarActivity extends AppCompatActivity {
}
