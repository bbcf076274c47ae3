package app.commandline;

import android.content.Context;

import com.evrinex.autocadws.R;

import tools.Tool;

public final class ZoomTool extends ModeTool implements Tool {
    public static final ZoomToolCompanion Companion = new ZoomToolCompanion();
    /**
     * Shared instance. filterTools drops this tool unless allowZoom is true.
     */
    public static final ZoomTool INSTANCE = new ZoomTool();

    // The toolbar's names for the zoom tool.
    @Override
    public String displayName(Context context) {
        return context.getString(R.string.ToolbarTitle_Zoom);
    }

    @Override
    public String analyticsName(Context context, boolean qualified) {
        return context.getString(R.string.event_key_value_zoom);
    }
}
