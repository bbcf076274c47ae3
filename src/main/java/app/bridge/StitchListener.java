package app.bridge;

import com.evrinex.autocad.engine.generated.StitchParamsInfo;

/**
 * Listener of the engine's Stitch windows: the parameters of a window to open, and the closing
 * of a window by its id.
 */
public interface StitchListener {
    void onParamsReceived(StitchParamsInfo stitchParamsInfo);

    void onWindowClosed(long windowId);
}
