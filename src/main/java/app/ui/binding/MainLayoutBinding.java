/*
 * Binds the main screen's layout: a FrameLayout root holding a drawer, a navigation view, a file
 * manager fragment container, a file info panel, a Compose consent dialog, a content loader and a
 * nested app bar binding. bind looks the children up by ID in a fixed order, stops at the first
 * one missing and throws with its resource name. On success it builds the nested app bar binding
 * from the app bar view and passes everything to the constructor. getRoot returns the FrameLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.stitch2.ActivityInsightsHeadlessStitchView;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.evrinex.autocadws.rebuild.ui.view.WindowInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView consentDialog;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final WindowInsetsFrameLayout fileInfoPanel;
    @NonNull
    public final FragmentContainerView fileManagerContent;
    /**
     * When built through bind this is the same FrameLayout object as rootView, since bind passes
     * the root for both parameters.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ContentLoader rootLoader;
    /** The file manager's app bar, which screens without their own (the intro) use. */
    @NonNull
    public final AppBarBinding appBar;

    /**
     * The third parameter, frameLayout, fills contentFrame rather than rootView; callers other
     * than bind may pass a different view here.
     */
    public MainLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView consentDialog, @NonNull FrameLayout frameLayout, @NonNull DrawerLayout drawerLayout, @NonNull WindowInsetsFrameLayout fileInfoPanel, @NonNull FragmentContainerView fileManagerContent, @NonNull NavigationView navigationView, @NonNull ContentLoader rootLoader, @NonNull AppBarBinding appBar) {
        this.rootView = rootView;
        this.consentDialog = consentDialog;
        this.contentFrame = frameLayout;
        this.drawerLayout = drawerLayout;
        this.fileInfoPanel = fileInfoPanel;
        this.fileManagerContent = fileManagerContent;
        this.navigationView = navigationView;
        this.rootLoader = rootLoader;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.activityInsights;
        // The activity insights view must exist and be castable to its view type, but it is only
        // checked, never stored.
        if (((ActivityInsightsHeadlessStitchView) ViewBindings.findChildViewById(rootView, id)) != null) {
            int id2 = R.id.adpUserConsentDialog;
            ComposeView consentDialog = (ComposeView) ViewBindings.findChildViewById(rootView, id2);
            if (consentDialog != null) {
                // The root is cast here, before the drawer lookup, so a root that is not a
                // FrameLayout fails with a ClassCastException rather than the missing-view
                // message.
                FrameLayout frameLayout = (FrameLayout) rootView;
                int id3 = R.id.drawerLayout;
                DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id3);
                if (drawerLayout != null) {
                    int id4 = R.id.fileInfoPanel;
                    WindowInsetsFrameLayout fileInfoPanel = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (fileInfoPanel != null) {
                        int id5 = R.id.fileManagerContent;
                        FragmentContainerView fileManagerContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id5);
                        if (fileManagerContent != null) {
                            int id6 = R.id.navigationView;
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id6);
                            if (navigationView != null) {
                                int id7 = R.id.rootLoader;
                                ContentLoader rootLoader = (ContentLoader) ViewBindings.findChildViewById(rootView, id7);
                                if (rootLoader != null) {
                                    // The app bar is checked on its own and throws right away,
                                    // outside the id chain; its view is then handed to
                                    // AppBarBinding.bind, which builds the nested binding stored
                                    // in appBar.
                                    View appBarView = ViewBindings.findChildViewById(rootView, R.id.appBar);
                                    if (appBarView == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appBar)));
                                    }
                                    return new MainLayoutBinding(frameLayout, consentDialog, frameLayout, drawerLayout, fileInfoPanel, fileManagerContent, navigationView, rootLoader, AppBarBinding.bind(appBarView));
                                }
                                id = id7;
                            }
                            else {
                                id = id6;
                            }
                        }
                        else {
                            id = id5;
                        }
                    }
                    else {
                        id = id4;
                    }
                }
                else {
                    id = id3;
                }
            }
            else {
                id = id2;
            }
        }
        // id holds the ID of the first view not found: for example, with the drawer present but
        // fileInfoPanel absent, the else branch sets id to id4 and the message names
        // fileInfoPanel.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
