/*
 * Dialog fragment that hosts a find page in a browser window created inside its container layout.
 * onViewCreated reads the find options and text from the arguments, builds the page URL with the
 * activity's locale tag, and creates the window. The window handle lives in the static
 * FindStitchHandler.parentWindowHandle, and dismiss destroys that window and clears the field.
 * Because the handle is a single static field, only the most recent window is tracked.
 */
package stitch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocadws.R;

import app.viewbinding.FragmentViewBindingKt;

import imp.android.BrowserWindowHandle;
import imp.android.WebViewInterface;

import app.ui.binding.FragmentStitchContainerBinding;

import app.stitch.FindStitchHandler;

import app.lifecycle.EvaluationStore;

import ui.dialog.RebuildDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FindStitchFragment extends RebuildDialogFragment {
    public static final FindStitchCompanion Companion = new FindStitchCompanion();
    /**
     * Property metadata that the binding delegate receives in getValue when onViewCreated reads
     * the container.
     */
    public static final xo.e_2[] delegates = {new qo.p_2(FindStitchFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/FragmentStitchContainerBinding;")};
    public final EvaluationStore binding = FragmentViewBindingKt.viewBinding(this, BindStitchContainer.instance);

    public FindStitchFragment() {
        super(false, true);
    }

    @Override
    public final void dismiss() {
        // The window is destroyed before super.dismiss and the field is set to null, so a second
        // dismiss finds no handle and skips the destroy.
        BrowserWindowHandle browserWindowHandle = FindStitchHandler.parentWindowHandle;
        if (browserWindowHandle != null) {
            WebViewInterface.INSTANCE.destroyBrowserWindow(browserWindowHandle);
            FindStitchHandler.parentWindowHandle = null;
        }
        super.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_stitch_container, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws if no arguments bundle was set, while a missing key just yields
        // null for that string.
        String optionsJson = requireArguments().getString("FIND_WHERE_OPTION_KEY");
        String text = requireArguments().getString("FIND_TEXT_KEY");
        BrowserWindowHandle findWindow = FindStitchHandler.findWindowHandle;
        ConstraintLayout content = ((FragmentStitchContainerBinding) this.binding.getValue(this, delegates[0])).container;
        Intrinsics.checkNotNullExpressionValue(content, "container");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The URL gets the locale tag, the options JSON, the search text and the fixed "Options"
        // value.
        String url = FindStitchHandler.buildUrl(locale.LocaleUtils.getLocaleTag(activity, true), optionsJson, text, "Options");
        // The handle is stored in a static field so that destroyBrowser can tear the window down.
        // Calling onViewCreated again destroys the previous window before replacing its handle.
        BrowserWindowHandle previousWindow = FindStitchHandler.parentWindowHandle;
        if (previousWindow != null) {
            WebViewInterface.INSTANCE.destroyBrowserWindow(previousWindow);
        }
        // The window is created with the container as its parent view and 0L as the last argument.
        FindStitchHandler.parentWindowHandle = WebViewInterface.INSTANCE.createBrowserWindow(content, url, 0L);
    }
}
