/*
 * Turns an inflated image preview view into an ImagePreviewDialogBinding and can be passed
 * wherever a Function1 from a View is expected. The shared BINDER instance is the one to use.
 * invoke checks the required children one after another through pe.d_2.w. The first null result
 * skips the rest of the chain and throws an exception that names that child's resource.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.ContentLoader;

import app.ui.binding.ImagePreviewDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ImagePreviewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The function reference metadata says arity 1, declared on ImagePreviewDialogBinding as bind,
     * with the given JVM signature and flags 0.
     */
    public static final ImagePreviewBinder BINDER = new ImagePreviewBinder(1, ImagePreviewDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/ImagePreviewDialogBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // missingId moves forward before each call, so when a result is null it names exactly the
        // view that failed.
        int missingId = R.id.close;
        ImageView close = (ImageView) pe.d_2.w(view, R.id.close);
        if (close != null) {
            missingId = R.id.imageTitle;
            TextView imageTitle = (TextView) pe.d_2.w(view, R.id.imageTitle);
            if (imageTitle != null) {
                missingId = R.id.imageView;
                ImageView imageView = (ImageView) pe.d_2.w(view, R.id.imageView);
                if (imageView != null) {
                    missingId = R.id.loader;
                    ContentLoader loader = (ContentLoader) pe.d_2.w(view, R.id.loader);
                    if (loader != null) {
                        missingId = R.id.separator;
                        // The separator must exist but is not passed to the binding.
                        if (pe.d_2.w(view, R.id.separator) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ImagePreviewDialogBinding((ConstraintLayout) view, close, imageTitle, imageView, loader);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Android resource names come as package:type/entry, so the message names the exact
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ImagePreviewBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
