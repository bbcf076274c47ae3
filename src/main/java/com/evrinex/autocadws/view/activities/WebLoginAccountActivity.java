/*
 * Runs the sign-in and account-creation flow inside an embedded web page that is laid over an
 * intro screen. The intro buttons slide up a container that holds a WebView. The WebView loads a
 * URL built from the app configuration, and back, close or a slide-down hide the container again
 * and blank the page. The WebView and an online flag are kept in a retained fragment, so a
 * rotation reuses the same page, while saved instance state records which panels were showing. A
 * connectivity broadcast receiver, registered in onResume, toggles an offline overlay, and a
 * JavaScript bridge watches page HTML and raises a blocking alert on a token problem.
 */
package com.evrinex.autocadws.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavex.core.CadCore;
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.AcadAuth;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.autocadws.controller.Configurations;
import com.evrinex.autocadws.ui.RootActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.client.app.services.cloud.login.LoginManager;
import com.client.app.services.trial.TrialStore;
import app.core.shared.AnalyticsSession;
import app.data.session.PreferenceStore;
import com.evrinex.sdk.AppUtils;
import com.client.app.ui.activities.AlertOkClickListener;
import com.client.app.ui.activities.LoginAnimationListener;
import com.client.app.ui.activities.LoginWebViewClient;
import com.client.app.ui.fragments.login.WebLoginRetainedFragment;
import com.events.queue.ConnectivityEvent;
import com.events.queue.PendingEventQueue;
import common.util.DeviceUtils;

import java.util.ArrayList;

public class WebLoginAccountActivity extends BaseActivity {

    public LoginManager loginManager;

    public AcadAuth acadAuthService;

    public AnalyticsSession authService;

    public View introView, webLoginContainer, offlineView, offlineViewInnerContainer, loaderView;

    public Button signInButton, registerButton, offlineRetryButton, closeButton, autoTrialButton, manualTrialButton, freeButton, introCloseButton;

    public WebLoginRetainedFragment retainedFragment;

    public WebView webView;

    public LottieAnimationView offlineAnimation;

    public PreferenceStore userPrefs;

    public Animation slideDownAnimation, slideUpAnimation;

    public AlphaAnimation fadeAnimation;

    public FrameLayout webViewContainer;

    public TrialStore trialStore;

    public ConnectivityReceiver connectivityReceiver;

    /**
     * webViewLoading is set to true each time a URL, including about:blank, is loaded into the
     * WebView; lastSessionRegister is only read from and written back to saved state, and it picks
     * the register or sign-in form when a load is redone after recreation.
     */
    public boolean webViewLoading, lastSessionRegister;

    public ImageButton envSettingsButton;

    @Override
    public void onCreate(Bundle onSavedInstance) {
        ((AutocadApplication) getApplication()).getComponent().inject(this);
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base activity's own creation work runs.
        super.onCreate(onSavedInstance);

        // With no configuration loaded, control passes to RootActivity and this activity finishes;
        // the return stops the rest of setup from running on a finishing activity.
        if (Configurations.INSTANCE.config == null) {
            startActivity(new Intent(this, RootActivity.class));
            finish();
            return;
        }

        // Lock phones to portrait
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Receiver for connectivity changes, registered in onResume
        connectivityReceiver = new ConnectivityReceiver();

        setContentView(R.layout.web_login_layout);
        FragmentManager fragmentManager = getFragmentManager();
        // The fragment is looked up by tag so that after a rotation the same instance, with its
        // WebView and online flag, is reused. It is created and added only when missing, and it
        // starts with online set to true.
        retainedFragment = (WebLoginRetainedFragment) fragmentManager.findFragmentByTag("WebLoginRetainedFragment");
        if (retainedFragment == null) {
            // first time
            retainedFragment = new WebLoginRetainedFragment();
            retainedFragment.online = true;
            fragmentManager.beginTransaction().add(retainedFragment, "WebLoginRetainedFragment").commit();
        }

        introView = findViewById(R.id.webLoginIntro);
        webLoginContainer = findViewById(R.id.webLoginContainer);
        webViewContainer = (FrameLayout) findViewById(R.id.webLoginView);
        signInButton = (Button) findViewById(R.id.webLoginSignInButton);
        registerButton = (Button) findViewById(R.id.webLoginRegisterButton);
        offlineView = findViewById(R.id.webLoginOfflineView);
        offlineViewInnerContainer = findViewById(R.id.webLoginOfflineViewInnerContainer);
        offlineRetryButton = (Button) findViewById(R.id.offlineRetryButton);
        loaderView = findViewById(R.id.webLoginLoaderView);
        closeButton = (Button) findViewById(R.id.webLoginCloseButton);
        offlineAnimation = (LottieAnimationView) findViewById(R.id.webLoginOfflineAnimationRadar);
        autoTrialButton = (Button) findViewById(R.id.autoTrial);
        manualTrialButton = (Button) findViewById(R.id.manualTrial);
        freeButton = (Button) findViewById(R.id.free);
        envSettingsButton = (ImageButton) findViewById(R.id.webLoginEnvSettingsMenuButton);
        TextView webLoginIntroText = (TextView) findViewById(R.id.webLoginIntroTitleText);
        introCloseButton = (Button) findViewById(R.id.webLoginIntroCloseButton);

        //remove trial flow feature
        autoTrialButton.setVisibility(View.GONE);
        manualTrialButton.setVisibility(View.GONE);
        freeButton.setVisibility(View.GONE);
        envSettingsButton.setVisibility(View.GONE);

        // The listener stays attached while the button is hidden, so making the button visible is
        // enough to reach EnvironmentSettingsActivity.
        envSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WebLoginAccountActivity.this, EnvironmentSettingsActivity.class));
            }
        });

        // Retrieve the WebView (if available) from the retained fragment,
        // otherwise create a new one (basically this is for rotation support)
        webView = retainedFragment.webView;
        if (webView == null)
            webView = new WebView(this);

        // Setup the WebView
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call HtmlOutputHandler.processHTML through the global name HTMLOUT;
        // LoginWebViewClient is handed this activity for its page callbacks.
        webView.addJavascriptInterface(new HtmlOutputHandler(), "HTMLOUT");
        webView.setWebViewClient(new LoginWebViewClient(this));

        // Render the WebView in software
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Index 0 puts the WebView beneath any children already in the container, so views drawn
        // over it stay on top.
        webViewContainer.addView(webView, 0);

        // Init animations
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(200);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(1);
        fadeAnimation.setRepeatMode(Animation.REVERSE);

        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Only the slide-down animation gets a listener, so LoginAnimationListener reacts when the
        // web container is being hidden and not when it is shown.
        slideDownAnimation.setAnimationListener(new LoginAnimationListener(this));

        introView.setVisibility(View.VISIBLE);

        // On recreation, panel visibility comes from the saved flags. A visible loader means the
        // page had not finished, and a retained WebView is not guaranteed, so the URL is loaded
        // again with the register flag saved from the last session.
        if (onSavedInstance != null) {
            // Init the view based on the saved instance state
            boolean webViewVisible = onSavedInstance.getBoolean("WEB_VIEW_VISIBLE");
            boolean loaderVisible = onSavedInstance.getBoolean("LOADER_VISIBLE");
            lastSessionRegister = onSavedInstance.getBoolean("IS_LAST_SESSION_REGISTER");

            webLoginContainer.setVisibility(webViewVisible ? View.VISIBLE : View.GONE);
            loaderView.setVisibility(loaderVisible ? View.VISIBLE : View.GONE);

            if (loaderView.getVisibility() == View.VISIBLE) {
                webView.loadUrl(buildLoginUrl(lastSessionRegister));
                webViewLoading = true;
            }
        } else {
            // Do this only the first time
            CadAnalytics.introScreenLoad();
        }

        // Sign in and register differ only in their analytics calls and the isRegisterView value
        // passed to buildLoginUrl. With no network, only a toast is shown and the intro stays in
        // place.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CadAnalytics.introSignInButtonClick();
                CadAnalytics.signInSignInButtonClick(true);
                if (DeviceUtils.isNetworkAvailable(WebLoginAccountActivity.this)) {
                    webLoginContainer.startAnimation(slideUpAnimation);
                    webLoginContainer.setVisibility(View.VISIBLE);
                    loaderView.setVisibility(View.VISIBLE);
                    webView.loadUrl(buildLoginUrl(false));
                    webViewLoading = true;
                } else {
                    Toast.makeText(WebLoginAccountActivity.this, getString(R.string.noConnection), Toast.LENGTH_LONG).show();
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CadAnalytics.introCreateAccountButtonClick();
                CadAnalytics.createAccountButtonClick(true);
                if (DeviceUtils.isNetworkAvailable(WebLoginAccountActivity.this)) {
                    webLoginContainer.startAnimation(slideUpAnimation);
                    webLoginContainer.setVisibility(View.VISIBLE);
                    loaderView.setVisibility(View.VISIBLE);
                    webView.loadUrl(buildLoginUrl(true));
                    webViewLoading = true;
                } else {
                    Toast.makeText(WebLoginAccountActivity.this, getString(R.string.noConnection), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Retry acts only while the web container is shown. It blinks the offline panel and checks
        // the network again, and setConnected then hides the overlay or keeps it up.
        offlineRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webLoginContainer.getVisibility() == View.VISIBLE) {
                    if (fadeAnimation != null)
                        offlineViewInnerContainer.startAnimation(fadeAnimation);

                    setConnected(DeviceUtils.isNetworkAvailable(WebLoginAccountActivity.this));
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseRequested(WebLoginAccountActivity.this);
            }
        });

        autoTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAutoTrialClicked(WebLoginAccountActivity.this);
            }
        });

        manualTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManualTrialClicked(WebLoginAccountActivity.this);
            }
        });

        freeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFreeTrialClicked(WebLoginAccountActivity.this);
            }
        });

        //action for intro close button
        introCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving from the intro reports a cancelled result to the caller.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Prevents WebView leaking the context
        if (webViewContainer != null)
            webViewContainer.removeView(webView);

        // Unregister the connectivity broadcast receiver
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on each resume so that connectivity changes reach
        // ConnectivityReceiver while the activity is in front.
        IntentFilter connectionFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, connectionFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These three keys are the ones onCreate reads back. A WebView can't be put in a Bundle,
        // so it is handed to the retained fragment instead, and only while visible; a hidden page
        // is rebuilt fresh after recreation.
        outState.putBoolean("WEB_VIEW_VISIBLE", webLoginContainer.getVisibility() == View.VISIBLE);
        outState.putBoolean("LOADER_VISIBLE", loaderView.getVisibility() == View.VISIBLE);
        outState.putBoolean("IS_LAST_SESSION_REGISTER", lastSessionRegister);

        if (webLoginContainer.getVisibility() == View.VISIBLE) {
            // In this case, the WebView is being visualized, so we store it on the retained fragment
            retainedFragment.webView = webView;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, then closes the web container, and reaches the
        // default handling only when the intro alone is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (webLoginContainer.getVisibility() == View.VISIBLE) {
                // Just hide the WebView container
                hideWebView();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A configuration change such as rotation doesn't count as leaving, so the drop event is
        // logged only for a real pause.
        if (!isChangingConfigurations()) {
            CadAnalytics.dropBeforeRegistrationSuccess();
        }
    }

    /**
     * Hides the keyboard first, because the focused field sits in the container that is about to
     * disappear. It then slides the container down and loads about:blank so the old login page is
     * not left loaded behind the intro.
     */
    public final void hideWebView() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Just hide the WebView container
        webLoginContainer.startAnimation(slideDownAnimation);
        webLoginContainer.setVisibility(View.GONE);

        webView.loadUrl("about:blank");
        webViewLoading = true;
    }

    /**
     * Appends six query parameters to the configured base URL in a fixed order: uiVersion,
     * isRegisterView, viewMode, authType, clientAppId and locale. Uri.Builder encodes each value.
     * isRegisterView is the literal "true" or "false" from the flag. The locale comes from the
     * first entry of getLocales on API 24 and later, and from the older single locale field before
     * that.
     */
    public final String buildLoginUrl(boolean isCreateAccount) {
        return Uri.parse(Configurations.getAppConfig().webLoginBaseUrl).buildUpon()
                .appendQueryParameter("uiVersion", Configurations.getAppConfig().webLoginUIVersion)
                .appendQueryParameter("isRegisterView", isCreateAccount ? "true" : "false")
                .appendQueryParameter("viewMode", Configurations.getAppConfig().webLoginViewMode)
                .appendQueryParameter("authType", Configurations.getAppConfig().webLoginAuthType)
                .appendQueryParameter("clientAppId", Configurations.getAppConfig().webLoginClientAppId)
                .appendQueryParameter("locale", AppUtils.getLocaleString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        getResources().getConfiguration().getLocales().get(0) :
                        getResources().getConfiguration().locale))
                .build().toString();
    }

    /**
     * Reconnecting on API 22 or lower forces a page reload through a javascript: URL, but only if
     * the fragment last recorded offline. For example, online false followed by setConnected(true)
     * on API 21 reloads the page, hides the overlay and sets online to true; a second
     * setConnected(true) skips the reload. Going offline hides the keyboard and starts the overlay
     * animation. Storing the flag in the fragment keeps it across rotation.
     */
    public final void setConnected(boolean connect) {
        if (connect) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (!retainedFragment.online)
                    webView.loadUrl("javascript:window.location.reload( false )");
            }
            offlineView.setVisibility(View.GONE);
            offlineAnimation.cancelAnimation();
        } else {
            // Hide the keyboard if shown
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            offlineAnimation.playAnimation();
            offlineView.setVisibility(View.VISIBLE);
        }

        retainedFragment.online = connect;
    }

    // Reports the login page that was loaded, based on its last path segment and fragment
    public static void trackPageLoad(WebLoginAccountActivity activity, String url) {
        // The last path segment picks the branch, and the text after # in the whole URL picks the
        // screen, checked in the order shown, so the first match wins. For example, a URL ending
        // in LogOn#password logs the password screen, and a LogOn URL with none of the four
        // markers logs nothing. A null or empty segment, such as a URL with no path, returns
        // before the switch.
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(lastPathSegment))
            return;

        switch (lastPathSegment) {
            case "LogOn":
            case "logon":
                if (url.contains("#username")) {
                    CadAnalytics.signInUsernameScreenLoad();
                } else if (url.contains("#password")) {
                    CadAnalytics.signInPasswordScreenLoad();
                } else if (url.contains("#learnMore")) {
                    CadAnalytics.learnMoreScreenLoad();
                } else if (url.contains("#forgot")) {
                    CadAnalytics.signInForgotPasswordScreenLoad();
                }
                break;
            case "register":
                if (url.contains("#learnMore")) {
                    CadAnalytics.learnMoreScreenLoad();
                } else {
                    CadAnalytics.createAccountScreenLoad(true);
                }
                break;
            case "privacy":
                CadAnalytics.createAccountAutodeskPrivacyStatementButtonClick();
                break;
            case "software-license-agreements":
                CadAnalytics.createAccountAutocadTermsOfUseButtonClick();
                break;
            default:
                break;
        }
    }

    // Whether the given link segment should be opened in an external browser
    public static boolean isExternalBrowserLink(WebLoginAccountActivity activity, String segment) {
        // A null list in the configuration means no segment opens externally; otherwise
        // ArrayList.contains requires an exact, case-sensitive match.
        ArrayList<String> externalSegments = Configurations.getAppConfig().webLoginExternalBrowserLinkSegments;
        return externalSegments != null && externalSegments.contains(segment);
    }

    /**
     * Close hides the web container the same way back does; the activity itself stays open on the
     * intro.
     */
    public static void onCloseRequested(WebLoginAccountActivity activity) {
        activity.hideWebView();
    }

    // Trial flow removed; nothing to do
    public final void onTrialSelected() {
    }

    /**
     * All three trial buttons end in the empty onTrialSelected, and onCreate hides them.
     */
    public static void onAutoTrialClicked(WebLoginAccountActivity activity) {
        activity.onTrialSelected();
    }

    public static void onManualTrialClicked(WebLoginAccountActivity activity) {
        activity.onTrialSelected();
    }

    public static void onFreeTrialClicked(WebLoginAccountActivity activity) {
        activity.onTrialSelected();
    }

    public class HtmlOutputHandler {
        @JavascriptInterface
        public void processHTML(final String html) {
            // JavascriptInterface calls arrive on a WebView background thread, so the view and
            // dialog work is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check is a plain substring match on the whole page HTML. On a match, the
                    // loader is shown over the page and an alert appears that only its OK button,
                    // handled by AlertOkClickListener, can close.
                    if (html.contains("xoauth_problem=token")) {
                        loaderView.setVisibility(View.VISIBLE);

                        WebLoginAccountActivity activity = WebLoginAccountActivity.this;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Theme);
                        // The back key is blocked here and outside taps are blocked on the dialog
                        // below, so the user can't skip the OK handler.
                        builder.setCancelable(false);
                        builder.setTitle(activity.getString(R.string.ourBad));
                        builder.setMessage(activity.getString(R.string.InAppPurchasesTransactionFailed));
                        builder.setPositiveButton(activity.getString(R.string.AD_ok), new AlertOkClickListener(activity));
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            });
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each broadcast checks the network again instead of reading the intent extras. A
            // ConnectivityEvent is posted to the default queue only when the queue is enabled, the
            // device is now online and events are pending. CadCore and analytics get the status on
            // every broadcast, but the offline overlay changes only while the web container is
            // visible.
            boolean newStatus = DeviceUtils.isNetworkAvailable(context);
            if (PendingEventQueue.enabled && newStatus && PendingEventQueue.hasPending) {
                PendingEventQueue.post(PendingEventQueue.defaultQueue, new ConnectivityEvent());
            }
            CadCore.setConnectivity(newStatus);
            CadAnalytics.setConnectivitySuperProperty(newStatus);

            // The retained fragment is being visualized
            if (webLoginContainer.getVisibility() == View.VISIBLE)
                setConnected(newStatus);
        }
    }
}
