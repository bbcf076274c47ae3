/*
 * Turns the inflated root view of the folder item actions screen into a
 * FolderItemActionsFragmentBinding, as a Kotlin function reference from View to binding. INSTANCE
 * is the shared instance. invoke passes the root and each required ID to pe.d_2.w in a fixed order
 * and stops at the first null result. It then throws with that ID's resource name; when every
 * result is non-null it builds the binding.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.FolderItemActionsFragmentBinding;

import com.evrinex.autocadws.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FolderItemActionsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity, owner class, name and JVM signature describe the referenced bind method for Kotlin
     * reflection; invoke does the binding itself.
     */
    public static final FolderItemActionsBinder INSTANCE = new FolderItemActionsBinder(1, FolderItemActionsFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FolderItemActionsFragmentBinding;", 0);

    public FolderItemActionsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being checked, so the throw at the end names whichever view
        // failed. For example, with delete present and duplicate absent, i is R.id.duplicate when
        // control reaches the throw.
        int i = R.id.delete;
        TextView textView = (TextView) pe.d_2.w(view, i);
        if (textView != null) {
            i = R.id.duplicate;
            TextView textView2 = (TextView) pe.d_2.w(view, i);
            if (textView2 != null) {
                i = R.id.fileName;
                TextView textView3 = (TextView) pe.d_2.w(view, i);
                if (textView3 != null) {
                    i = R.id.frame;
                    // frame, nestedScrollView2 and view3 are checked for presence but not passed
                    // to the binding constructor.
                    if (pe.d_2.w(view, i) != null) {
                        i = R.id.icon;
                        ImageView imageView = (ImageView) pe.d_2.w(view, i);
                        if (imageView != null) {
                            i = R.id.info;
                            TextView textView4 = (TextView) pe.d_2.w(view, i);
                            if (textView4 != null) {
                                i = R.id.modified;
                                TextView textView5 = (TextView) pe.d_2.w(view, i);
                                if (textView5 != null) {
                                    i = R.id.move;
                                    TextView textView6 = (TextView) pe.d_2.w(view, i);
                                    if (textView6 != null) {
                                        i = R.id.nestedScrollView2;
                                        NestedScrollView nestedScrollView = (NestedScrollView) pe.d_2.w(view, i);
                                        if (nestedScrollView != null) {
                                            i = R.id.rename;
                                            TextView textView7 = (TextView) pe.d_2.w(view, i);
                                            if (textView7 != null) {
                                                i = R.id.save;
                                                TextView textView8 = (TextView) pe.d_2.w(view, i);
                                                if (textView8 != null) {
                                                    i = R.id.view3;
                                                    View view3 = pe.d_2.w(view, i);
                                                    if (view3 != null) {
                                                        // The root is cast to ConstraintLayout, so a
                                                        // different root type throws ClassCastException
                                                        // here. The remaining arguments follow the order
                                                        // delete, duplicate, fileName, icon, info, modified,
                                                        // move, rename, save.
                                                        return new FolderItemActionsFragmentBinding((ConstraintLayout) view, textView, textView2, textView3, imageView, textView4, textView5, textView6, textView7, textView8);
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
        // Reached only after a failed check; the message carries the full resource name of ID i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
