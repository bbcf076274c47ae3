/*
 * Gives each way of fetching markups a fixed int code from 0 to 4, exposed by getValue, and lets
 * Companion.from turn a code back into its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum AccMarkupGetMode {
    RenderInBrowser(0),
    DownloadAll(1),
    DownloadMetadataOnly(2),
    DownloadMainOnly(3),
    DownloadMetadataEntireDwg(4);

    private final int value;

    AccMarkupGetMode(int _value) {
        value = _value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final AccMarkupGetMode.Companion Companion = new AccMarkupGetMode.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches;
         * codes outside 0 to 4 throw NoSuchElementException.
         */
        public final AccMarkupGetMode from(int value) {
            for (AccMarkupGetMode mode : AccMarkupGetMode.values()) {
                if (mode.getValue() == value) {
                    return mode;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
