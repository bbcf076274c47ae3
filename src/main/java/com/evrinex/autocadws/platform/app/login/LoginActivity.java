/*
 * Login screen that signs the user in on a worker thread and reacts to the ILoginListener
 * callbacks. On create it builds the form and applies an optional fade from the "animation" extra.
 * When both a username and a password are saved, it fills the form and starts an auto-login with
 * the stored password bytes. performLogin encodes a typed password, shows the progress bar and
 * starts a LoginTask; udpateActivityView locks or unlocks the form and records in _requestPending
 * whether a request is running. Failure callbacks post their view work with runOnUiThread, and a
 * configuration change rebuilds the layout while carrying over the typed text, progress visibility
 * and lock state.
 */
package com.evrinex.autocadws.platform.app.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends ManagedActivity implements ILoginListener {

    public static final String USERNANE_EXTRA = "username";
    public static final String PASSWORD_EXTRA = "password";

    /**
     * Values of the "animation" extra: BACKGROUND_FADE_IN animates the entire layout and
     * TEXTBOXES_FADE_IN only the buttons layout, each with its own resource; any other value gets
     * no animation.
     */
    public static final int BACKGROUND_FADE_IN = 1;
    public static final int TEXTBOXES_FADE_IN = 2;

    /**
     * Status codes that displayLoginFailed maps to messages. Both 0 and 4 show the invalid
     * username or password toast, and any other code, such as 2 or the -1 from autoLoginFailed,
     * gets the generic loginFailed toast.
     */
    private static final int VT_CONNECT_FAILED_INVALID_USER = 0;
    private static final int VT_CONNECT_FAILED_ALREADY_CONNECTED = 1;
    private static final int VT_CONNECT_FAILED_EMAIL_REGISTERED = 3;
    private static final int VT_CONNECT_FAILED_NOT_AUTHENTICATED = 4;

    private EditText _txtEmail;
    private EditText _txtPassword;
    private Button _lblLogin;
    private TextView _lblForgotPassword;
    private TextView _lblCreateAccount;
    private ProgressBar _progressBar;
    private TextView _lblDontHaveAccount;

    /**
     * True while the current attempt uses the saved password bytes; it stops performLogin from
     * encoding the placeholder text and stops loginSucceeded from saving it.
     */
    private boolean _autoLogin;

    /**
     * Hold the typed text across initializeView during a configuration change, because
     * setContentView swaps the fields for newly inflated views.
     */
    private String _emailBackup;
    private String _passwordBackup;

    /**
     * Mirrors the last udpateActivityView call so that onConfigurationChanged can lock the rebuilt
     * form again while a request runs.
     */
    private boolean _requestPending;

    private View.OnClickListener lblForgotPasswordClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            handleForgotPasswordClicked();
        }
    };

    /**
     * Acts only on ACTION_UP so that one tap, which also delivers ACTION_DOWN, opens the screen
     * once; returning false lets the view keep handling the touch.
     */
    private View.OnTouchListener lblCreateAccountClickListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showCreateAccount();
            }
            return false;
        }
    };

    private TextView.OnEditorActionListener txtPasswordEditorActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Runs for any editor action from the password field. Passing null makes performLogin
            // encode the typed text unless an auto-login is set.
            hideKeyboard(_lblLogin);
            performLogin(null);
            return false;
        }
    };

    private View.OnTouchListener btnLoginTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performLogin(null);
                hideKeyboard(_lblLogin);
            }
            return false;
        }
    };

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        initializeView();

        if (getIntent().hasExtra("animation")) {
            int animate = (Integer) getIntent().getExtras().get("animation");

            switch (animate) {
            case BACKGROUND_FADE_IN:
                addLayoutAnimation(R.id.entire_layout, R.anim.fade_in_animation_1000ms);
                break;
            case TEXTBOXES_FADE_IN:
                addLayoutAnimation(R.id.buttons_layout, R.anim.fade_in_animation_500ms);
                break;
            }
        }

        //
        // auto-login
        //
        String username = NAndroidAppManager.getInstance().getSavedUsername();
        byte[] password = NAndroidAppManager.getInstance().getSavedPassword();

        _autoLogin = false;
        // Auto-login needs a non-empty saved username and a non-empty saved password; a username
        // alone only prefills the email field.
        if (null != username && username.length() > 0) {
            _txtEmail.setText(username);

            if (null != password && password.length > 0) {
                // The placeholder makes the field look filled and gets past performLogin's
                // empty-password check, while the real credential is the saved byte array passed
                // in.
                _txtPassword.setText("password"); // we don't show the saved
                // password value
                _autoLogin = true;
                performLogin(password);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Visibility is read before initializeView resets the bar to INVISIBLE, and it is
        // reapplied afterwards; the backup must likewise come before the views are replaced and
        // the restore after.
        int progressVisibility = _progressBar.getVisibility();
        backupFormData();
        initializeView();
        restoreFormData();
        _progressBar.setVisibility(progressVisibility);
        // initializeView does not apply the lock, so a pending request has to lock the new views
        // again.
        if (_requestPending) {
            udpateActivityView(true);
        }
    }

    boolean isFieldValidForBackup(EditText editText) {
        // Both helpers guard only against null, so an empty string still counts as valid and is
        // backed up or restored.
        return editText != null && editText.getText() != null ? true : false;
    }

    boolean isFieldValidForRestore(EditText editText, String backupString) {
        return editText != null && backupString != null ? true : false;
    }

    protected void backupFormData() {
        if (isFieldValidForBackup(_txtEmail) == true) {
            _emailBackup = _txtEmail.getText().toString();
        }

        if (isFieldValidForBackup(_txtPassword) == true) {
            _passwordBackup = _txtPassword.getText().toString();
        }
    }

    protected void restoreFormData() {
        if (isFieldValidForRestore(_txtEmail, _emailBackup) == true) {
            _txtEmail.setText(_emailBackup);
        }

        if (isFieldValidForRestore(_txtPassword, _passwordBackup) == true) {
            _txtPassword.setText(_passwordBackup);
        }
    }

    protected void initializeView() {
        setContentView(R.layout.platform_login);
        _txtEmail = (EditText) findViewById(R.id.txtEmail);
        _txtPassword = (EditText) findViewById(R.id.txtPassword);
        _lblLogin = (Button) findViewById(R.id.btnLogin);
        _lblForgotPassword = (TextView) findViewById(R.id.lblForgotPassword);
        _lblCreateAccount = (TextView) findViewById(R.id.lblCreateAccount);
        _progressBar = (ProgressBar) findViewById(R.id.progressBar);
        _lblDontHaveAccount = (TextView) findViewById(R.id.lblDontHaveAccount);

        // localize the strings
        _txtEmail.setHint(AndroidPlatformServices.localize("username"));
        _txtPassword.setHint(AndroidPlatformServices.localize("password"));
        _lblLogin.setText(AndroidPlatformServices.localize("login"));
        _lblForgotPassword.setText(AndroidPlatformServices.localize("forgotPassword"));
        _lblCreateAccount.setText(AndroidPlatformServices.localize("createAccount"));
        _lblDontHaveAccount.setText(AndroidPlatformServices.localize("dontHaveAccount"));

        // Starts hidden; performLogin shows it and the failure callbacks hide it again.
        _progressBar.setVisibility(View.INVISIBLE);

        _lblLogin.setOnTouchListener(btnLoginTouchListener);
        _lblForgotPassword.setOnClickListener(lblForgotPasswordClickListener);
        _lblCreateAccount.setOnTouchListener(lblCreateAccountClickListener);
        _txtPassword.setOnEditorActionListener(txtPasswordEditorActionListener);
    }

    @Override
    public void onBackPressed() {
        if (NAndroidAppManager.getInstance().isLargeScreen()) {
            moveTaskToBack(true);
        } else {
            // Launch the welcome screen
            Intent intent = new Intent(this, WelcomeActivity.class);
            NAndroidAppManager.getInstance().startActivity(intent, true);
        }
    }

    private void handleForgotPasswordClicked() {
        String email = _txtEmail.getText().toString();
        // An empty email shows a toast and sends no request. Otherwise the form stays locked until
        // forgotPasswordReturned or forgotPasswordFailed unlocks it.
        if (email.length() > 0) {
            udpateActivityView(true);
            NAndroidAppManager.getInstance().forgotPassword(email);
        } else {
            Toast.makeText(this, AndroidPlatformServices.localize("enterEmailAndTryAgain"), Toast.LENGTH_LONG).show();
        }
    }

    private void performLogin(byte[] encryptedPassword) {
        String email = _txtEmail.getText().toString();
        String pass = _txtPassword.getText().toString();
        // A typed password is encoded here. During auto-login the saved bytes passed in are used
        // and the placeholder text is ignored.
        if (!_autoLogin) {
            encryptedPassword = AndroidPlatformServices.encodeString(pass);
        }

        // if we enter an email address and no password, indicate invalid
        // authentication
        if (!email.equals("") && pass.equals("")) {
            // Only an email without a password is rejected locally, with code 4. When both fields
            // are empty, the request still goes to LoginTask.
            displayLoginFailed(VT_CONNECT_FAILED_NOT_AUTHENTICATED);
        } else {
            _progressBar.setVisibility(View.VISIBLE);
            udpateActivityView(true);
            // The form stays locked and the bar visible until a failure callback resets them;
            // loginSucceeded changes neither.
            new Thread(new LoginTask(email, encryptedPassword, _autoLogin)).start();
        }
    }

    @Override
    public void loginSucceeded() {
        // Credentials are saved only after a typed login; during auto-login the field holds the
        // placeholder text, which would otherwise be stored as the password.
        if (!_autoLogin) {
            NAndroidAppManager.getInstance().saveUsername(_txtEmail.getText().toString());
            NAndroidAppManager.getInstance().savePassword(_txtPassword.getText().toString());
        }
    }

    @Override
    public void loginFailed(int connectionStatus) {
        final int tConnectionStatus = connectionStatus;
        // Posted to the UI thread because it touches views: it hides the bar, shows the message
        // for the status code and unlocks the form.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _progressBar.setVisibility(View.INVISIBLE);
                displayLoginFailed(tConnectionStatus);
                udpateActivityView(false);
            }
        });
    }

    public void forgotPasswordReturned(boolean isValidMail) {
        final boolean finalIsValidMail = isValidMail;
        runOnUiThread(new Runnable() {
            public void run() {
                // A valid mail shows the loginInfoSetToEmail toast; otherwise a WebActivity opens
                // at the configured forgot-credentials URL. In both cases the form is unlocked.
                if (finalIsValidMail == true) {
                    displayLoginInfoSetToEMail();
                } else {
                    showAdskForgotPasswordPage();
                }
                udpateActivityView(false);
            }
        });
    }

    public void forgotPasswordFailed() {
        runOnUiThread(new Runnable() {
            public void run() {
                udpateActivityView(false);
            }
        });
    }

    public void autoLoginFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _progressBar.setVisibility(View.INVISIBLE);
                // -1 matches no known status, so the generic loginFailed message is shown.
                displayLoginFailed(-1);
                // Clearing the placeholder and dropping _autoLogin makes the next attempt encode
                // whatever the user types.
                if (_autoLogin) {
                    _txtPassword.setText("");
                    _autoLogin = false;
                }
                udpateActivityView(false);
            }
        });
    }

    /**
     * true marks a request as pending and makes all five form controls unclickable; false clears
     * the mark and makes them clickable again.
     */
    public void udpateActivityView(boolean logginIn) {
        _requestPending = logginIn;
        setElementClickable(_txtEmail, !logginIn);
        setElementClickable(_txtPassword, !logginIn);
        setElementClickable(_lblLogin, !logginIn);
        setElementClickable(_lblForgotPassword, !logginIn);
        setElementClickable(_lblCreateAccount, !logginIn);
    }

    private void displayLoginFailed(int connectionStatus) {
        switch (connectionStatus) {
        case VT_CONNECT_FAILED_ALREADY_CONNECTED:
            Toast.makeText(this, AndroidPlatformServices.localize("userAlreadyLoggedIn"), Toast.LENGTH_LONG).show();
            break;

        case VT_CONNECT_FAILED_EMAIL_REGISTERED:
            Toast.makeText(this, AndroidPlatformServices.localize("emailAlreadyRegistered"), Toast.LENGTH_LONG).show();
            break;

        case VT_CONNECT_FAILED_INVALID_USER:
        case VT_CONNECT_FAILED_NOT_AUTHENTICATED:
            Toast.makeText(this, AndroidPlatformServices.localize("invalidUsernameOrPassword"), Toast.LENGTH_LONG).show();
            break;

        default:
            Toast.makeText(this, AndroidPlatformServices.localize("loginFailed"), Toast.LENGTH_LONG).show();
        }
    }

    private void showCreateAccount() {
        // Reports a "Login" event with Action set to CreateAccount through FlurryAgent before
        // navigating.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Action", "CreateAccount");
        FlurryAgent.onEvent("Login", map);
        Intent intent;

        // Large screens get CreateAccountActivity with TEXTBOXES_FADE_IN in the animation extra
        // and no window animation; small screens get the portrait variant.
        if (NAndroidAppManager.getInstance().isLargeScreen()) {
            intent = new Intent(this, CreateAccountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Specify the animation
            intent.putExtra("animation", TEXTBOXES_FADE_IN);
        } else {
            intent = new Intent(this, CreateAccountPortraitActivity.class);
        }
        NAndroidAppManager.getInstance().startActivity(intent, false);
    }

    private void showAdskForgotPasswordPage() {
        Intent forgotPasswordIntent = new Intent(this, WebActivity.class);

        String forgotPasswordUrl = AndroidConfiguration.getAdskForgotCredentialsUrl();
        forgotPasswordIntent.putExtra(WebActivity.URL_EXTRA, forgotPasswordUrl);
        NAndroidAppManager.getInstance().startActivity(forgotPasswordIntent, false);
    }

    private void displayLoginInfoSetToEMail() {
        Toast.makeText(this, AndroidPlatformServices.localize("loginInfoSetToEmail"), Toast.LENGTH_LONG).show();
    }
}
