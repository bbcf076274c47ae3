package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/*
 * InfoCallback for when no value needs to be returned.
 */
@Keep
public interface InfoCallback0 {
    /**
     * Called on publish with no values.
     */
    public void onPublish();
}
