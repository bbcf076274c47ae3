/*
 * Shows the edit-info screen: on create it builds an editor view and takes the editor module only
 * when the shared d_2 instance's n() returns true, and finishes otherwise. The exit and preview
 * handlers act only when both were set; preview first sets f_3 to f_2.PREVIEW, then calls g.a with
 * a listener.
 */
package com.optimizely;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import com.optimizely.d.i;
import com.optimizely.d.j;

public class EditInfoActivity extends g_2 {
    d_2 optimizely;
    i editorView;
    OptimizelyEditorModule editorModule;

    public EditInfoActivity() {
        optimizely = d_2.d();
    }

    @Override
    @TargetApi(11)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.optimizely.g.d_2.c_2.activity_edit_info);

        if (optimizely.n()) {
            editorView = j.a(this);
            // The cast relies on w having been set by OptimizelyEditorModule.sharedInstance.
            editorModule = (OptimizelyEditorModule) optimizely.w;
        } else {
            finish();
        }

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(com.optimizely.g.d_2.e.edit_info_ab_title);
        }
    }

    public void onExitButtonClick(View view) {
        if (editorView != null && editorModule != null) {
            editorModule.getPreviewManager().c();
        }
    }

    public void onPreviewButtonClick(View view) {
        if (editorView != null && editorModule != null) {
            optimizely.f_3 = f_2.PREVIEW;
            final EditInfoActivity$1 listener = new EditInfoActivity$1(this, view);
            optimizely.g.a(null, listener, false);
        }
    }
}
