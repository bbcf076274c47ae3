package com.client.app.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocadws.AutocadApplication;

/**
 * Base of the screens that show their own toolbar: each subclass inflates a layout holding a
 * Toolbar and sets it as the support action bar, so the screen's theme has no action bar.
 * {@code application} is the app's Application, whose settings the screens read and change.
 */
public class AppToolbarActivity extends AppCompatActivity {

    public AutocadApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        application = (AutocadApplication) getApplication();
        super.onCreate(savedInstanceState);
    }
}
