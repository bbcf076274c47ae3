package cad.app.common.view.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.lanvavex.core.Preferences.ViewPort;
import com.evrinex.autocadws.view.activities.ApplicationSettingsActivity;

/**
 * The settings screen's background colour menu: the chosen item's colour becomes the background of
 * the space the menu was opened for (0 model, 1 paper), and that space's row shows its name.
 */
public class ColorMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final ApplicationSettingsActivity activity;

    public ColorMenuItemClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int colorRes = ApplicationSettingsActivity.COLOR_RESOURCES.get(item.getItemId());
        if (colorRes == 0) {
            return false;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        if (activity.spaceType == 0) {
            ViewPort.setModelBackgroundColor(color);
            activity.modelSpaceText.setText(activity.getColorName(colorRes));
        } else {
            ViewPort.setPaperBackgroundColor(color);
            activity.paperSpaceText.setText(activity.getColorName(colorRes));
        }
        return true;
    }
}
