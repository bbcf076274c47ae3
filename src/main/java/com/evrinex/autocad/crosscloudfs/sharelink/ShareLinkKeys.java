/*
 * Only a singleton instance with no fields or methods; @Keep stops shrinking tools from removing
 * it.
 */
package com.evrinex.autocad.crosscloudfs.sharelink;

import androidx.annotation.Keep;

@Keep
public final class ShareLinkKeys {
    public static final ShareLinkKeys INSTANCE = new ShareLinkKeys();

    private ShareLinkKeys() {
    }
}
