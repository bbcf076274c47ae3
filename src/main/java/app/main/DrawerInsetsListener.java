/*
 * Serves FileManagerFragment as three listeners at once. As an activity-result callback it ignores
 * the result's contents and starts a view-model job on the main dispatcher. As an insets listener
 * it pads the drawer header and the drawer container for the system bars. As a drawer listener it
 * keeps the fragment's back callback enabled only while a drawer is open; slide and state changes
 * are ignored.
 */
package app.main;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ActionJob;

import kotlin.jvm.internal.Intrinsics;
import app.cloud.ui.CloudSourcesViewModel;

import coroutines.ContinuationFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, DrawerLayout.DrawerListener {
    public final FileManagerFragment fragment;

    public DrawerInsetsListener(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        FileManagerFragment fileManagerFragment = this.fragment;
        FileManagerFragment.Companion exchangeTokenTask = FileManagerFragment.Companion;
        Intrinsics.checkNotNullParameter(result, "result");
        CloudSourcesViewModel viewModel = fileManagerFragment.getViewModel();
        // ActionJob case 25 runs in the view model's scope, so it is cancelled when the view model
        // is cleared rather than with the fragment's view.
        ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new ActionJob(viewModel, null, 25), 2);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        FileManagerFragment.Companion exchangeTokenTask = FileManagerFragment.Companion;
        Intrinsics.checkNotNullParameter(view, "drawerContainer");
        // 7 selects the status, navigation and caption bars
        Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Header view of the navigation drawer
        View childAt = this.fragment.getBinding().navigationView.getHeaderView(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getHeaderView(...)");
        // Only the header takes the top inset, and its other padding is kept as it was.
        int top = insets.top;
        childAt.setPadding(childAt.getPaddingLeft(), top, childAt.getPaddingRight(), childAt.getPaddingBottom());
        // Left and right padding follow the bars. Bottom padding takes the bar inset only on API
        // 35 and later and is 0 before that. Example: insets of left 0, top 63, right 0 and bottom
        // 48 give the header a top padding of 63, and the container a bottom padding of 48 on API
        // 35 but 0 on API 34.
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, Build.VERSION.SDK_INT >= 35 ? insets.bottom : 0);
        // The insets are returned as received, with none consumed.
        return windowInsets;
    }

    /** Back closes the drawers while one is open, so the callback follows the drawers. */
    @Override
    public final void onDrawerOpened(View drawerView) {
        // getBackCallback is called again for setEnabled, and a null result skips the change.
        if (this.fragment.getBackCallback() != null) {
            this.fragment.getBackCallback().setEnabled(true);
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        DrawerLayout drawerLayout = this.fragment.getBinding().drawerLayout;
        if (this.fragment.getBackCallback() != null) {
            // Another drawer may still be open when one closes, so the callback stays enabled
            // while either the start (8388611) or the end (8388613) drawer is open.
            this.fragment.getBackCallback().setEnabled(drawerLayout.isDrawerOpen(8388611) || drawerLayout.isDrawerOpen(8388613));
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
