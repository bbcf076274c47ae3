/*
 * Runs the sign-in flow: an intro container with Sign In and Create account buttons, and a WebView
 * that loads the server's web login page. When the page navigates to a URL whose last path segment
 * is "accessToken", the WebView client stops that load and sends the path and query to the login
 * service. On success it stores the session, sets analytics identity and properties, and calls
 * onLoginSucceeded; other navigations only feed analytics. A main-frame load error keeps the
 * failed URL, and the connectivity receiver, registered only between onResume and onPause, reloads
 * it once the network is back.
 */
package com.evrinex.autocadws.components.Login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.LoginLayoutBinding;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.controller.ScreenStateController;
import com.evrinex.sdk.AppUtils;
import com.evrinex.autocadws.view.activities.BaseActivity;
import com.evrinex.sdk.UserSession;
import com.evrinex.sdk.controller.RestClient.ClientHolder;
import com.evrinex.sdk.model.responses.LoginResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends BaseActivity {

    //Data binding instance
    LoginLayoutBinding binding;

    /**
     * Created in onCreate and registered only while resumed; the same instance must be passed to
     * both registerReceiver and unregisterReceiver.
     */
    private ConnectivityReceiver connectivityReceiver;

    // Keep, for restoring after network changed
    private String errorUrl;

    // Track clicks on links of the login page
    static void trackLinkClick(Uri uri) {
        // Dispatches on the last path segment only, so host and query do not matter;
        // "socialize.login?x_provider=abc" passes "abc" to analytics, and unknown segments or URIs
        // with no path do nothing.
        if (!TextUtils.isEmpty(uri.getLastPathSegment())) {
            switch (uri.getLastPathSegment()) {
                //click link LogOn
                case "LogOn": {
                    AnalyticsTracker.trackLogOnLinkClicked();
                    break;
                }
                //click link register
                case "register": {
                    AnalyticsTracker.trackRegisterLinkClicked();
                    break;
                }
                //click link enterprise
                case "enterprise": {
                    AnalyticsTracker.trackEnterpriseLinkClicked();
                    break;
                }
                //click link ForgotCredentials
                case "ForgotCredentials": {
                    AnalyticsTracker.trackForgotCredentialsLinkClicked();
                    break;
                }
                //click link login SNS
                case "socialize.login": {
                    AnalyticsTracker.trackSocialLoginClicked(
                            uri.getQueryParameter("x_provider"));
                    break;
                }
                // Inside this class the WebView client intercepts "accessToken" before it calls
                // this method, so this case only logs.
                case "accessToken": {
                    Log.e("qwer", "accessToken");
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any lifecycle callback, so onResume always has a receiver to register.
        connectivityReceiver = new ConnectivityReceiver();

        // Lock orientation on phone devices
        if (getResources().getBoolean(R.bool.is_phone)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = LoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setting it to true to use JavaScript content
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // "Sign In" button handler
        binding.signInButton.setOnClickListener(createSignInBtnClickListener());

        // "Create an account" button handler
        binding.createAccountButton.setOnClickListener(createCreateAccBtnClickListener());

        // Handle login response
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; only the token URL
                // is intercepted, so every other link navigates normally.
                boolean result = false;

                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(lastPathSegment) && lastPathSegment.equals("accessToken")) {
                    result = true;
                    // Builds a relative URL from the encoded path and query: a navigation to a
                    // page at /main/x/accessToken?code=1 sends "/main/x/accessToken?code=1" to
                    // webLogin, and the result arrives later in the callback.
                    ClientHolder
                            .getService()
                            .webLogin(uri.getEncodedPath() + "?" + uri.getEncodedQuery(),
                                    new Callback<LoginResponse>() {
                                        @Override
                                        public void success(LoginResponse response, Response response2) {
                                            //Success
                                            // Only when the intro screen is not shown
                                            if (!binding.loginContainer
                                                    .isShown()) {
                                                // The session is saved first because the analytics
                                                // calls below read the user id, name and type back
                                                // from UserSession.
                                                UserSession.saveLoginResponse(response);
                                                // Initialize analytics for the logged-in user
                                                AnalyticsTracker.initUser();

                                                // A registration date of -1 takes the plain identify
                                                // path; any other value also links the user name as
                                                // an alias.
                                                if (response.userInfo.registrationDate
                                                        == -1) {
                                                    AnalyticsTracker
                                                            .identify(UserSession.getUserId());
                                                } else {
                                                    AnalyticsTracker
                                                            .identifyWithAlias(UserSession.getUserId(),
                                                                    UserSession.getUserName());
                                                }

                                                AnalyticsTracker.setSuperProperty(
                                                        getString(
                                                                R.string.mixpanel_super_key_user_status_pay),
                                                        AppUtils.getPayStatus(LoginActivity.this));

                                                AnalyticsTracker
                                                        .setUserType(UserSession.getUserType());

                                                AnalyticsTracker.setSuperProperty(
                                                        getString(
                                                                R.string.mixpanel_super_key_trial_type),
                                                        AppUtils.getTrialType(LoginActivity.this));

                                                AnalyticsTracker.setRegistrationDate(
                                                        response.userInfo.registrationDate);

                                                // Reached only while the intro container is hidden;
                                                // if the user has gone back to the intro in the
                                                // meantime, the response is dropped and no session
                                                // is saved.
                                                onLoginSucceeded();
                                            }
                                        }

                                        @Override
                                        public void failure(RetrofitError retrofitError) {
                                            AnalyticsTracker.trackLoginFailed(
                                                    retrofitError.getMessage());
                                            Toast.makeText(LoginActivity.this,
                                                    getString(R.string.sign_in_error_message),
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                            // Reloads the sign-in form (empty auth type,
                                            // isRegisterView "false", UI version "1") so the user
                                            // can retry after the toast.
                                            loadLoginPage("", "false", "1");
                                        }
                                    });
                } else {
                    // Check for click Link
                    trackLinkClick(uri);
                }

                return result;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Failures of sub-resources are ignored; only a failed page load shows the error
                // view.
                if (!request.isForMainFrame()) {
                    return;
                }
                binding.errorView.setVisibility(View.VISIBLE);
                // Kept for ConnectivityReceiver, which reloads this URL when connectivity returns.
                errorUrl = request.getUrl().toString();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pairs with loadLoginPage, which shows the loading view before each load.
                binding.loadingView.setVisibility(View.GONE);
                Log.e("LoginActivity", "onPageFinished");

                // onBackPressed loads about:blank when returning to the intro; clearing history
                // here keeps canGoBack false, so the next back press does not walk into the old
                // login pages.
                if (url.equals("about:blank")) {
                    view.clearHistory();
                }
            }
        });

        if (savedInstanceState == null) {

            // First run, set screen visibility according to the start screen
            switch (ScreenStateController.getInstance().getStartScreen()) {
                case "intro screen":
                    binding.loginContainer.setVisibility(View.VISIBLE);
                    AnalyticsTracker.trackIntroScreenShown();
                    break;
                case "web login":
                    binding.loginContainer.setVisibility(View.GONE);
                    // The intro is skipped, so the sign-in form loads at once.
                    loadLoginPage("", "false", "1");
                    break;
                // Any other start screen value keeps the layout's default visibility and loads
                // nothing.
                default:
                    break;
            }

        } else {

            // Restore login container visibility
            boolean isLoginDisplayed = savedInstanceState.getBoolean("IS_LOGIN_DISPLAYED");
            // The saved flag is true when the intro container was hidden, that is when the web
            // login was showing, so true maps to GONE.
            binding.loginContainer.setVisibility(isLoginDisplayed ? View.GONE : View.VISIBLE);

            // Restore webview content
            binding.webView.restoreState(savedInstanceState);
        }
    }

    /**
     * Load the web login page with given parameters
     *
     * @param authType       type of auth, can be empty
     * @param isRegisterView "true" to show the register form, "false" to show the sign-in form
     * @param uiVersion      the version of the login UI
     */
    private void loadLoginPage(String authType, String isRegisterView, String uiVersion) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // Path and query are appended to the production endpoint; for the arguments ("", "true",
        // "1") the query is authType=&email=&viewMode=mobile&isRegisterView=true&uiVersion=1, with
        // empty values kept as empty parameters.
        Uri.Builder builder = Uri
                .parse(Environment.PRODUCTION.getAcadEndpoint())
                .buildUpon()
                .appendEncodedPath("main/wsResources/webLogin/requestToken")
                .appendQueryParameter("authType", authType)
                .appendQueryParameter("email", "")
                .appendQueryParameter("viewMode", "mobile")
                .appendQueryParameter("isRegisterView", isRegisterView)
                .appendQueryParameter("uiVersion", uiVersion);
        binding.webView.loadUrl(builder.build().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register connectivity receiver
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);

        // Pairs with onPause; unregistering a receiver that is not registered throws
        // IllegalArgumentException, so these two calls must stay balanced.
        registerReceiver(this.connectivityReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregister connectivity receiver
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // WebView history and the intro visibility go into the bundle that onCreate reads back
        // when savedInstanceState is not null.
        super.onSaveInstanceState(outState);

        // Save the state of the WebView
        binding.webView.saveState(outState);

        // Save login container visibility
        outState.putBoolean("IS_LOGIN_DISPLAYED", !binding.loginContainer.isShown());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the intro and exit logic below runs only once that
        // history is empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();

            AnalyticsTracker.trackWebViewBack();
        } else {

            // Started from the intro screen
            if (ScreenStateController.getInstance().getStartScreen()
                    .equals("intro screen")) {

                // Web login shown, go back to the intro screen
                if (!binding.loginContainer.isShown()) {
                    // For a web login opened from the intro, back returns to the intro and blanks
                    // the WebView instead of leaving the activity.
                    binding.loginContainer.setVisibility(View.VISIBLE);
                    binding.webView.loadUrl("about:blank");
                } else {
                    // Intro screen shown, should close
                    if (binding.loginContainer.isShown()) {
                        AnalyticsTracker.trackIntroScreenClosed();
                    }

                    super.onBackPressed();
                }
            } else {
                // With a start screen other than the intro there is nothing to return to, so back
                // leaves the activity.
                super.onBackPressed();
            }
        }
    }


    /*------------
    Inner classes
    -------------*/

    protected final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any connectivity broadcast triggers this check; the reload happens only if a
            // main-frame error was recorded, and only once, because errorUrl is then cleared.
            if (AppUtils.isNetworkAvailable(context) && errorUrl != null) {
                binding.errorView.setVisibility(View.GONE);
                binding.webView.loadUrl(errorUrl);
                errorUrl = null;
            }
        }
    }

    /*------------------
    Event Listener Setup
    ------------------*/

    protected OnClickListener createSignInBtnClickListener() {

        return new OnClickListener() {

            @Override
            public final void onClick(View v) {

                // When offline the intro stays visible and a toast explains why.
                if (AppUtils.isNetworkAvailable(LoginActivity.this)) {

                    // Hide intro screen
                    binding.loginContainer.setVisibility(View.GONE);

                    // Show login
                    loadLoginPage("", "false", "1");
                } else {
                    Toast.makeText(LoginActivity.this,
                            getString(R.string.alertMessageCannotLoginInOffline),
                            Toast.LENGTH_LONG)
                            .show();
                }

                // Tracked whether or not the network check passed.
                AnalyticsTracker.trackIntroButtonClick("Sign in");

            }
        };
    }

    protected OnClickListener createCreateAccBtnClickListener() {

        return new OnClickListener() {

            @Override
            public final void onClick(View v) {

                // Same flow as the Sign In listener, but isRegisterView "true" opens the register
                // form.
                if (AppUtils.isNetworkAvailable(LoginActivity.this)) {

                    // Hide intro screen
                    binding.loginContainer.setVisibility(View.GONE);

                    // Show register form
                    loadLoginPage("", "true", "1");
                } else {
                    Toast.makeText(LoginActivity.this,
                            getString(R.string.alertMessageCannotLoginInOffline),
                            Toast.LENGTH_LONG)
                            .show();
                }

                AnalyticsTracker.trackIntroButtonClick("Create an account");

            }
        };
    }

}
