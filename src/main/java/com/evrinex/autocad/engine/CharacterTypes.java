/*
 * Character-class flags, each a distinct power of two, so several can be OR-ed into one long
 * bitmask, as StringUtility does for each character.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

@Keep
public enum CharacterTypes {
    kC1_UPPER(1),
    kC1_LOWER(2),
    kC1_BLANK(64),
    kC1_SPACE(8),
    kC1_CNTRL(32),
    kC1_ALPHA(256),
    kC1_PUNCT(16),
    kC1_DEFINED(512),
    kC1_DIGIT(4),
    kC1_XDIGIT(128);
    
    private final long value;

    CharacterTypes(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
