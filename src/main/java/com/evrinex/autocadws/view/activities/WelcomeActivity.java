/*
 * Shows the pre-login screen, which has a login button and several ways to skip into the demo
 * drawing. When started with the display-animation extra on a fresh creation, it first plays a
 * two-stage logo sequence. The logo fades in, then shrinks and slides toward the scroll view's
 * top-left corner while its caption fades, with callbacks that reveal the screen content. Every
 * exit goes through launchWithIntentExtras, which passes this activity's extras, data and flags to
 * the next screen and finishes this one. Both skip paths set a demo-mode super property before
 * starting the demo.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.view.animations.LogoAnimator;
import com.evrinex.sdk.Printer.Printer;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {

    View loginDiamondLogo;
    View loginTextBeneathLogo;
    private View screenContainer;
    private View rootView;
    View scrollView;

    /**
     * The flag is stored under a class-specific key, and onCreate reads it with a default of
     * false, so an intent built without this method shows no animation.
     */
    public static Intent createIntent(final Context context, final boolean displayAnimation) {
        return new Intent(context, WelcomeActivity.class)
                .putExtra(INTENT_EXTRA_DISPLAY_ANIMATION, displayAnimation);
    }

    private static final String INTENT_EXTRA_DISPLAY_ANIMATION = "com.evrinex.autocadws.view.activities." +
            "WelcomeActivity.displayAnimation";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 clears the window's animation style, so the window itself plays no enter or
        // exit animation.
        getWindow().setWindowAnimations(0);

        View loginButton = findViewById(R.id.login_btn);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put(getString(R.string.mixpanel_key_source), getString(R.string.mixpanel_value_pre_login_screen));
                AnalyticsTracker.trackEvent(WelcomeActivity.this, getString(R.string.mixpanel_event_id_go_to_login), map);
                launchWithIntentExtras(AccountActivity.createIntent(WelcomeActivity.this));

            }
        });

        View skipLoginButton = findViewById(R.id.skip_login_btn);
        skipLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put(getString(R.string.mixpanel_key_source), getString(R.string.mixpanel_value_skip_login_button));
                // The skip button logs its own source, then sets the demo-mode super property to
                // yes before the demo activity starts.
                AnalyticsTracker.trackEvent(WelcomeActivity.this, getString(R.string.mixpanel_event_id_skip_login), map);

                HashMap<String, String> propertyMap = new HashMap<String, String>();
                propertyMap.put(getString(R.string.mixpanel_value_demo_mode), getString(R.string.mixpanel_value_success_yes));
                AnalyticsTracker.setSuperProperties(WelcomeActivity.this, propertyMap);

                launchWithIntentExtras(new Intent(WelcomeActivity.this, DemoDrawingActivity.class));
            }
        });

        loginDiamondLogo = findViewById(R.id.login_diamond_logo);

        loginTextBeneathLogo = findViewById(R.id.login_text_beneath_logo);

        screenContainer = findViewById(R.id.screen_content_container);

        rootView = findViewById(R.id.welcome_activity_root_view);

        scrollView = findViewById(R.id.main_content_scrollView);

        boolean cameFromSplashActivity = getIntent().getBooleanExtra(INTENT_EXTRA_DISPLAY_ANIMATION, false);

        // The animation plays only on first creation and only when requested; a recreated
        // activity, for example after rotation, goes straight to the pre-login screen.
        if (savedInstanceState == null && cameFromSplashActivity) {
            final LogoAnimator logoAnimator = new LogoAnimator(this);
            View logo = loginDiamondLogo;
            View logoText = loginTextBeneathLogo;
            final LogoAnimator.Callback onEnd = new LogoAnimator.Callback() {
                @Override
                public void onComplete() {
                    // This callback runs later, from an animation listener. When scrollView is
                    // null, the logo does not move, the pre-login screen is not shown and only a
                    // debug line is logged.
                    if (scrollView != null) {
                        // The scroll view's current position is the corner the logo moves toward.
                        int initialLeft = scrollView.getLeft();
                        int initialTop = scrollView.getTop();
                        final LogoAnimator animator = logoAnimator;
                        final View movingLogo = loginDiamondLogo;
                        final View fadingText = loginTextBeneathLogo;
                        final LogoAnimator.Callback onEnd = new LogoAnimator.Callback() {
                            @Override
                            public void onComplete() {
                                // When the move's callback fires, the pre-login screen is shown
                                // and the splash-loaded user property is set to yes.
                                if (scrollView != null) {
                                    showPreLoginScreen();
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put(getString(R.string.mixpanel_key_splash_screen_loaded), getString(R.string.mixpanel_value_success_yes));
                                    AnalyticsTracker.updateUserProperties(WelcomeActivity.this, map);
                                }
                            }
                        };
                        fadingText.animate().setDuration(300).alpha(0);
                        // The logo moves by its distance from the scroll view's top-left corner.
                        // Example: a logo at left 400, top 900 and a scroll view at 40, 100 give
                        // dX 360 and dY 800. The logo then moves 360 left and 800 up while scaling
                        // to 0.43 over 300 ms, and the caption fades over the same 300 ms.
                        float dX = Math.abs(((float) movingLogo.getLeft()) - initialLeft);
                        float dY = Math.abs(((float) movingLogo.getTop()) - initialTop);
                        movingLogo.animate()
                                .setDuration(300)
                                .scaleY(0.43f)
                                .scaleX(0.43f)
                                .translationXBy(-dX)
                                .translationYBy(-dY)
                                .setListener(new LogoAnimator.AnimatorListenerAdapterWithOnAnimationEnd(animator, onEnd));
                    } else {
                        Printer.d("Activity finished!");
                    }
                }
            };
            // The first stage fades the logo in over 150 ms; its listener receives the animator,
            // the logo, the caption and the onEnd callback that holds the second stage.
            logo.animate().setDuration(150).alpha(1).setListener(new LogoAnimator.AnimatorListenerAdapterWithOnAnimationStart(logoAnimator, logo, logoText, onEnd));

        } else {
            showPreLoginScreen();
        }
    }

    /**
     * Logs the pre-login event, reveals the content container and hides the splash logo and its
     * caption. It also makes taps on the root view and the scroll view follow the skip-login path,
     * with the background as the analytics source.
     */
    final void showPreLoginScreen() {
        AnalyticsTracker.trackEvent(WelcomeActivity.this, getString(R.string.mixpanel_event_id_pre_login_screen), null);
        screenContainer.setVisibility(View.VISIBLE);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put(getString(R.string.mixpanel_key_source), getString(R.string.mixpanel_value_skip_login_background));
                AnalyticsTracker.trackEvent(WelcomeActivity.this, getString(R.string.mixpanel_event_id_skip_login), map);

                HashMap<String, String> propertyMap = new HashMap<String, String>();
                propertyMap.put(getString(R.string.mixpanel_value_demo_mode), getString(R.string.mixpanel_value_success_yes));
                AnalyticsTracker.setSuperProperties(WelcomeActivity.this, propertyMap);

                launchWithIntentExtras(new Intent(WelcomeActivity.this, DemoDrawingActivity.class));
            }
        });
        // The scroll view gets the same skip handler as the root view.
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put(getString(R.string.mixpanel_key_source), getString(R.string.mixpanel_value_skip_login_background));
                AnalyticsTracker.trackEvent(WelcomeActivity.this, getString(R.string.mixpanel_event_id_skip_login), map);

                HashMap<String, String> propertyMap = new HashMap<String, String>();
                propertyMap.put(getString(R.string.mixpanel_value_demo_mode), getString(R.string.mixpanel_value_success_yes));
                AnalyticsTracker.setSuperProperties(WelcomeActivity.this, propertyMap);

                launchWithIntentExtras(new Intent(WelcomeActivity.this, DemoDrawingActivity.class));
            }
        });
        loginTextBeneathLogo.setVisibility(View.GONE);
        loginDiamondLogo.setVisibility(View.GONE);
    }

    /**
     * Starts the given activity with the extras, data and flags of this activity's intent,
     * then finishes this activity.
     *
     * @param intent intent for second activity
     */
    private void launchWithIntentExtras(Intent intent) {
        Intent currentIntent = getIntent();
        // Extras are copied only when this intent has any.
        if (currentIntent.getExtras() != null) {
            intent.putExtras(currentIntent.getExtras());
        }
        intent.setData(currentIntent.getData());
        // Flags are added to any already set on the target intent, not written over them.
        intent.addFlags(currentIntent.getFlags());
        startActivity(intent);
        // Finishing takes the welcome screen off the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }
}
