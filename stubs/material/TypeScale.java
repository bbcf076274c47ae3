// Renamed androidx.compose.material.Typography (boxed): its body style.
package material;

import androidx.compose.material.Typography;

import styledtext.StyleSpec;

public final class TypeScale {
    public final StyleSpec body;

    public TypeScale(Typography typography) {
        this.body = new StyleSpec(typography.getBody1());
    }
}
