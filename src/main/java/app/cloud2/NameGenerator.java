package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

import java.util.Arrays;

public final class NameGenerator implements CloudStorage.NameGenerator {
    public final String extension;
    public final String format;
    public final qo.s_2 useSuffix;
    public final qo.u_2 value;
    public final String prefix;


    public NameGenerator(qo.u_2 value, qo.s_2 useSuffix, String prefix, String format, String extension) {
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
        qo.u_2 intRef = this.value;
        // The counter lives in value and is written back, so each suffixed call advances it.
        int i = intRef.d;
        String str = this.prefix;
        // Once useSuffix is set, a counter of zero still gets a suffix.
        if (i != 0 || this.useSuffix.d) {
            intRef.d = i + 1;
            // Example with format "(%d)": first call gives prefix.ext, then prefix(1).ext, then
            // prefix(2).ext.
            String suffix = String.format(this.format, Arrays.copyOf(new Object[]{Integer.valueOf(intRef.d)}, 1));
            concat = str + suffix;
        } else {
            this.useSuffix.d = true;
            concat = str;
        }
        return concat + "." + this.extension;
    }
}
