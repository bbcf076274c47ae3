/*
 * Callback for the contact-support web view fragment, choosing by index. 0 sizes the dialog window
 * when the device is not a tablet. 1 loads a non-empty URL into the web view. 2 shows or hides the
 * progress loader. Any other value shows a message in a snackbar on the fragment's root view. Each
 * branch returns Unit, which fits a Kotlin one-argument function.
 */
package app.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocadws.R;
import com.google.android.gms.internal.play_billing.j3_2;

import app.analytics.DateUtils2;
import app.cloud2.ViewConfig;
import app.utils.CommonUtils;
import app.device.DeviceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class ContactSupportFragmentObserver extends Lambda implements Function1 {

    public final int index;

    public final ContactSupportWebViewFragment fragment;

    public ContactSupportFragmentObserver(final ContactSupportWebViewFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        View header = null;
        Unit unit = Unit.INSTANCE;
        ContactSupportWebViewFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                ((Boolean) p0).getClass();
                AcadDMProviderErrorCodeCompanion companion = ContactSupportWebViewFragment.Companion;
                // getContext is null once the fragment is detached, so no resizing happens then.
                if (fragment.getContext() != null) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // When isTablet reports true, the window keeps its layout and background.
                    if (!DeviceUtils.isTablet(context)) {
                        Dialog dialog = fragment.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.contact_support_dialog_background));
                            }
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                // Width is always the fragment's maxWidth; only the height is
                                // derived.
                                int width = fragment.maxWidth;
                                FragmentActivity activity = fragment.getActivity();
                                int height;
                                if (activity != null) {
                                    // Height is capped by the visible display frame minus a margin
                                    int margin = (int) j3_2.f(1, 24);
                                    Rect rect = new Rect();
                                    // getWindowVisibleDisplayFrame gives the part of the window
                                    // not covered by system bars or the keyboard.
                                    DateUtils2.getContentView(activity).getWindowVisibleDisplayFrame(rect);
                                    int available = rect.height() - margin;
                                    int contentHeight = fragment.maxHeight;
                                    Dialog dialog2 = fragment.getDialog();
                                    if (dialog2 != null) {
                                        header = (ViewGroup) dialog2.findViewById(R.id.header);
                                    }
                                    // For example, a 1800-pixel frame with a 60-pixel margin
                                    // leaves 1740. A maxHeight of 1200 plus a 150-pixel header
                                    // gives 1350, so the height is 1350. On a 1200-pixel frame,
                                    // 1140 is smaller and wins.
                                    height = Integer.min(available,
                                            contentHeight + (header != null ? header.getHeight() : (int) j3_2.f(1, 0)));
                                } else {
                                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used when there
                                    // is no activity to measure against.
                                    height = -2;
                                }
                                window2.setLayout(width, height);
                            }
                        }
                    }
                }
                return unit;
            }
            case 1: {
                String url = (String) p0;
                // Null or empty URLs are skipped, so nothing loads until a real URL arrives.
                if (url != null && url.length() != 0) {
                    AcadDMProviderErrorCodeCompanion companion = ContactSupportWebViewFragment.Companion;
                    fragment.getViewBinding().webView.loadUrl(url);
                }
                return unit;
            }
            case 2: {
                Boolean loading = (Boolean) p0;
                // A null flag throws here instead of being treated as false.
                Intrinsics.checkNotNull(loading);
                if (loading) {
                    AcadDMProviderErrorCodeCompanion companion = ContactSupportWebViewFragment.Companion;
                    fragment.getViewBinding().progressBar.showLoader();
                } else {
                    AcadDMProviderErrorCodeCompanion companion2 = ContactSupportWebViewFragment.Companion;
                    fragment.getViewBinding().progressBar.hideLoader();
                }
                return unit;
            }
            default: {
                ViewConfig it = (ViewConfig) p0;
                // A null message throws before the view is looked up. requireView then throws if
                // the fragment has no view.
                Intrinsics.checkNotNullParameter(it, "message");
                View root = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(root, "requireView(...)");
                CommonUtils.showSnackbarWithTimeout(root, it, null, 6);
                return unit;
            }
        }
    }

}
