package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.cloud.ui.SourceInfoBinder;
import com.google.android.material.appbar.AppBarLayout;

/**
 * {@link ViewBinding} of the source info screen: its app bar, the provider's icon and name, the
 * toolbar and the stub its provider-specific content is inflated into.
 */
public final class SourceInfoBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewStub contentStub;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public SourceInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ViewStub contentStub, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentStub = contentStub;
        this.icon = icon;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Binds the screen's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static SourceInfoBinding bind(@NonNull View rootView) {
        return (SourceInfoBinding) SourceInfoBinder.bindFunction.invoke(rootView);
    }
}
