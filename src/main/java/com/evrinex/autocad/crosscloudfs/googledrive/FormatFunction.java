/*
 * Holds two shared Kotlin function objects of arity one that differ only by kind. HEX_FORMATTER
 * turns a number into two lowercase hex digits. IDENTITY_FUNCTION returns its non-null string
 * argument.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Either formats a byte as two hex digits or returns the given string unchanged.
 * */
public final class FormatFunction extends Lambda implements Function1 {

    public static final FormatFunction HEX_FORMATTER = new FormatFunction(1, 0);
    public static final FormatFunction IDENTITY_FUNCTION = new FormatFunction(1, 1);

    public final int kind;

    public FormatFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is narrowed to a byte first, so 255 and -1 both print ff, while 10
                // prints 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
            default:
                String str = (String) obj;
                // A null argument throws here instead of being returned.
                Intrinsics.checkNotNullParameter(str, "condition");
                return str;
        }
    }
}
