/*
 * Drives the intro screen, which offers two paths: open the account screen to sign in, or create a
 * generated account and log straight into it. The Get started path disables both buttons and shows
 * a loading indicator, then chains a sign-up call into a login call. Analytics user and super
 * properties are set, and onLoginSucceeded is called, only after login succeeds. Every failure
 * path, including having no network, shows a toast, hides the indicator and re-enables both
 * buttons so the user can retry.
 */
package com.evrinex.autocadws.components.Login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.databinding.IntroActivityBinding;
import com.evrinex.autocadws.view.activities.AccountActivity;
import com.evrinex.autocadws.view.activities.BaseActivity;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.AuthManager;

import java.util.UUID;

public class IntroActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener is attached; the listeners and callbacks read it later
     * to toggle the buttons and the indicator.
     */
    IntroActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.trackIntroScreenShown();

        // Phones are locked to portrait; on other devices NOSENSOR keeps the orientation from
        // following the sensor.
        if (getResources().getBoolean(R.bool.is_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }

        binding = IntroActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this, AccountActivity.class));

                AnalyticsTracker.trackIntroButtonClick("Sign in");
            }
        });

        binding.getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabling both buttons blocks a second sign-up, or a jump to sign in, while one
                // is in flight; each failure branch below undoes this.
                binding.loadingIndicator.setVisibility(View.VISIBLE);

                binding.signInButton.setEnabled(false);
                binding.getStartedButton.setEnabled(false);

                if(AppUtils.isNetworkAvailable(IntroActivity.this)) {
                    // Create a generated account so the user can start without signing up
                    final String email = String.valueOf(System.currentTimeMillis()) + "@no_signup_intro.com";
                    // The password is "Aa" plus the first six characters of a random UUID string,
                    // eight characters in all. The email and password are final so the login
                    // callback can reuse them.
                    final String password = "Aa" + UUID.randomUUID().toString().subSequence(0, 6);

                    AuthManager.signUp("AutoCAD 360", "User", password, email, new AuthManager.SignUpListener() {
                        @Override
                        public void onSuccess() {
                            AnalyticsTracker.trackSignUp();
                            // Login uses the same generated credentials, so it runs only after
                            // sign-up reports success.
                            AuthManager.login(email, password, new AuthManager.LoginListener() {
                                @Override
                                public void onSuccess() {
                                    AnalyticsTracker.trackLogin();

                                    AnalyticsTracker.identify(AuthManager.getUserId());
                                    AnalyticsTracker.registerUser(AuthManager.getUserId(), AuthManager.getUserProperties());

                                    AnalyticsTracker.setSuperProperty(getString(R.string.mixpanel_super_key_user_status_pay), AppUtils.getPayStatus(IntroActivity.this));
                                    AnalyticsTracker.setUserType(AuthManager.getAccountType());
                                    AnalyticsTracker.setSuperProperty(getString(R.string.mixpanel_super_key_trial_type), AppUtils.getTrialType(IntroActivity.this));
                                    AnalyticsTracker.updateUserFlags(false, false);

                                    AnalyticsTracker.setPeopleProperty("Experiment emails", email + " " + AppUtils.getExperimentVariant(IntroActivity.this));

                                    AnalyticsTracker.setSuperProperty("No sign up status", "Initial user");

                                    // Reached only after both sign-up and login succeed; the
                                    // analytics setup above runs first, then control passes to
                                    // onLoginSucceeded, which is defined outside this class.
                                    onLoginSucceeded();
                                }

                                @Override
                                public void onError(int errorCode) {
                                    // The errorCode is ignored and the same fixed login error is
                                    // reported. A retry starts over with fresh credentials and a
                                    // new sign-up.
                                    AnalyticsTracker.trackLoginError(getString(R.string.mixpanel_login_error_106), false);
                                    Toast.makeText(IntroActivity.this, getString(R.string.proStudentSharePostErrorGeneral), Toast.LENGTH_LONG).show();

                                    binding.loadingIndicator.setVisibility(View.GONE);

                                    binding.signInButton.setEnabled(true);
                                    binding.getStartedButton.setEnabled(true);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode) {

                            AnalyticsTracker.trackSignUpError(errorCode);
                            Toast.makeText(IntroActivity.this, getString(R.string.proStudentSharePostErrorGeneral), Toast.LENGTH_LONG).show();

                            binding.loadingIndicator.setVisibility(View.GONE);

                            binding.signInButton.setEnabled(true);
                            binding.getStartedButton.setEnabled(true);
                        }
                    });
                }
                else {
                    // Without a network no request is made, and the UI is restored at once.
                    Toast.makeText(IntroActivity.this, getString(R.string.alertMessageCannotLoginInOffline), Toast.LENGTH_LONG).show();

                    binding.loadingIndicator.setVisibility(View.GONE);

                    binding.signInButton.setEnabled(true);
                    binding.getStartedButton.setEnabled(true);
                }

                // Counted on every Get started click, whether or not the network check passed.
                AnalyticsTracker.trackIntroButtonClick("Get started");
            }
        });

    }
}
