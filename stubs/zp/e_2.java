// Renamed kotlinx.serialization.json.JsonBuilder (the settings of a Json { } block), whose members
// are renamed too: a settings block writes these, and applyTo hands them on to the real builder.
// Letters follow the builder's declaration order: a encodeDefaults, c ignoreUnknownKeys,
// d isLenient, f prettyPrint.
package zp;

import kotlinx.serialization.json.JsonBuilder;

public final class e_2 {
    public boolean a;
    public boolean c;
    public boolean d;
    public boolean f;

    public void applyTo(JsonBuilder builder) {
        builder.setEncodeDefaults(a);
        builder.setIgnoreUnknownKeys(c);
        builder.setLenient(d);
        builder.setPrettyPrint(f);
    }
}
