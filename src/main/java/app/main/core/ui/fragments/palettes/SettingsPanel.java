package app.main.core.ui.fragments.palettes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;

/**
 * The palettes' settings panel: a flipper of the drawing's page and the settings page; its settings
 * button shows the settings page. {@link #mSource} is where the settings page was asked for.
 */
public class SettingsPanel extends Fragment {
    public ViewFlipper mPanelFlipper;
    public View mPaletteSettingsButton;
    public String mSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_design_settings_panel, container, false);
        mPanelFlipper = view.findViewById(R.id.settings_panel_flipper);
        mPaletteSettingsButton = view.findViewById(R.id.palette_settings_button);
        mPaletteSettingsButton.setOnClickListener(v -> mPanelFlipper.setDisplayedChild(1));
        return view;
    }
}
