/*
 * Produces successive file names for CloudStorage from a prefix, a counter format and an
 * extension; the counter and the suffix flag sit in Ref holders passed in, so every change is
 * shared with whoever holds the same Refs.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

public final class NameGenerator implements CloudStorage.NameGenerator {
    public final String extension;
    public final String format;
    public final Ref.BooleanRef useSuffix;
    public final Ref.IntRef value;
    public final String prefix;


    public NameGenerator(Ref.IntRef value, Ref.BooleanRef useSuffix, String prefix, String format, String extension) {
        this.value = value;
        this.useSuffix = useSuffix;
        this.prefix = prefix;
        this.format = format;
        this.extension = extension;
    }

    // The first name has no counter suffix; every later one appends the next number.
    @Override
    public final String next() {
        String concat;
        Ref.IntRef intRef = this.value;
        int i = intRef.element;
        String str = this.prefix;
        // With prefix Plan, format " (%d)" and extension dwg, starting from 0 and false: the first
        // call gives Plan.dwg and sets the flag, the second raises the counter to 1 for Plan
        // (1).dwg, the third gives Plan (2).dwg; a counter that starts above 0 gets a suffix on
        // the first call.
        if (i != 0 || this.useSuffix.element) {
            intRef.element = i + 1;
            String suffix = String.format(this.format, Arrays.copyOf(new Object[]{Integer.valueOf(intRef.element)}, 1));
            concat = str + suffix;
        } else {
            this.useSuffix.element = true;
            concat = str;
        }
        return concat + "." + this.extension;
    }
}
