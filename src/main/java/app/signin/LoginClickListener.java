/*
 * Dispatches clicks on the sign-in screen by kind. Kind 0 logs a troubleshooting click and asks
 * the view model to navigate to a help URL. Kind 1 and every other kind start sign-in only when
 * checkLinksOpenInApp() holds, and otherwise show OpenByDefaultDialogFragment instead. The two
 * sign-in kinds differ only in the flag passed to startSignIn.
 */
package app.signin;

import android.view.View;

import com.evrinex.autocadws.R;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.cloud2.UrlAction;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public LoginClickListener(final LoginFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final LoginFragment loginFragment = this.fragment;
                final SignInViewModel viewModel = loginFragment.getViewModel();
                final AnalyticsReporter analyticsManager = viewModel.analyticsManager;
                analyticsManager.getClass();
                // The event is tagged with Source set to Sign In Page. The getClass() call just
                // before makes a null reporter fail with NullPointerException at that point.
                AnalyticsReporter.reportSystemEvent(analyticsManager, R.string.sign_in_troubleshooting_learn_more_button_click, bo.c0_2.E(new ao.j("Source", "Sign In Page")));
                // Navigation goes through a ValueFlagEvent posted to getNavigationEvents(), which
                // wraps a UrlAction holding the browser_error_article string.
                viewModel.getNavigationEvents().setValue(new ValueFlagEvent(new UrlAction(viewModel.getContext().getString(R.string.browser_error_article))));
                return;
            }
            case 1: {
                final LoginFragment loginFragment = this.fragment;
                // Kind 1 passes false to startSignIn, while the default branch below passes true.
                if (loginFragment.checkLinksOpenInApp()) {
                    loginFragment.getViewModel().startSignIn(false);
                    return;
                }
                else {
                    final OpenByDefaultDialogFragment openByDefaultDialogFragment = new OpenByDefaultDialogFragment();

                    // The child fragment manager ties the dialog to this fragment. The tag
                    // OpenByDefaultDialog is the same one LoginStateHandler uses.
                    openByDefaultDialogFragment.show(loginFragment.getChildFragmentManager(), "OpenByDefaultDialog");
                    return;
                }
            }
            default: {
                final LoginFragment loginFragment = this.fragment;
                if (loginFragment.checkLinksOpenInApp()) {
                    loginFragment.getViewModel().startSignIn(true);
                    return;
                }
                else {
                    final OpenByDefaultDialogFragment openByDefaultDialogFragment = new OpenByDefaultDialogFragment();

                    openByDefaultDialogFragment.show(loginFragment.getChildFragmentManager(), "OpenByDefaultDialog");
                    return;
                }
            }
        }
    }
}
