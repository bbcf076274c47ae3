/*
 * Handles values observed by LoginFragment, and kind picks the branch. Kind 0 takes a title string
 * and inflates the title ViewStub once, using the last-used-user layout for a non-empty string and
 * the plain title layout otherwise, then shows the card. Any other kind takes a Boolean: true
 * moves the MotionLayouts to their end state and false to their start state, and the progress bar
 * shows only for false. For true, OpenByDefaultDialogFragment is also shown when link handling is
 * not set up. Every branch throws if binding is null, so it must run only while the view exists.
 */
package app.signin;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.evrinex.autocadws.R;

import app.ui.binding.LoginBinding;
import app.ui.binding.SwitchableRootBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateHandler extends Lambda implements Function1 {
    /**
     * 0 handles a String, and any other value handles a Boolean.
     */
    public final int kind;

    public final LoginFragment fragment;

    public LoginStateHandler(final LoginFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        View view = null;
        switch (kind) {
            default: {
                final Boolean b = (Boolean) o;
                // A null value throws here, before any view changes.
                Intrinsics.checkNotNull(b);
                final boolean booleanValue = b;
                if (booleanValue) {
                    final LoginFragment loginFragment = this.fragment;
                    // With true, the dialog is shown before the transition whenever
                    // checkLinksOpenInApp() fails. A repeated true value creates and shows another
                    // one.
                    if (!loginFragment.checkLinksOpenInApp()) {
                        final OpenByDefaultDialogFragment openByDefaultDialogFragment = new OpenByDefaultDialogFragment();
                        openByDefaultDialogFragment.show(loginFragment.getChildFragmentManager(), "OpenByDefaultDialog");
                    }
                    final LoginBinding binding = loginFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((MotionLayout)binding.motionLayout).transitionToEnd();
                }
                else {
                    final LoginFragment loginFragment = this.fragment;
                    final LoginBinding binding2 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((MotionLayout)binding2.motionLayout).transitionToStart();
                }
                // In the visibility call below, 0 is View.VISIBLE and 8 is View.GONE, so the
                // progress bar shows only while the value is false.
                final LoginFragment loginFragment = this.fragment;
                final LoginBinding binding3 = loginFragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((ProgressBar)binding3.progressBar).setVisibility(!b.booleanValue() ? 0 : 8);
                final LoginBinding binding4 = loginFragment.binding;
                Intrinsics.checkNotNull(binding4);
                final MotionLayout motionLayout = (MotionLayout)binding4.optionalMotionLayout;
                // optionalMotionLayout may be null, and then only the main motionLayout
                // transitions.
                if (motionLayout != null) {
                    if (b.booleanValue()) {
                        motionLayout.transitionToEnd();
                        return ao.a0_2.a;
                    }
                    motionLayout.transitionToStart();
                }
                return ao.a0_2.a;
            }
            case 0: {
                final String s = (String) o;
                final LoginFragment loginFragment = this.fragment;
                try {
                    final LoginBinding binding5 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    // Inflation goes ahead only when the stub still has a parent, no layout
                    // resource is set yet and the fragment has a view; together these keep a
                    // second inflate() from throwing. An inflated ViewStub leaves its parent, so a
                    // value arriving after the first inflate finds a null parent and is only
                    // logged.
                    final boolean noLayoutResource = ((ViewStub)binding5.titleStub).getLayoutResource() == 0;
                    final boolean hasView = loginFragment.getView() != null;
                    final LoginBinding binding6 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    if (((ViewStub)binding6.titleStub).getParent() != null && noLayoutResource && hasView) {
                        Intrinsics.checkNotNull(s);
                        // A non-empty s selects login_last_used_user and then writes s into
                        // listener.payload. listener is set during inflate by an OnInflateListener
                        // such as ViewStubInflater kind 0, and the text step is skipped while it
                        // is null.
                        if (s.length() > 0) {
                            final LoginBinding binding7 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            ((ViewStub)binding7.titleStub).setLayoutResource(R.layout.login_last_used_user);
                            final LoginBinding binding8 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding8);
                            ((ViewStub)binding8.titleStub).inflate();
                            final SwitchableRootBinding listener = loginFragment.listener;
                            if (listener != null) {
                                ((TextView)listener.payload).setText((CharSequence)s);
                            }
                        }
                        else {
                            // An empty string falls back to login_title, which has no text to
                            // fill.
                            final LoginBinding binding9 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding9);
                            ((ViewStub)binding9.titleStub).setLayoutResource(R.layout.login_title);
                            final LoginBinding binding10 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding10);
                            ((ViewStub)binding10.titleStub).inflate();
                        }
                    }
                    else {
                        // No inflate happens here; the log line records whether the parent is null
                        // and the current layout resource id.
                        final av.a_2 logger = av.c_2.a;
                        final StringBuilder append = new StringBuilder("LoginFragment ViewStub not safe to inflate isParentNull?: ");
                        final LoginBinding binding11 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        final boolean parentNull = ((ViewStub)binding11.titleStub).getParent() == null;
                        final StringBuilder append2 = append.append(parentNull);
                        final StringBuilder append3 = append2.append(" layoutResource: ");
                        final LoginBinding binding12 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        logger.b(append3.append(((ViewStub)binding12.titleStub).getLayoutResource()).toString());
                    }
                }
                catch (ClassCastException ex) {
                    // A ClassCastException from the casts above is logged with the lifecycle state
                    // and whether the view is null, and the method then carries on.
                    final av.a_2 logger = av.c_2.a;
                    final StringBuilder append4 = new StringBuilder("LifecycleState: ");
                    final StringBuilder append5 = append4.append((Object)loginFragment.getLifecycle().getCurrentState()).append(" isView null?: ");
                    wu.e_2.m(logger, (Throwable)ex, append5.append(loginFragment.getView() == null).toString());
                }
                // This runs on every path, including the logged ones, so the card and the optional
                // MotionLayout become visible (0 is View.VISIBLE) even when no title was inflated.
                final LoginBinding binding13 = loginFragment.binding;
                Intrinsics.checkNotNull(binding13);
                ((CardView)binding13.cardView).setVisibility(0);
                final LoginBinding binding14 = loginFragment.binding;
                Intrinsics.checkNotNull(binding14);
                final MotionLayout motionLayout2 = (MotionLayout)binding14.optionalMotionLayout;
                if (motionLayout2 != null) {
                    view = (View)motionLayout2;
                }
                if (view != null) {
                    view.setVisibility(0);
                    return ao.a0_2.a;
                }
                return ao.a0_2.a;
            }
        }
    }
}
