/*
 * Binds an inflated contact-support layout to its binding class. It looks up the close button,
 * container, header, loader and web view by id, in that order. It builds the binding from the
 * root, close button, loader and web view. If any lookup fails it throws a NullPointerException
 * naming the first missing id's resource name. BINDING_FACTORY is the shared instance.
 */
package app.ui.support;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.ContentLoader;

import com.evrinex.autocadws.databinding.ContactSupportWebViewFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportWebViewBindingFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * The owner class, name and signature describe the bind(View) method that this reference
     * stands for, as Kotlin function references record them.
     */
    public static final ContactSupportWebViewBindingFactory BINDING_FACTORY = new ContactSupportWebViewBindingFactory(1, ContactSupportWebViewFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/ContactSupportWebViewFragmentBinding;", 0);

    public ContactSupportWebViewBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View p0View = (View) o;
        Intrinsics.checkNotNullParameter(p0View, "p0");
        // Tracks the view id that is reported when a lookup fails
        int missingId = R.id.closeBtn;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(p0View, R.id.closeBtn);
        if (closeButton != null) {
            // The root is cast to ConstraintLayout, so the view passed in must be that layout's
            // root; any other type throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) p0View;
            missingId = R.id.container;
            // Container and header are only checked to be present; neither is passed to the
            // binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(p0View, R.id.container) != null) {
                missingId = R.id.header;
                if ((ConstraintLayout) ViewBindings.findChildViewById(p0View, R.id.header) != null) {
                    missingId = R.id.loader;
                    ContentLoader loader = (ContentLoader) ViewBindings.findChildViewById(p0View, R.id.loader);
                    if (loader != null) {
                        missingId = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(p0View, R.id.webView);
                        if (webView != null) {
                            return new ContactSupportWebViewFragmentBinding(root, closeButton, loader, webView);
                        }
                    }
                }
            }
        }
        // For example, if only the header is missing, missingId is R.id.header and the message
        // ends with its full name, in the form package:id/header.
        String resName = p0View.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
