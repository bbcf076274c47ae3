// kotlinx.serialization's KTypeWrapper (internal there) under a short name: a type used as a cache
// key, equal to another when the classifier, arguments and nullability match.
package yp;

import java.util.Objects;
import kotlin.reflect.KType;

public final class k0_2 {
    public final KType type;

    public k0_2(KType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof k0_2)) {
            return false;
        }
        KType that = ((k0_2) other).type;
        return Objects.equals(type.getClassifier(), that.getClassifier())
                && type.getArguments().equals(that.getArguments())
                && type.isMarkedNullable() == that.isMarkedNullable();
    }

    @Override
    public int hashCode() {
        return Objects.hash(type.getClassifier(), type.getArguments(), type.isMarkedNullable());
    }
}
