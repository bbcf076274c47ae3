/*
 * Runs the login and signup screen. It builds a two-tab TabHost (login content from the layout,
 * the signup fragment added in code), a logo, a signup banner, and two cover views that slide
 * apart to show the form or together to hide it. Tab changes go to TabSwitcher, which wraps an
 * inner listener that logs a view event and, once tabsReady is set, shows the banner only on the
 * signup tab. Authentication results arrive through the AuthView callbacks. Success or signup
 * completion closes the covers, and when that animation ends loginState decides whether the next
 * screen opens or the form comes back. Failures reopen the form and show a toast or a dialog. The
 * current tab tag is saved and restored when the activity is recreated.
 */
package com.evrinex.autocadws.view.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.auth.AuthView;
import com.evrinex.autocadws.components.analytics.SubscriptionTracker;
import com.evrinex.autocadws.components.loading.LoadingIndicator;
import com.evrinex.autocadws.view.tabs.TabSwitcher;
import com.evrinex.autocadws.view.fragments.LoginFragment;
import com.evrinex.autocadws.view.fragments.ForgotPasswordPulse;
import com.evrinex.autocadws.view.fragments.SignupFragment;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.UserSession;

public class AccountActivity extends BaseActivity implements AuthView {

    /**
     * Index of the login tab, which is added first; the Sign In button of the dialog in
     * showAuthError switches to it.
     */
    private final int loginTab = 0;
    private final int signupTab = 1;

    // UI members
    TabHost tabHost;
    private TabSwitcher tabChangeListener;
    private RelativeLayout containerLayout;
    private View leftCover;
    private View rightCover;
    private ImageView logoImage;
    private View signupBanner;

    private Animation fastSlideIn;
    private Animation fastSlideOut;

    // 0 while the login form is shown, 1 once the form is hidden after a successful login or signup
    private int loginState;
    /**
     * False while onCreate selects the first tab, so that selection does not slide the banner in;
     * onWindowFocusChanged shows it once the window has focus.
     */
    boolean tabsReady = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_tab_host_layout);

        // 0 here means a cover close that ends later restores the form rather than opening the
        // next screen.
        loginState = 0;

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        signupBanner = findViewById(R.id.signup_banner_view);
        logoImage = (ImageView) findViewById(R.id.login_diamond_upper_logo);
        leftCover = (View)findViewById(R.id.login_cover_left);
        rightCover = (View)findViewById(R.id.login_cover_right);
        shapeAnimationHolder = (ImageView) findViewById(R.id.login_login_shape_animtion_holder);
        standbyText = (TextView) findViewById(R.id.login_login_standby_text);
        containerLayout = (RelativeLayout)findViewById(R.id.login_activity_container);

        fastSlideIn = AnimationUtils.loadAnimation(this, R.anim.fast_slide_in_from_top);
        fastSlideOut = AnimationUtils.loadAnimation(this, R.anim.fast_slide_out_to_top);

        // Zero duration, so the covers jump straight to the open position before anything is
        // shown.
        animateCovers(true, 0, null); // set covers opened

        tabHost.setup();

        TabWidget tabWidget = tabHost.getTabWidget();

        View loginIndicator = getLayoutInflater().inflate(R.layout.tab_indicator, null, false);
        TextView tabText = (TextView) loginIndicator.findViewById(R.id.tab_host_tab_text);
        tabText.setText(getString(R.string.loginBtn));
        loginIndicator.setId(R.id.tab_host_login_id);
        // Tags matter: every banner and tab check in this class compares the current tag against
        // "signup", so renaming a tag changes that behaviour.
        TabHost.TabSpec tab = tabHost.newTabSpec("authenticate").setIndicator(loginIndicator).setContent(R.id.login_fragment_component);
        tabHost.addTab(tab);

        // set up the transaction to add a fragment in the code.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // After recreation the fragment manager already holds the signup fragment, so it is only
        // created, added and committed when the lookup finds nothing; otherwise a second copy
        // would be added.
        SignupFragment signupF = (SignupFragment) getSupportFragmentManager().findFragmentById(R.id.signup_fragment_component);
        if (signupF == null) {
            signupF = new SignupFragment();
            fragmentTransaction.add(R.id.signup_fragment_component, signupF, "SIGN_UP");
            fragmentTransaction.commit();
        }

        View signUpIndicator = getLayoutInflater().inflate(R.layout.tab_indicator, null, false);
        tabText = (TextView) signUpIndicator.findViewById(R.id.tab_host_tab_text);
        tabText.setText(getString(R.string.signupBtn));
        signUpIndicator.setId(R.id.tab_host_signup_id);
        tab = tabHost.newTabSpec("signup").setIndicator(signUpIndicator).setContent(R.id.signup_fragment_component);
        tabHost.addTab(tab);

        tabWidget.setDividerDrawable(null);

        View leftContent = (View)tabHost.findViewById(R.id.login_fragment_component);
        View rightContent = (View)tabHost.findViewById(R.id.signup_fragment_component);

        // TabSwitcher gets both indicators, both content views and both covers, and calls the
        // listener below on each change it passes through.
        tabChangeListener = new TabSwitcher(this,tabHost, containerLayout, loginIndicator, signUpIndicator, leftContent, rightContent, leftCover, rightCover, new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Logs a signup or login view for each change, then toggles the banner only after
                // setup has finished.
                if ( tabHost.getCurrentTabTag().equalsIgnoreCase("signup") ) {
                    SubscriptionTracker.trackSignupView();
                } else {
                    SubscriptionTracker.trackLoginView();
                }
                // show/hide the banner according to the current tab
                if ( tabsReady ) {
                    setBannerVisible(tabHost.getCurrentTabTag().equalsIgnoreCase("signup"));
                }
            }
            
        });

        tabHost.setOnTabChangedListener(tabChangeListener);

        // Signup is the first tab shown; tabsReady is still false here, so the banner stays hidden
        // until focus arrives.
        selectTab("signup");
        tabsReady = true;

        // Fades the tab host in over 200 ms and the logo over 280 ms.
        tabHost.animate().alpha(1f).setDuration(200).start();
        logoImage.animate().alpha(1f).setDuration(280).start();

        if ( android.os.Build.VERSION.SDK_INT < 16 ) { // account for keyboard visibility
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Covers the first signup selection that the tab listener skipped; setBannerVisible does
        // nothing if the banner is already visible, so repeated focus changes do not replay the
        // animation.
        if (hasFocus && tabHost!=null && tabHost.getCurrentTabTag().equalsIgnoreCase("signup")) {
            // show the banner when the signup tab is current
            setBannerVisible(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // used for restoring the current selected tab of the tab host.
        super.onSaveInstanceState(savedInstanceState);
        // Written under the same key that onRestoreInstanceState reads.
        savedInstanceState.putString("TAB_HOST_CURRENT_TAG",tabHost.getCurrentTabTag());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if ( savedInstanceState.containsKey("TAB_HOST_CURRENT_TAG") && tabHost!=null ) {
            // Runs after onCreate has already selected "signup", so the saved tag replaces that
            // default.
            selectTab(savedInstanceState.getString("TAB_HOST_CURRENT_TAG"));
        }
    }

    /**
     * suppressTabEvents is set false only for the duration of this programmatic switch and is left
     * true afterwards, whatever its earlier value.
     */
    private void selectTab(String tabTag) {
        if ( tabHost!=null ) {
            tabChangeListener.suppressTabEvents = false;
            tabHost.setCurrentTabByTag(tabTag);
            tabChangeListener.suppressTabEvents = true;
        }
    }

    // opens or closes the banner depending on the passed flag
    private void setBannerVisible(boolean showBanner) {
        // Acts only when the requested state differs from the current one. INVISIBLE rather than
        // GONE keeps the banner's space in the layout.
        if ( showBanner && signupBanner.getVisibility()!=View.VISIBLE ) {

            signupBanner.startAnimation(fastSlideIn);
            signupBanner.setVisibility(View.VISIBLE);

        } else if ( !showBanner && signupBanner.getVisibility()==View.VISIBLE ) {

            signupBanner.startAnimation(fastSlideOut);
            signupBanner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped when the pause comes from a configuration change such as rotation, so recreating
        // the activity is not logged as leaving.
        if ( !isChangingConfigurations() )
            SubscriptionTracker.trackLeave();
    }

    @Override
    public final void trackSignInAnalytics() {
        // Pushes the user's name and email, pay status, user type and trial type to the tracker
        // before finishSignIn continues the flow.
        SubscriptionTracker.setUserInfo(UserSession.getUserName(), UserSession.getUserEmail());
        SubscriptionTracker.setSuperProperty(getString(R.string.mixpanel_super_key_user_status_pay), (Object) AppUtils.getPayStatus(this));
        SubscriptionTracker.setUserType(UserSession.getUserType());
        SubscriptionTracker.setProperty(getString(R.string.mixpanel_super_key_trial_type), (Object) AppUtils.getTrialType(this));
        SubscriptionTracker.setTracking(false, isTrialUser());
        
        finishSignIn();
    }

    @Override
    public final void showLoginError(int errorCode) {
        // login failed
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            // Moves the login button back to translationY 0, undoing the downward move made on
            // success.
            moveLoginFragment(true);
            resetLoginLayout();

            // Picks the message from the code. For example, 401 shows the wrong-credentials toast
            // and pulses the login fragment three times. 4031 shows the locked-account toast.
            // 99999 chooses between two messages by server reachability. Any other code shows the
            // general error. Every case except 401 also calls resetLoginLayout again through
            // showErrorToast.
            switch(errorCode) {
                case 401: {
                    showErrorToast(R.string.alertMessageWrongCredentials, true);
                    break;
                }
                case 4031: {
                    showErrorToast(R.string.alertMessageAccountLocked, false);
                    break;
                }
                case 99999: {
                    if(AppDatabaseConfig.isServerReachable(this))
                        showErrorToast(R.string.alert_dialog_login_server_not_reachable, false);
                    else
                        showErrorToast(R.string.alert_dialog_login_no_connection, false);
                    break;
                }
                default: {
                    showErrorToast(R.string.alertMessageGeneralError, false);
                    break;
                }
            }
    }

    @Override
    public final void onLoginSuccess() {
        // Records the login, slides the login button down to its saved offset, then closes the
        // covers, which leads to openNextScreen.
        AppUtils.markLoggedIn(this);
        moveLoginFragment(false);
        hideLoginForm();
    }

    @Override
    public final void showAuthError(int alertMessageStringID, String errorMessage, final String email) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        resetLoginLayout();

        // The value 3 is compared as a plain number and is never used as a string resource. It
        // opens a dialog whose Sign In button switches to the login tab and fills in the given
        // email; any other value shows errorMessage in a long toast.
        if (alertMessageStringID==3)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog.Builder alertDialog = builder.setMessage(errorMessage);
            alertDialog.setNegativeButton(getString(R.string.AD_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SubscriptionTracker.trackButton("Cancel"); // track
                    }
                }).setPositiveButton(getString(R.string.AD_SignIn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SubscriptionTracker.trackButton("Login"); // track

                        tabHost.setCurrentTab(loginTab);

                        LoginFragment loginF = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.login_fragment_component);
                        if ( loginF != null ) {
                            // Fills the login form's email field so the user only has to enter the
                            // password.
                            loginF.emailEdit.setText(email);
                        }
                    }
                }).show();
        }
        else
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSignupComplete() {
        // Unlike onLoginSuccess, this does not move the login button; it records the login and
        // closes the covers.
        AppUtils.markLoggedIn(this);
        hideLoginForm();
    }

    /**
     * Restores the form after a failure or a cancelled transition. Setting loginState to 0 makes a
     * cover close that is still running call back here instead of opening the next screen. Setting
     * the background to resource 0 clears the shape animation background.
     */
    private void resetLoginLayout() {
        loginState = 0;
        shapeAnimationHolder.setBackgroundResource(0);

        standbyText.clearAnimation();
        standbyText.setVisibility(View.GONE);
        standbyText.setVisibility(View.GONE);
        tabHost.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        // Slides the logo back from the offset set in hideLoginForm.
        logoImage.animate().translationY(0.0f).setDuration(350).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        animateCovers(true, 400, null);

        if ( tabHost.getCurrentTabTag().equalsIgnoreCase("signup") )
            setBannerVisible(true);
    }

    /**
     * Moves the covers relative to where they are now, not to fixed positions. With an offset of
     * 100 the slide is 115: opening moves the left cover by -115 and the right by +115, and
     * closing reverses both, so an open and a close cancel out. Only the right cover's animation
     * gets the listener, so the callback fires once per call. Passing null clears any listener
     * left from an earlier call.
     */
    private void animateCovers(boolean open_closed, long duration, Animator.AnimatorListener listener) {
        int coverSlideAmount = ((Integer)AppUtils.getCoverOffset(this).first) + 15;
        int first  = open_closed ? -coverSlideAmount : coverSlideAmount;
        int second = open_closed ?  coverSlideAmount :-coverSlideAmount;

        leftCover.animate().translationXBy(first).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        rightCover.animate().translationXBy(second).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(listener).start();
    }

    /**
     * Sets loginState to 1, hides the banner on the signup tab, slides the logo up by its own
     * height and starts the login loading transition. The covers then close over 400 ms.
     */
    private void hideLoginForm() {
        loginState = 1;

        if ( tabHost.getCurrentTabTag().equalsIgnoreCase("signup") )
            setBannerVisible(false);

        logoImage.animate().translationY(-logoImage.getHeight()).setDuration(350).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        LoadingIndicator.startTransition(LoadingIndicator.LOGIN_TRANSITION);

        animateCovers(false, 400, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ViewPropertyAnimator keeps its listener for later animations of the same view,
                // so it is cleared here; otherwise the next cover move would run this handler
                // again.
                rightCover.animate().setListener(null);
                tabHost.setVisibility(View.GONE);
                logoImage.setVisibility(View.GONE);

                // loginState may have gone back to 0 during the 400 ms if a reset happened, and in
                // that case the form is restored instead.
                if ( loginState==1 )
                    openNextScreen();
                else
                    resetLoginLayout();

                // Pairs with the startTransition call in hideLoginForm, whichever branch ran.
                LoadingIndicator.endTransition(LoadingIndicator.LOGIN_TRANSITION);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * A savedAlpha of -1 means nothing has been captured yet. The first call stores the button's Y
     * plus 2, and that value is reused afterwards. For example, with the button at Y 600, moving
     * down translates it by 602 and moving up returns it to 0.
     */
    private void moveLoginFragment(boolean moveUp) {
        LoginFragment loginF = (LoginFragment)getSupportFragmentManager().findFragmentById(R.id.login_fragment_component);
        if ( loginF.savedAlpha == -1 )
            loginF.savedAlpha = loginF.loginButton.getY() + 2;

        if ( moveUp )
            loginF.loginButton.animate().setDuration(350).translationY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        else
            loginF.loginButton.animate().setDuration(350).translationY(loginF.savedAlpha).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * With shouldRetry, three ForgotPasswordPulse runs are posted at 0, 800 and 1600 ms on a
     * Handler for the current thread's looper, and the layout is not reset again. Without it,
     * resetLoginLayout runs.
     */
    private void showErrorToast(int stringId, boolean shouldRetry) {
        Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG).show();

        if(shouldRetry) {
            LoginFragment loginF = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.login_fragment_component);

            if (loginF != null) {
                for (int i = 0; i < 3; i++)
                    new Handler().postDelayed(new ForgotPasswordPulse(loginF), 800 * i);

            } else
                Printer.d("Can not retrieve authenticate fragment");
        }
        else
            resetLoginLayout();
    }
}
