/*
 * Defines access permissions as single-bit flags, View 1 up to AdminAccess 1024, with None as 0,
 * so several can be combined into one int; getValue gives a flag's bit and Companion.from finds
 * the constant whose value equals an int exactly.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum AccPermissions {
    None(0),
    View(1),
    Create(2),
    Delete(4),
    Rename(8),
    Move(16),
    Edit(32),
    Publish(64),
    Download(128),
    Collaborate(256),
    Control(512),
    AdminAccess(1024);

    private final int value;

    AccPermissions(int _value) {
        this.value = _value;
    }

    public final int getValue() {
        return this.value;
    }


    public static final AccPermissions.Companion Companion = new AccPermissions.Companion(null);

    public static final class Companion {
        /**
         * Matches only exact values, so a combined mask such as 3 (View plus Create) throws
         * NoSuchElementException.
         */
        public final AccPermissions from(int value) {
            for (AccPermissions permissions : AccPermissions.values()) {
                if (permissions.getValue() == value) {
                    return permissions;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
