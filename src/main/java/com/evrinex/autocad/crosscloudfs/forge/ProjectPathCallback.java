/*
 * Callback1 adapter that builds a path from the received string as "/" + hubName + "/" + str +
 * suffix, forwarding errors unchanged. For hub H1, project P1 and suffix /a.dwg the callback gets
 * /H1/P1/a.dwg; the suffix is appended with no separator of its own.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

public final class ProjectPathCallback implements Callback1 {
    public final Callback1 $callback;
    public final String $hubName;
    public final String $suffix;

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        Callback1 callback1 = this.$callback;
        StringBuilder sb = new StringBuilder();
        sb.append('/');
        sb.append(this.$hubName);
        sb.append('/');
        sb.append(str);
        sb.append(this.$suffix);
        callback1.onSuccess(sb.toString());
    }

    public ProjectPathCallback(Callback1 callback1, String str, String str2) {
        this.$callback = callback1;
        this.$hubName = str;
        this.$suffix = str2;
    }

    @Override
    public final void onError(ErrorCode errorCode) {
        this.$callback.onError(errorCode);
    }
}
