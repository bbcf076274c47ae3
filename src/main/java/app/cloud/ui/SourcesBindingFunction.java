/*
 * Binds an inflated sources screen from its root view. Each required child is looked up by id, the
 * app-bar child is wrapped in its own binding, and a SourcesFragmentBinding is built from the
 * root, cast to CoordinatorLayout, together with the found children. The lookups run in a fixed
 * order, each nested inside the success of the one before. The id variable is set to each lookup's
 * id just before that lookup runs, so the first missing view is the one named in the thrown
 * NullPointerException. BINDER is the shared instance of this function reference.
 */
package app.cloud.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import app.ui.binding.AppBarBinding;
import com.evrinex.autocadws.databinding.SourcesFragmentBinding;
import com.evrinex.autocadws.ui.filemanager.sources.recent.RecentFilesView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@link SourcesFragmentBinding#bind}.
 */
public final class SourcesBindingFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1 and the JVM signature string describe the referenced static bind(View) method.
     */
    public static final SourcesBindingFunction BINDER = new SourcesBindingFunction(1, SourcesFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/SourcesFragmentBinding;", 0);

    public SourcesBindingFunction(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // p0 is the parameter name reported if the caller passes null.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id of the view being looked up, reported when it is missing
        int id = R.id.appBar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarView != null) {
            // The app bar gets its own nested binding before the remaining lookups, and any
            // failure inside AppBarBinding.bind propagates unchanged.
            AppBarBinding appBarBinding = AppBarBinding.bind(appBarView);
            id = R.id.contentContainer;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentContainer);
            if (contentContainer != null) {
                id = R.id.errorLayout;
                ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.errorLayout);
                if (errorLayout != null) {
                    // The root is cast, not looked up, so a root that is not a CoordinatorLayout
                    // fails with ClassCastException rather than the missing-view error.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    id = R.id.message;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (textView != null) {
                        id = R.id.recentFilesListView;
                        RecentFilesView recentFilesListView = (RecentFilesView) ViewBindings.findChildViewById(view, R.id.recentFilesListView);
                        if (recentFilesListView != null) {
                            id = R.id.refreshLayout;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                            if (refreshLayout != null) {
                                id = R.id.retryBtn;
                                Button retryBtn = (Button) ViewBindings.findChildViewById(view, R.id.retryBtn);
                                if (retryBtn != null) {
                                    id = R.id.sourcesLayout;
                                    ScrollView sourcesLayout = (ScrollView) ViewBindings.findChildViewById(view, R.id.sourcesLayout);
                                    if (sourcesLayout != null) {
                                        id = R.id.sourcesList;
                                        RecyclerView sourcesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sourcesList);
                                        if (sourcesList != null) {
                                            id = R.id.banner;
                                            FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.banner);
                                            if (banner != null) {
                                                // Reached only when every lookup above found its
                                                // view.
                                                return new SourcesFragmentBinding(coordinatorLayout, appBarBinding, contentContainer, errorLayout, recentFilesListView, refreshLayout, retryBtn, sourcesList, banner);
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
        // Example: if retryBtn is absent, id was set to R.id.retryBtn just before its lookup, so
        // the message ends with that id's full resource name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
