package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.cloud.ui.SourcesBindingFunction;
import app.ui.binding.AppBarBinding;
import com.evrinex.autocadws.ui.filemanager.sources.recent.RecentFilesView;

/**
 * {@link ViewBinding} of the sources screen: its app bar, the recent files, the sources list in a
 * refreshable container, and the error layout with its retry button.
 */
public final class SourcesFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final RecentFilesView recentFilesListView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Button retryBtn;

    @NonNull
    public final RecyclerView sourcesList;

    /** The trial banner above the recent files; its close button hides it. */
    @NonNull
    public final FrameLayout banner;

    public SourcesFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
            @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout errorLayout,
            @NonNull RecentFilesView recentFilesListView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Button retryBtn, @NonNull RecyclerView sourcesList, @NonNull FrameLayout banner) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.errorLayout = errorLayout;
        this.recentFilesListView = recentFilesListView;
        this.refreshLayout = refreshLayout;
        this.retryBtn = retryBtn;
        this.sourcesList = sourcesList;
        this.banner = banner;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Binds the screen's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static SourcesFragmentBinding bind(@NonNull View rootView) {
        return (SourcesFragmentBinding) SourcesBindingFunction.BINDER.invoke(rootView);
    }
}
