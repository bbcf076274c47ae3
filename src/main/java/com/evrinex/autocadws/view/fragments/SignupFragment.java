/*
 * Drives a sign-up form with five text fields, live per-field validation and a register-then-login
 * flow. Each field has a text watcher that re-validates on every edit and a focus listener that
 * re-validates when focus leaves. Both write shared boolean flags such as emailValid, and
 * updateSignupButton folds those flags through isFormValid into the sign-up button's opacity. The
 * password eye toggle decides whether the repeat field takes part in validation at all.
 * Submitting, from the button or the keyboard's done action on the repeat field, checks the
 * network and the flags, calls AccountService.register, then logs in with the same credentials and
 * reports each outcome to the host's SignupListener and to analytics.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.callbacks.SignupListener;
import com.evrinex.autocadws.components.analytics.AnalyticsEvents;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.util.Utils;
import com.evrinex.autocadws.utils.AlertDialogs;
import com.evrinex.autocadws.view.activities.WebViewActivity;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.touch.DrawableTouchListener;
import com.evrinex.sdk.AccountService;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.controller.validation.PasswordValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * Form state lives in the *Valid flags (the input is acceptable) and the *ErrorShown flags (an
 * error text has been expanded), all written by the listeners set up in onViewCreated. Views are
 * looked up there, so every view field below is null until then.
 */
public class SignupFragment extends BaseFragment {

    EditText emailEdit;
    EditText firstNameEdit;
    EditText lastNameEdit;
    EditText passwordEdit;
    EditText repeatPasswordEdit;
    TextView signupInfoText;
    ImageButton signupInfoButton;
    public Button signupButton;
    /**
     * Stays 0 until the button's first global layout, then holds its y position plus 2 pixels.
     */
    public float signupButtonY;

    /**
     * All start false, so isFormValid stays false until every field has been edited or left with
     * acceptable input.
     */
    boolean emailValid = false;
    boolean firstNameValid = false;
    boolean lastNameValid = false;
    boolean passwordValid = false;
    boolean repeatPasswordValid = false;
    /**
     * Set when an error text is expanded and cleared when it is collapsed, so the focus handlers
     * collapse only what is open.
     */
    boolean emailErrorShown = false;
    boolean passwordErrorShown = false;
    boolean firstNameErrorShown = false;
    boolean lastNameErrorShown = false;
    boolean repeatPasswordErrorShown = false;
    /**
     * Toggled by the info button and kept apart from passwordErrorShown, which covers the same
     * text view when it holds a password error.
     */
    boolean signupInfoExpanded = false;
    /**
     * True while the password is masked; only then is the repeat field compared with the password.
     */
    boolean passwordHidden = true;
    /**
     * Shared by both name fields: the last-name handlers put their message into this same view.
     * That is why each name handler checks the other field's ErrorShown flag before expanding or
     * collapsing it.
     */
    TextView firstNameErrorText;
    TextView repeatPasswordErrorText;
    TextView emailErrorText;
    /**
     * Each is shown while its field has text and focus; its click listener is attached again on
     * every edit and removed when the field becomes empty.
     */
    ImageButton emailClearButton, firstNameClearButton, lastNameClearButton, passwordClearButton, repeatPasswordClearButton;

    private TextView termsOfUseView;

    /**
     * Null unless the host activity implements SignupListener; the submit flow calls it without a
     * null check, so the host must implement it for signup to work.
     */
    SignupListener listener;

    @Override
    public final int getLayoutId() {
        // This layout must contain every view id looked up in onViewCreated; a missing id leaves a
        // null field and the first call on it fails.
        return R.layout.fragment_signup;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Set here from the attaching activity, which happens before onViewCreated wires the
        // submit handlers that use it.
        if (activity instanceof SignupListener)
            listener = (SignupListener) activity;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up once here; the anonymous listeners below read these fields instead
        // of capturing locals.
        emailEdit = (EditText) getView().findViewById(R.id.signup_email);
        firstNameEdit = (EditText) getView().findViewById(R.id.signup_first_name);
        lastNameEdit = (EditText) getView().findViewById(R.id.signup_last_name);
        passwordEdit = (EditText) getView().findViewById(R.id.signup_password_edittext);
        // Both password fields keep the default typeface; the eye toggle sets it again after
        // masking is restored.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        repeatPasswordEdit = (EditText) getView().findViewById(R.id.signup_repeat_password);
        repeatPasswordEdit.setTypeface(Typeface.DEFAULT);
        signupInfoButton = (ImageButton) getView().findViewById(R.id.signup_signup_info_icon);
        termsOfUseView = (TextView) getView().findViewById(R.id.signup_terms_of_use);
        signupButton = (Button) getView().findViewById(R.id.signup_signup_button);
        // getY is only meaningful after layout, so the position is read in the first global layout
        // callback.
        signupButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the value is captured once; later layout passes do not
                // overwrite it.
                signupButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Example: a button laid out at y = 480 gives signupButtonY = 482.
                signupButtonY = signupButton.getY() + 2;
            }
        });

        emailErrorText = (TextView) getView().findViewById(R.id.signup_email_expand_text);
        firstNameErrorText = (TextView) getView().findViewById(R.id.signup_first_name_expand_text);
        signupInfoText = (TextView) getView().findViewById(R.id.signup_signup_info_expand_text);
        repeatPasswordErrorText = (TextView) getView().findViewById(R.id.signup_repeat_password_expand_text);
        emailClearButton = (ImageButton) getView().findViewById(R.id.email_clear);
        firstNameClearButton = (ImageButton) getView().findViewById(R.id.first_name_clear);
        lastNameClearButton = (ImageButton) getView().findViewById(R.id.last_name_clear);
        passwordClearButton = (ImageButton) getView().findViewById(R.id.password_clear);
        repeatPasswordClearButton = (ImageButton) getView().findViewById(R.id.repeat_password_clear);

        // Re-validates on every keystroke but only updates the flag, the button opacity and the
        // clear button; the error styling waits for focus loss.
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Valid means the text matches the platform email pattern and has at most 256
                // characters. A 256-character address that matches passes; a matching
                // 257-character one is rejected.
                if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    emailValid = false;
                }
                else if (emailEdit.getText().length() > 256) {
                    emailValid = false;
                }
                else {
                    emailValid = true;
                }

                // Runs on every edit, so the button's opacity follows the flag at once.
                updateSignupButton();
                // While text remains, a fresh click listener replaces the previous one; the empty
                // branch detaches it.
                if (s.length() > 0) {
                    emailClearButton.setVisibility(View.VISIBLE);
                    emailClearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting empty text fires this watcher again with an empty string,
                            // which marks the email invalid, hides this button and removes its
                            // listener.
                            emailEdit.setText("");
                            if (emailEdit.equals(passwordEdit)) {
                                if (passwordHidden)
                                    emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                                else
                                    emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                            } else {
                                // Clearing also drops the right-hand validation icon, so the clear
                                // button's right margin, which made room for that icon, goes back
                                // to zero.
                                emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                resetClearButtonMargin(emailClearButton);
                            }
                        }
                    });
                } else {
                    if (!emailValid && !emailEdit.equals(passwordEdit))
                        resetClearButtonMargin(emailClearButton);
                    emailClearButton.setVisibility(View.GONE);
                    emailClearButton.setOnClickListener(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus gain hides any error so the user can edit without it; focus loss re-validates and
        // shows the error or the validation icon.
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The error comes back on focus loss if the address is still invalid.
                    if (emailErrorShown) {
                        AnimationUtils.collapse(emailErrorText, 350L, null);
                        emailErrorShown = false;
                    }

                    if (emailEdit.getText().length() > 0) {
                        // A valid address still carries the validation icon set on focus loss, so
                        // the clear button gets a 25-unit right margin, converted by Utils.dpToPx,
                        // to sit beside it. Without the icon the margin is zero.
                        if (emailValid) {
                            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) emailClearButton.getLayoutParams();
                            params.setMargins(0, 0, Utils.dpToPx(getActivity(), 25), 0);
                            emailClearButton.setLayoutParams(params);
                        } else {
                            resetClearButtonMargin(emailClearButton);
                        }

                        emailClearButton.setVisibility(View.VISIBLE);
                    }

                    emailEdit.setTextColor(getActivity().getResources().getColor(R.color.c2));
                } else {
                    // Same rule as the watcher, run again from the field's own text when focus
                    // leaves.
                    if (!Patterns.EMAIL_ADDRESS.matcher(((EditText)v).getText().toString()).matches()) {
                        emailValid = false;
                    }
                    else if (emailEdit.getText().length() > 256) {
                        emailValid = false;
                    }
                    else {
                        emailValid = true;
                    }

                    emailClearButton.setVisibility(View.GONE);
                    // Invalid input expands the error text, turns the underline red and removes
                    // the icon. Valid input shows the icon, restores the normal underline and
                    // collapses any open error.
                    if (!emailValid) {
                        AnimationUtils.expand(emailErrorText, 350L, null);

                        emailEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                        emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        emailErrorShown = true;
                    } else {
                        emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signup_validation, 0);

                        emailEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        if (emailErrorShown) {
                            AnimationUtils.collapse(emailErrorText, 350L, null);
                            emailErrorShown = false;
                        }
                    }
                }
            }
        });

        emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Next on the keyboard moves to the first name; other actions return false and
                // keep their default behavior.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    firstNameEdit.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        // Unlike the email watcher, this one also applies error styling while the user types.
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insertions, replacements and deletions all re-run validation, so firstNameValid
                // and the error state follow the current text.
                if (count > 0 || before > 0) {
                    // The order matters: TextUtils.isDigitsOnly returns true for an empty string,
                    // so the emptiness test must come first or an empty name would get the digits
                    // message. Empty text only turns the underline red and shows no message.
                    if(TextUtils.isEmpty(firstNameEdit.getText().toString())){
                        firstNameValid = false;
                        firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);

                    }
                    else if(TextUtils.isDigitsOnly(firstNameEdit.getText().toString())){
                        // Digits only, such as "123", is rejected; "Ann3" passes because one
                        // non-digit character makes isDigitsOnly false.
                        firstNameValid = false;
                        // If the last-name message already holds the shared error view open, only
                        // its text is replaced with the first-name message and the view is not
                        // expanded a second time.
                        if(lastNameErrorShown){
                            firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidFirstName));
                            firstNameErrorShown = true;

                        }
                        else{
                            firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidFirstName));
                            AnimationUtils.expand(firstNameErrorText, 350L, null);
                            firstNameErrorShown = true;
                        }
                    }
                    else {
                        // Any other non-empty text is accepted, and the shared error view is
                        // collapsed whatever message it holds.
                        firstNameEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        firstNameErrorShown = false;
                        firstNameValid = true;
                        AnimationUtils.collapse(firstNameErrorText, 350L, null);
                    }

                    updateSignupButton();

                    if (s.length() > 0) {
                        firstNameClearButton.setVisibility(View.VISIBLE);
                        firstNameClearButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Emptying the field fires the watcher again, which marks the name
                                // invalid, hides this button and detaches its listener.
                                firstNameEdit.setText("");
                                if (firstNameEdit.equals(passwordEdit)) {
                                    if (passwordHidden)
                                        firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                                    else
                                        firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);

                                } else {
                                    firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    resetClearButtonMargin(firstNameClearButton);
                                }
                            }
                        });
                    } else {
                        if (!firstNameValid && !firstNameEdit.equals(passwordEdit))
                            resetClearButtonMargin(firstNameClearButton);
                        firstNameClearButton.setVisibility(View.GONE);
                        firstNameClearButton.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Re-validates on focus loss and keeps the single name validation icon on the last-name
        // field in step with both flags.
        firstNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (firstNameEdit.getText().length() > 0) {
                        firstNameClearButton.setVisibility(View.VISIBLE);
                    }
                    // On focus the shared view is collapsed only when it carries the first-name
                    // message alone; if a last-name error is open it stays visible. The flag is
                    // left set, so focus loss re-runs validation.
                    if(firstNameErrorShown && !lastNameErrorShown)
                        AnimationUtils.collapse(firstNameErrorText, 350L, null);

                    firstNameEdit.setTextColor(getActivity().getResources().getColor(R.color.c2));
                } else {
                    firstNameClearButton.setVisibility(View.GONE);
                    // Same three-way check as the watcher, run from the final text when focus
                    // leaves.
                    if(TextUtils.isEmpty(firstNameEdit.getText().toString())){
                        firstNameValid = false;
                        firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);

                    }else if(TextUtils.isDigitsOnly(firstNameEdit.getText().toString())){
                        firstNameValid = false;
                        if(lastNameErrorShown){
                            firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidFirstName));
                            firstNameErrorShown = true;

                        }else{
                            firstNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidFirstName));
                            AnimationUtils.expand(firstNameErrorText, 350L, null);
                            firstNameErrorShown = true;
                        }
                    }
                    else{
                        firstNameEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        firstNameErrorShown = false;
                        firstNameValid = true;
                        AnimationUtils.collapse(firstNameErrorText, 350L, null);
                    }
                    // One validation icon marks the pair of name fields and sits on the last-name
                    // field; it appears only when both names are valid. Both name focus handlers
                    // update it.
                    if (firstNameValid && lastNameValid)
                        lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signup_validation, 0);
                    else lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        // Mirrors the first-name watcher with the roles of the two fields swapped.
        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insertions, replacements and deletions all re-run validation, so lastNameValid
                // and the error state follow the current text.
                if (count > 0 || before > 0) {
                    if(TextUtils.isEmpty(lastNameEdit.getText().toString())){
                        lastNameValid = false;
                        lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);

                    }
                    else if(TextUtils.isDigitsOnly(lastNameEdit.getText().toString())){
                        lastNameValid = false;
                        // Writes the last-name message into the shared firstNameErrorText,
                        // expanding it only if the first-name error is not already holding it
                        // open.
                        if(firstNameErrorShown){
                            lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidLastName));
                            lastNameErrorShown = true;

                        }
                        else{
                            lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidLastName));
                            AnimationUtils.expand(firstNameErrorText, 350L, null);
                            lastNameErrorShown = true;
                        }
                        lastNameValid = false;
                    }
                    else { lastNameEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                            // Accepted text collapses the shared view whichever message it holds.
                            lastNameValid = true;
                            lastNameErrorShown = false;
                            AnimationUtils.collapse(firstNameErrorText, 350L, null);
                    }
                    updateSignupButton();
                    if (s.length() > 0) {
                        lastNameClearButton.setVisibility(View.VISIBLE);
                        lastNameClearButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lastNameEdit.setText("");
                                if (lastNameEdit.equals(passwordEdit)) {
                                    if (passwordHidden)
                                        lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                                    else
                                        lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                                } else {
                                    lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    resetClearButtonMargin(lastNameClearButton);
                                }
                            }
                        });
                    } else {
                        // Emptying the field drops the pair icon's spacing when the name is not
                        // valid.
                        if (!lastNameValid && !lastNameEdit.equals(passwordEdit))
                            resetClearButtonMargin(lastNameClearButton);
                        lastNameClearButton.setVisibility(View.GONE);
                        lastNameClearButton.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern as the first name, but the clear-button margin depends on both names being
        // valid, since the pair icon needs both.
        lastNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (lastNameEdit.getText().length() > 0) {
                        // The clear button moves 25 units left only when the pair icon from focus
                        // loss is present, which requires both names to be valid.
                        if (lastNameValid && firstNameValid) {
                            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) lastNameClearButton.getLayoutParams();
                            params.setMargins(0, 0, Utils.dpToPx(getActivity(), 25), 0);
                            lastNameClearButton.setLayoutParams(params);
                        } else {
                            resetClearButtonMargin(lastNameClearButton);
                        }

                        lastNameClearButton.setVisibility(View.VISIBLE);
                    }
                // Collapses the shared view on focus only when the last-name message is the only
                // error open.
                if (lastNameErrorShown && !firstNameErrorShown)
                        AnimationUtils.collapse(firstNameErrorText, 350L, null);

                    lastNameEdit.setTextColor(getActivity().getResources().getColor(R.color.c2));
                } else {
                    lastNameClearButton.setVisibility(View.GONE);
                    // Same three-way check as the last-name watcher, run when focus leaves.
                    if(TextUtils.isEmpty(lastNameEdit.getText().toString())){
                        lastNameValid = false;
                        lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);

                    }
                    else if(TextUtils.isDigitsOnly(lastNameEdit.getText().toString())){
                        lastNameValid = false;
                        if(firstNameErrorShown){
                            lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidLastName));
                            lastNameErrorShown = true;

                        }
                        else{
                            lastNameEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                            firstNameErrorText.setText(getString(R.string.textHintValidLastName));
                            AnimationUtils.expand(firstNameErrorText, 350L, null);
                            lastNameErrorShown = true;
                        }
                        lastNameValid = false;
                    }
                    else { lastNameEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        lastNameValid = true;
                        lastNameErrorShown = false;
                        AnimationUtils.collapse(firstNameErrorText, 350L, null);
                    }
                    // Refreshes the pair icon from both flags, matching the first-name focus
                    // handler.
                    if (firstNameValid && lastNameValid)
                        lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signup_validation, 0);
                    else lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        // Validates the password on every edit and keeps the repeat flag in step while the
        // password is masked.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Validity comes from PasswordValidator.isValid on the whole current text, and the
                // eye icon switches to the non-active variant that matches passwordHidden. An
                // invalid password only loads the length hint into signupInfoText and sets
                // passwordErrorShown; the text is expanded on focus loss.
                if (PasswordValidator.isValid(passwordEdit.getText().toString())) {
                    if (passwordHidden)
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_non_active, 0);
                    else passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_non_active, 0);
                    passwordValid = true;
                    passwordErrorShown = false;
                } else {
                    signupInfoText.setText(getString(R.string.textHintPasswordLength));
                    passwordValid = false;
                    passwordErrorShown = true;
                }

                // While masked, the repeat flag is compared again against the new password, so
                // changing "abc1234" to "abc12345" after a matching repeat makes the form invalid.
                // While visible, repeatPasswordValid keeps the true set by the eye toggle.
                if (passwordHidden)
                    repeatPasswordValid = repeatPasswordEdit.getText().toString().equals(s.toString());
                updateSignupButton();
                if (s.length() > 0) {
                    passwordClearButton.setVisibility(View.VISIBLE);
                    // The clear click puts back the active eye icon that matches passwordHidden,
                    // and the empty text fires this watcher again to hide the button.
                    passwordClearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            passwordEdit.setText("");

                            if (passwordEdit.equals(passwordEdit)) {
                                if (passwordHidden)
                                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                                else
                                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                            } else {
                                passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                resetClearButtonMargin(passwordClearButton);
                            }
                        }
                    });
                } else {
                    if (!passwordValid && !passwordEdit.equals(passwordEdit))
                        resetClearButtonMargin(passwordClearButton);
                    passwordClearButton.setVisibility(View.GONE);
                    passwordClearButton.setOnClickListener(null);
                }

            }
        });

        // Focus switches the eye and info button between active and non-active looks; focus loss
        // also re-validates and shows the length hint or the validation mark.
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (passwordEdit.getText().length() > 0)
                        passwordClearButton.setVisibility(View.VISIBLE);

                    // An open password error is collapsed on focus; the hint text is restored and
                    // the flag cleared only when the collapse animation ends.
                    if (passwordErrorShown) {
                        AnimationUtils.collapse(signupInfoText, 350L, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                signupInfoText.setText(getString(R.string.textHintPasswordLength));
                                passwordErrorShown = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    // The info button is active and clickable only while the password field has
                    // focus; its click handler checks isClickable.
                    signupInfoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info));
                    signupInfoButton.setClickable(true);

                    if (passwordHidden)
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                    else
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                } else {
                    passwordClearButton.setVisibility(View.GONE);

                    // Focus loss switches to the non-active eye and turns off info clicks before
                    // re-validating.
                    if (passwordHidden)
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_non_active, 0);
                    else passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_non_active, 0);
                    signupInfoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info_non_active));
                    signupInfoButton.setClickable(false);

                    // Re-validates from the final text with the same rule as the watcher.
                    if (PasswordValidator.isValid(passwordEdit.getText().toString())) {
                        if (passwordHidden)
                            passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_non_active, 0);
                        else passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_non_active, 0);

                        passwordValid = true;
                        passwordErrorShown = false;
                    } else {
                        signupInfoText.setText(getString(R.string.textHintPasswordLength));
                        passwordValid = false;
                        passwordErrorShown = true;
                    }

                    // Invalid: red underline and the length hint expanded under the field. Valid:
                    // the info button shows the validation drawable and any open error collapses.
                    if (!passwordValid) {
                        passwordEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                        signupInfoButton.setBackgroundResource(R.drawable.login_info_non_active);
                        signupInfoButton.setEnabled(true);

                        AnimationUtils.expand(signupInfoText, 350L, null);

                        passwordErrorShown = true;
                    } else {
                        passwordEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);

                        signupInfoButton.setBackgroundResource(R.drawable.signup_validation);
                        signupInfoButton.setEnabled(true);
                        if (passwordErrorShown) {
                            AnimationUtils.collapse(signupInfoText, 350L, null);
                            passwordErrorShown = false;
                        }
                    }

                }
            }
        });

        // Tapping the eye icon toggles password visibility; a visible password needs no repetition.
        DrawableTouchListener passwordTouchListener = new DrawableTouchListener(passwordEdit) {
            @Override
            public boolean onDrawableClick() {

                // Showing the password removes the transformation, disables the repeat field and
                // fades it to half opacity over 250 ms. The repeat then counts as satisfied, and
                // any open repeat error view is collapsed.
                if (passwordHidden) {
                    passwordEdit.setTransformationMethod(null);
                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                    repeatPasswordEdit.setEnabled(false);
                    repeatPasswordEdit.animate().alpha(0.5f).setDuration(250L).start();
                    repeatPasswordValid = true;
                    passwordHidden = false;

                    // Only the view is collapsed here; repeatPasswordErrorShown is left unchanged
                    // and is read by the repeat focus handler later.
                    if (repeatPasswordErrorShown) {
                        AnimationUtils.collapse(repeatPasswordErrorText, 350L, null);
                        repeatPasswordEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                    }

                    updateSignupButton();
                }
                else {
                    // Masking again re-enables the repeat field and sets repeatPasswordValid false
                    // even if its text already matches. The form stays invalid until the repeat
                    // field or the password is edited and a watcher compares them again.
                    passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
                    passwordEdit.setTypeface(Typeface.DEFAULT);
                    passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                    repeatPasswordEdit.setEnabled(true);
                    repeatPasswordEdit.animate().alpha(1).setDuration(250L).start();
                    repeatPasswordValid = false;
                    passwordHidden = true;
                    updateSignupButton();
                }
                return true;
            }
        };
        passwordTouchListener.extraTouchArea = 40;
        passwordEdit.setOnTouchListener(passwordTouchListener);

        signupInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks count only while the button is clickable, which the password focus
                // handler turns on and off; otherwise a debug line is logged.
                if (signupInfoButton.isClickable()) {
                    if (signupInfoExpanded) {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info));
                        AnimationUtils.collapse(signupInfoText, 350L, null);
                        signupInfoExpanded = false;
                    } else {
                        // A valid password leaves nothing in the shared text to replace, so the
                        // hint is set before expanding; an invalid one already holds it.
                        if (passwordValid)
                            signupInfoText.setText(getString(R.string.textHintPasswordLength));

                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_info_active));
                        AnimationUtils.expand(signupInfoText, 350L, null);
                        signupInfoExpanded = true;
                    }
                } else {
                    Printer.d("Button is disabled");
                }

            }
        });

        // Compares the repeat with the password on every edit, but only while the password is
        // masked.
        repeatPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A mismatch counts only while masked; with the password visible, any repeat text,
                // even empty, is accepted. The comparison is exact and case-sensitive, so
                // "Secret1" against "secret1" fails.
                if (passwordHidden && !repeatPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())) {
                    repeatPasswordEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                    repeatPasswordValid = false;
                    repeatPasswordErrorShown = false;
                } else {
                    // The normal underline is restored only in masked mode; while visible, the
                    // disabled field's look is left as the toggle set it.
                    if (passwordHidden)
                        repeatPasswordEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                    repeatPasswordValid = true;
                }

                updateSignupButton();
                if (s.length() > 0) {
                    repeatPasswordClearButton.setVisibility(View.VISIBLE);
                    repeatPasswordClearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Emptying the field fires the watcher again, which hides this button
                            // and detaches its listener.
                            repeatPasswordEdit.setText("");
                            if (repeatPasswordEdit.equals(passwordEdit)) {
                                if (passwordHidden)
                                    repeatPasswordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_open_active, 0);
                                else
                                    repeatPasswordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_eye_closed_active, 0);
                            } else {
                                repeatPasswordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                resetClearButtonMargin(repeatPasswordClearButton);
                            }
                        }
                    });
                } else {
                    if (!repeatPasswordValid && !repeatPasswordEdit.equals(passwordEdit))
                        resetClearButtonMargin(repeatPasswordClearButton);
                    repeatPasswordClearButton.setVisibility(View.GONE);
                    repeatPasswordClearButton.setOnClickListener(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repeatPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (repeatPasswordEdit.getText().length() > 0) {
                        repeatPasswordClearButton.setVisibility(View.VISIBLE);
                    }
                    // Focus hides any open mismatch error so the user can retype.
                    if (repeatPasswordErrorShown) {
                        AnimationUtils.collapse(repeatPasswordErrorText, 350L, null);
                        repeatPasswordErrorShown = false;
                    }

                    repeatPasswordEdit.setTextColor(getActivity().getResources().getColor(R.color.c2));
                } else {

                    repeatPasswordClearButton.setVisibility(View.GONE);
                    // Same masked-only comparison as the watcher, run when focus leaves.
                    if (passwordHidden && !repeatPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())) {
                        repeatPasswordEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                        repeatPasswordValid = false;
                        repeatPasswordErrorShown = false;
                    } else {
                        if (passwordHidden)
                            repeatPasswordEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        repeatPasswordValid = true;
                    }

                    // The second step applies the result to the view: it expands the mismatch text
                    // and sets a red underline, or restores the normal underline and marks no
                    // error.
                    if (!repeatPasswordValid) {
                        AnimationUtils.expand(repeatPasswordErrorText, 350L, null);

                        repeatPasswordEdit.setBackgroundResource(R.drawable.edittext_underline_error);
                        repeatPasswordErrorShown = true;
                        repeatPasswordValid = false;
                    } else {
                        repeatPasswordEdit.setBackgroundResource(R.drawable.custom_edit_text_selector);
                        repeatPasswordErrorShown = false;
                        repeatPasswordValid = true;
                    }
                }
            }
        });

        termsOfUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link resource is a format string filled with the server_address resource;
                // the terms button's label is passed as the third argument.
                Intent intent = WebViewActivity.createIntent(getActivity(), getString(R.string.terms_of_use_link, getString(R.string.server_address)), getString(R.string.buttonTermsOfUse));
                startActivity(intent);
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before validation, so an offline tap shows the dialog
                // even when the form is incomplete.
                if (!AppUtils.isNetworkAvailable(getActivity())) {
                    new AlertDialogs.DialogBuilder().setTitle(getString(R.string.error_no_connection)).setMessage(getString(R.string.alertMessageCannotLoginInOffline)).show(getActivity());
                    return;
                }

                // An invalid form does nothing on tap, and the faded button is the only signal.
                // The button is never disabled, so this check is what stops submission.
                if (isFormValid()) {
                    // Called with the failure event id before the request, ahead of the matching
                    // trackEvent in onFailure.
                    AnalyticsTracker.timeEvent(getString(R.string.mixpanel_event_id_create_an_account_failed));
                    Utils.hideKeyboard(getActivity());
                    listener.onSignupStarted();
                    // Copied to finals so the later login uses exactly what was registered, even
                    // if the fields change in the meantime.
                    final String email = emailEdit.getText().toString();
                    final String password = passwordEdit.getText().toString();
                    AccountService.register(firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), password, email, new AccountService.RegisterCallback() {
                        @Override
                        public void onSuccess() {
                            // The callback can arrive after the fragment is detached; then nothing
                            // more happens, not even the login.
                            if (!isAdded())
                                return;
                            // Strings come from AnalyticsEvents.context rather than the fragment,
                            // since getString on a detached fragment throws IllegalStateException.
                            AnalyticsTracker.trackEvent(AnalyticsEvents.context.getString(R.string.mixpanel_event_id_create_an_account), null);
                            // Registration is followed by an automatic login with the same
                            // credentials; the login's outcome decides which listener method the
                            // host receives.
                            AccountService.login(email, password, new AccountService.LoginCallback() {
                                @Override
                                public void onSuccess() {
                                    AnalyticsTracker.identify(AccountService.getUserId());
                                    listener.onLoginSucceeded();
                                }
                                @Override
                                public void onFailure(int errorCode) {
                                    AnalyticsEvents.reportError(AnalyticsEvents.context.getString(R.string.mixpanel_login_error_106), false, false);
                                    listener.onLoginFailed(errorCode);
                                }
                            });
                        }
                        @Override
                        public void onFailure(int errorCode) {
                            String description;
                            // Code 3 and code 305 each pick their own description; any other code
                            // falls back to the generic unknown-error text.
                            switch (errorCode) {
                                case 3:
                                    description = AnalyticsEvents.context.getString(R.string.errorDescriptionRegisterFailEmailAlreadyExists);
                                    break;
                                case 305:
                                    description = AnalyticsEvents.context.getString(R.string.errorInvalidEmailCharactersError);
                                    break;
                                default:
                                    description = AnalyticsEvents.context.getString(R.string.errorDescriptionRegisterFailureUnknownError);
                                    break;
                            }
                            // Example: code 305 gives "305 - " followed by its description.
                            String errorDescription = String.format("%1$s - %2$s", errorCode, description);
                            String eventId = AnalyticsEvents.context.getString(R.string.mixpanel_event_id_create_an_account_failed);
                            Map<String, Object> properties = new HashMap<String, Object>();
                            properties.put(AnalyticsEvents.context.getString(R.string.mixpanel_key_create_an_account_error), errorDescription);
                            AnalyticsTracker.trackEvent(eventId, properties);
                            // Analytics are recorded even when detached; only the UI callback
                            // needs the fragment to be added.
                            if (isAdded())
                                listener.onSignupFailed(errorCode, description, email);
                        }
                    });
                }
            }
        });

        repeatPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done on the last field runs the same submit flow as the sign-up button; keep the
                // two copies in step when changing either.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Unlike the button handler, there is no early return here; the else-if keeps
                    // the offline dialog and the submit apart.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        new AlertDialogs.DialogBuilder().setTitle(getString(R.string.error_no_connection)).setMessage(getString(R.string.alertMessageCannotLoginInOffline)).show(getActivity());
                    } else if (isFormValid()) {
                        AnalyticsTracker.timeEvent(getString(R.string.mixpanel_event_id_create_an_account_failed));
                        Utils.hideKeyboard(getActivity());
                        listener.onSignupStarted();
                        final String email = emailEdit.getText().toString();
                        final String password = passwordEdit.getText().toString();
                        AccountService.register(firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), password, email, new AccountService.RegisterCallback() {
                            @Override
                            public void onSuccess() {
                                if (!isAdded())
                                    return;
                                AnalyticsTracker.trackEvent(AnalyticsEvents.context.getString(R.string.mixpanel_event_id_create_an_account), null);
                                AccountService.login(email, password, new AccountService.LoginCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AnalyticsTracker.identify(AccountService.getUserId());
                                        listener.onLoginSucceeded();
                                    }
                                    @Override
                                    public void onFailure(int errorCode) {
                                        AnalyticsEvents.reportError(AnalyticsEvents.context.getString(R.string.mixpanel_login_error_106), false, false);
                                        listener.onLoginFailed(errorCode);
                                    }
                                });
                            }
                            @Override
                            public void onFailure(int errorCode) {
                                String description;
                                switch (errorCode) {
                                    case 3:
                                        description = AnalyticsEvents.context.getString(R.string.errorDescriptionRegisterFailEmailAlreadyExists);
                                        break;
                                    case 305:
                                        description = AnalyticsEvents.context.getString(R.string.errorInvalidEmailCharactersError);
                                        break;
                                    default:
                                        description = AnalyticsEvents.context.getString(R.string.errorDescriptionRegisterFailureUnknownError);
                                        break;
                                }
                                String errorDescription = String.format("%1$s - %2$s", errorCode, description);
                                String eventId = AnalyticsEvents.context.getString(R.string.mixpanel_event_id_create_an_account_failed);
                                Map<String, Object> properties = new HashMap<String, Object>();
                                properties.put(AnalyticsEvents.context.getString(R.string.mixpanel_key_create_an_account_error), errorDescription);
                                AnalyticsTracker.trackEvent(eventId, properties);
                                if (isAdded())
                                    listener.onSignupFailed(errorCode, description, email);
                            }
                        });
                    }
                    // Done counts as handled in every case, offline or invalid included, so the
                    // keyboard's default done handling does not run.
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Fades the "Sign Up" button in or out depending on the form state.
     *
     * @return whether the form is valid
     */
    final boolean updateSignupButton() {
        boolean enabled;

        // Only the opacity changes, over 250 ms: 1 for a valid form, 0.5 otherwise. The button
        // stays enabled, and its click handler checks the form again.
        if (isFormValid()) {
            signupButton.animate().alpha(1).setDuration(250L).start();
            enabled = true;
        }
        else {
            signupButton.animate().alpha(0.5f).setDuration(250L).start();
            enabled = false;
        }

        return enabled;
    }

    final boolean isFormValid() {
        // Reads only the cached flags, not the fields' text, so the result is as current as the
        // last watcher, focus or toggle event. Four true flags with repeatPasswordValid false give
        // false.
        return emailValid && firstNameValid && lastNameValid && passwordValid && repeatPasswordValid;
    }

    /**
     * Resets the margins of a clear button.
     *
     * @param clearButton the button to reset
     */
    static void resetClearButtonMargin(ImageButton clearButton) {
        // Zero margins undo the 25-unit right margin set when a validation icon sits beside the
        // clear button; the layout params must be MarginLayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) clearButton.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        clearButton.setLayoutParams(params);
    }
}
