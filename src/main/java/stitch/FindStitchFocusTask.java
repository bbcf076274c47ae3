/*
 * Runnable that acts on a FindStitchView in one of two ways, picked by kind: 0 reloads the view
 * with null arguments and false, and any other value focuses its web view and shows the keyboard
 * for it.
 */
package stitch;

import android.view.View;
import android.webkit.WebView;

import com.evrinex.autocadws.ui.stitch2.FindStitchView;

import app.utils.CommonUtils;

public final class FindStitchFocusTask implements Runnable {
    public final int kind;
    public final FindStitchView view;

    public FindStitchFocusTask(FindStitchView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.load(null, null, false);
                break;
            default:
                // Focus the web view and bring up the keyboard.
                View view = this.view.webView;
                // Each step checks webView for null on its own, so the task does nothing when
                // there is no web view.
                if (view != null) {
                    view.requestFocus();
                }
                FindStitchView findStitchView = this.view;
                WebView webView = findStitchView.webView;
                if (webView != null) {
                    CommonUtils.showKeyboard(webView);
                }
                break;
        }
    }
}
