/*
 * Shows the onboarding layout as a plain screen, with no logic or state beyond setting that
 * layout.
 */
package com.evrinex.autocadws.view.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocadws.R;

public class OnboardingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onboarding_activity);
    }
}
