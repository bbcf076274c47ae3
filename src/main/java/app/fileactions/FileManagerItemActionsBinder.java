/*
 * Turns an inflated item-actions layout into a FileManagerItemActionsFragmentBinding by checking
 * its required child views one by one. The shared INSTANCE is a Kotlin function reference to the
 * binding's bind(View) method, so it can be passed anywhere a one-argument function is expected.
 * invoke walks twelve IDs in a fixed order and stops at the first lookup that returns null,
 * throwing a NullPointerException that names that resource. When all twelve lookups succeed, it
 * builds the binding from the root and nine of the children.
 */
package app.fileactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.FileManagerItemActionsFragmentBinding;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FileManagerItemActionsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the name and JVM signature strings describe the referenced bind(View) method;
     * FunctionReferenceImpl stores them, and they play no part in the lookups in invoke.
     */
    public static final FileManagerItemActionsBinder INSTANCE = new FileManagerItemActionsBinder(1,
            FileManagerItemActionsFragmentBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FileManagerItemActionsFragmentBinding;", 0);

    public FileManagerItemActionsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here, reported under the parameter name p0, before any lookup is made.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is reassigned before every lookup so that, when a lookup returns null, it still holds
        // the ID that failed; the throw at the end reads it. Example: if icon is absent, the chain
        // stops right after frame and the message names R.id.icon.
        int id = R.id.availableOffline;
        TextView availableOffline = (TextView) pe.d_2.w(view, id);
        if (availableOffline != null) {
            id = R.id.connectProvider;
            TextView connectProvider = (TextView) pe.d_2.w(view, id);
            if (connectProvider != null) {
                id = R.id.fileName;
                TextView fileName = (TextView) pe.d_2.w(view, id);
                if (fileName != null) {
                    id = R.id.frame;
                    // frame, nestedScrollView2 and view3 must be present but are only tested,
                    // never handed to the binding.
                    if (pe.d_2.w(view, id) != null) {
                        id = R.id.icon;
                        ImageView icon = (ImageView) pe.d_2.w(view, id);
                        if (icon != null) {
                            id = R.id.info;
                            TextView info = (TextView) pe.d_2.w(view, id);
                            if (info != null) {
                                id = R.id.modified;
                                TextView modified = (TextView) pe.d_2.w(view, id);
                                if (modified != null) {
                                    id = R.id.nestedScrollView2;
                                    if (((NestedScrollView) pe.d_2.w(view, id)) != null) {
                                        id = R.id.openDrawing;
                                        TextView openDrawing = (TextView) pe.d_2.w(view, id);
                                        if (openDrawing != null) {
                                            id = R.id.openFileLocation;
                                            TextView openFileLocation = (TextView) pe.d_2.w(view, id);
                                            if (openFileLocation != null) {
                                                id = R.id.removeFromList;
                                                TextView removeFromList = (TextView) pe.d_2.w(view, id);
                                                if (removeFromList != null) {
                                                    id = R.id.view3;
                                                    if (pe.d_2.w(view, id) != null) {
                                                        // The root view itself is cast to ConstraintLayout,
                                                        // so a layout with a different root type fails here
                                                        // with a ClassCastException.
                                                        return new FileManagerItemActionsFragmentBinding((ConstraintLayout) view, availableOffline, connectProvider, fileName, icon, info, modified, openDrawing, openFileLocation, removeFromList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
