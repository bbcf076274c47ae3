package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

import app.settings2.SettingsBindingFunction;

/**
 * View binding of settings_activity: the settings screen's toolbar (the included main toolbar)
 * above the fragment container that holds the preferences.
 */
public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MainToolbarBinding includedBinding;

    public SettingsActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull MainToolbarBinding includedBinding) {
        this.rootView = rootView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds through SettingsBindingFunction, which looks up the toolbar and the container. */
    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        return (SettingsActivityBinding) SettingsBindingFunction.bindFunction.invoke(rootView);
    }
}
