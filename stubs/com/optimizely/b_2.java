// Stand-in for the feature-flag SDK's editor-module interface under a short name (the SDK isn't
// served): the calls its core makes on the editor module.
package com.optimizely;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.Map;

public interface b_2 {
    void setViewModule(h_2 viewModule);

    void initialize(boolean startWithEdits);

    void start();

    boolean sendMap(Map<String, Object> map);

    boolean sendObjectImmediate(JsonObject object);

    void socketBatchBegin();

    void socketBatchEnd();

    void setupEditMode();

    void setupPreviewMode();

    void sendScreenShotToEditor();

    void enableGesture(View view);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void replayPreviewSettings();
}
