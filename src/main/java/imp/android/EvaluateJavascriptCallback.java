/*
 * Carries two native handles alongside one JavaScript evaluation. When the WebView delivers the
 * result string, both handles and the result are passed to a native method. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package imp.android;

import android.webkit.ValueCallback;

import androidx.annotation.Keep;

@Keep
public final class EvaluateJavascriptCallback implements ValueCallback<String> {
    private final long continuation;
    private final long handleId;

    public EvaluateJavascriptCallback(long continuation, long handleId) {
        super();
        this.continuation = continuation;
        this.handleId = handleId;
    }

    public final long getContinuation() {
        return this.continuation;
    }

    public final long getHandleId() {
        return this.handleId;
    }

    @Override  // android.webkit.ValueCallback
    public void onReceiveValue(String value) {
        this.jniOnEvaluateJavascriptCallback(this.continuation, this.handleId, value);
    }

    private final native void jniOnEvaluateJavascriptCallback(long continuation, long handleId, String value);
}
