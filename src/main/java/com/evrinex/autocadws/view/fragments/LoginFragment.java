/*
 * Runs the login screen. onAttach captures the host activity as a LoginListener, and onViewCreated
 * looks up the views and wires every handler. Text changes and focus loss on either field
 * recompute the shared formValid flag from both fields. They also fade the login button between
 * full and half opacity and show or hide each field's clear button. A login can start from the
 * button or from the keyboard's done action. Both paths check formValid and then the raw text,
 * hand the credentials to AuthService, and pass the result to the activity only while the fragment
 * is still added. SubscriptionTracker records each step.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.SubscriptionTracker;
import com.evrinex.autocadws.interfaces.LoginListener;
import com.evrinex.autocadws.util.Utils;
import com.evrinex.autocadws.view.activities.WebViewActivity;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.touch.DrawableTouchListener;
import com.evrinex.sdk.AuthService;
import com.evrinex.sdk.Printer.Printer;

public class LoginFragment extends Fragment {

    ImageButton infoIcon;
    public EditText emailEdit;
    EditText passwordEdit;
    public Button loginButton;
    Button forgotPasswordButton;
    TextView infoText;
    ImageButton emailClearButton;
    ImageButton passwordClearButton;
    LoginListener callback;
    /**
     * True while infoText is expanded; each tap on the info icon flips it.
     */
    boolean infoExpanded = false;
    boolean passwordHidden = true;
    public float savedAlpha;
    /**
     * Set when infoText is expanded. On the next tap, infoText is first collapsed and reset to the
     * hint text at five lines, and then the normal collapse runs.
     */
    boolean expandPending = false;
    /**
     * True only while both fields were non-empty at the last text change or focus loss. Both login
     * paths check it before submitting.
     */
    boolean formValid = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof LoginListener) {
            callback = (LoginListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup on events
        infoIcon = (ImageButton) (getView().findViewById(R.id.login_login_info_icon));
        infoIcon.setClickable(false);
        loginButton = (Button) (getView().findViewById(R.id.login_login_button));

        savedAlpha = -1;
        forgotPasswordButton = (Button) (getView().findViewById(R.id.login_forgot_password_text));
        infoText = (TextView) (getView().findViewById(R.id.login_login_info_expand_text));
        emailEdit = (EditText) (getView().findViewById(R.id.login_email_edittext));
        passwordEdit = (EditText) (getView().findViewById(R.id.login_password_edittext));
        // Sets the password field to the default typeface. The re-masking branch of the visibility
        // toggle sets it again after replacing the transformation method.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        emailClearButton = (ImageButton) (getView().findViewById(R.id.email_clear));
        passwordClearButton = (ImageButton) (getView().findViewById(R.id.password_clear));

        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {

                // A login attempt is tracked on every tap, but a submit is tracked only once the
                // form is valid.
                SubscriptionTracker.trackLoginAttempt();

                if (!formValid)
                    return;

                SubscriptionTracker.trackLoginSubmit();

                String email = emailEdit.getText().toString();
                String password = passwordEdit.getText().toString();

                // Rechecked against the current text, because formValid reflects only the last
                // text change or focus loss.
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                    Utils.hideKeyboard(getActivity());
                    callback.showProgress();

                    AuthService.login(email, password, new AuthService.LoginCallback() {

                        @Override
                        public final void onSuccess() {
                            // AuthService may answer after the fragment has been removed. In that
                            // case the result is dropped and the activity is not called.
                            if (LoginFragment.this.isAdded()) {
                                SubscriptionTracker.trackLoginSuccess();
                                callback.onLoginSuccess();
                            }
                        }

                        @Override
                        public final void onError(final int code) {
                            if (LoginFragment.this.isAdded()) {
                                // The string resource is formatted with the error code before it
                                // is sent with the tracked error.
                                SubscriptionTracker.trackLoginError(getString(R.string.mixpanel_login_error_104, code), false);
                                callback.onLoginError(code);
                            }
                        }
                    });
                }
            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                SubscriptionTracker.trackForgotPasswordTap();
                // Opens the forgot-password link from resources in WebViewActivity, titled with
                // the button's label.
                startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.forgot_password_link), getString(R.string.buttonForgotPassword)));
            }
        });

        // Besides toggling the clear button, this watcher recomputes formValid on every keystroke
        // in the email field.
        emailEdit.addTextChangedListener(createClearWatcher(emailEdit, emailClearButton));
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public final void onFocusChange(final View v, final boolean hasFocus) {
                // On gaining focus the text turns white, the info icon becomes active, and the
                // clear button shows if there is text.
                if (hasFocus) {
                    SubscriptionTracker.trackEmailFocus();
                    emailEdit.setTextColor(getActivity().getResources().getColor(R.color.cFFFFFF));
                    infoIcon.setBackgroundResource(R.drawable.login_info);

                    if (emailEdit.getText().length() > 0) {
                        emailClearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    infoIcon.setBackgroundResource(R.drawable.login_info_non_active);
                    emailClearButton.setVisibility(View.GONE);

                    // On losing focus the check is repeated. trackFormValid fires only when the
                    // form goes from invalid to valid, and the button fades to 1.0 or 0.5 over 250
                    // ms.
                    if (emailEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
                        if (!formValid) {
                            SubscriptionTracker.trackFormValid();
                        }
                        formValid = true;
                        loginButton.animate().alpha(1.0F).setDuration(250L).start();
                    } else {
                        loginButton.animate().alpha(0.5F).setDuration(250L).start();
                        formValid = false;
                    }
                }
            }
        });

        passwordEdit.addTextChangedListener(createClearWatcher(passwordEdit, passwordClearButton));
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public final void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    SubscriptionTracker.trackPasswordFocus();
                    // The eye icon follows passwordHidden: the open-eye drawable while masked and
                    // the closed-eye drawable while visible, in active or non-active form
                    // depending on focus.
                    if (passwordHidden) {
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                    } else {
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                    }
                    passwordEdit.setTextColor(getResources().getColor(R.color.cFFFFFF));

                    if (passwordEdit.getText().length() > 0) {
                        passwordClearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (passwordHidden) {
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_non_active, 0);
                    } else {
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_non_active, 0);
                    }

                    // Same validity update as on email focus loss, so leaving either field
                    // refreshes the button's state.
                    if (emailEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
                        if (!formValid) {
                            SubscriptionTracker.trackFormValid();
                        }
                        formValid = true;
                        loginButton.animate().alpha(1.0F).setDuration(250L).start();
                    } else {
                        loginButton.animate().alpha(0.5F).setDuration(250L).start();
                        formValid = false;
                    }
                    passwordClearButton.setVisibility(View.GONE);
                }
            }
        });

        passwordEdit.setOnTouchListener(new DrawableTouchListener(passwordEdit) {
            @Override
            public final boolean togglePasswordVisibility() {
                // This local copy shadows the field of the same name.
                final EditText passwordEdit = LoginFragment.this.passwordEdit;
                if (LoginFragment.this.passwordHidden) {
                    // A null transformation shows the text in plain characters; the other branch
                    // masks it again with a new PasswordTransformationMethod.
                    passwordEdit.setTransformationMethod(null);
                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                    LoginFragment.this.passwordHidden = false;
                } else {
                    passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                    passwordEdit.setTypeface(Typeface.DEFAULT);
                    LoginFragment.this.passwordHidden = true;
                }

                // Returns true on both branches.
                return true;
            }
        });

        passwordEdit.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // NEXT keeps focus on the password field. DONE runs the same submit steps as the
                // login button. Any other action returns false, so the editor's default handling
                // runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT: {
                        passwordEdit.requestFocus();
                        break;
                    }
                    case EditorInfo.IME_ACTION_DONE: {
                        // The keyboard is hidden before the validity check, so it closes even when
                        // nothing is submitted.
                        Utils.hideKeyboard(getActivity());

                        SubscriptionTracker.trackLoginAttempt();

                        // An invalid form leaves the switch early, but the method still returns
                        // true and consumes the action.
                        if (!formValid)
                            break;

                        SubscriptionTracker.trackLoginSubmit();

                        String email = emailEdit.getText().toString();
                        String password = passwordEdit.getText().toString();

                        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                            Utils.hideKeyboard(getActivity());
                            callback.showProgress();

                            AuthService.login(email, password, new AuthService.LoginCallback() {

                                @Override
                                public final void onSuccess() {
                                    if (LoginFragment.this.isAdded()) {
                                        SubscriptionTracker.trackLoginSuccess();
                                        callback.onLoginSuccess();
                                    }
                                }

                                @Override
                                public final void onError(final int code) {
                                    if (LoginFragment.this.isAdded()) {
                                        SubscriptionTracker.trackLoginError(getString(R.string.mixpanel_login_error_104, code), false);
                                        callback.onLoginError(code);
                                    }
                                }
                            });
                        }

                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });

        infoIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {

                // A collapse is always followed by setting infoText to GONE when its animation
                // ends, and an expand by setting it to VISIBLE.
                if (infoIcon.isClickable()) {
                    // Tap after an expand: this step collapses and resets infoText, and the
                    // infoExpanded branch below then collapses it again and hides it.
                    if (expandPending) {
                        AnimationUtils.collapse(infoText, 350L, null);
                        infoText.setText(getString(R.string.textAccountIdHint));
                        infoText.setLines(5);
                        expandPending = false;
                    }

                    if (infoExpanded) {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info));
                        AnimationUtils.collapse(infoText, 350L, new Animation.AnimationListener() {

                            @Override
                            public final void onAnimationStart(final Animation animation) {
                            }

                            @Override
                            public final void onAnimationRepeat(final Animation animation) {
                            }

                            @Override
                            public final void onAnimationEnd(final Animation animation) {
                                infoText.setVisibility(View.GONE);
                            }
                        });
                        infoExpanded = false;
                    } else {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info_active));
                        AnimationUtils.expand(infoText, 350L, new Animation.AnimationListener() {

                            @Override
                            public final void onAnimationStart(final Animation animation) {
                            }

                            @Override
                            public final void onAnimationRepeat(final Animation animation) {
                            }

                            @Override
                            public final void onAnimationEnd(final Animation animation) {
                                infoText.setVisibility(View.VISIBLE);
                            }
                        });
                        infoExpanded = true;
                        expandPending = true;
                    }
                } else {
                    // Reached only while infoIcon reports not clickable; the tap is then just
                    // logged.
                    Printer.d("Button is disabled");
                }

            }
        });
    }

    /**
     * Builds the watcher shared by both fields. Each keystroke recomputes formValid from both
     * fields, whichever one changed, and toggles only this field's clear button.
     */
    private TextWatcher createClearWatcher(final EditText field, final ImageButton clearButton) {
        return new TextWatcher() {

            @Override
            public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                // trackFormValid fires only on the change from invalid to valid, not on every
                // keystroke while both fields stay filled.
                if (emailEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
                    if (!formValid) {
                        SubscriptionTracker.trackFormValid();
                    }
                    formValid = true;
                    loginButton.animate().alpha(1.0F).setDuration(250).start();
                } else {
                    loginButton.animate().alpha(0.5F).setDuration(250).start();
                    formValid = false;
                }

                // While the field has text, the clear button is shown and empties the field when
                // tapped. That empty text runs this method again, which hides the button, removes
                // its listener and marks the form invalid.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    clearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(final View v) {
                            field.setText("");
                        }
                    });
                } else {
                    clearButton.setOnClickListener(null);
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public final void afterTextChanged(final Editable s) {
            }
        };
    }
}
