// Ktor's io.ktor.util.reflect.TypeInfo under a short name (built from class, Java type and Kotlin type), handing on to the real typeInfoImpl.
package mn;

import io.ktor.util.reflect.TypeInfo;
import io.ktor.util.reflect.TypeInfoJvmKt;

import java.lang.reflect.Type;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class a_2 implements TypeInfo {
    private final TypeInfo info;

    public a_2(KClass<?> type, Type reifiedType, KType kotlinType) {
        this.info = TypeInfoJvmKt.typeInfoImpl(reifiedType, type, kotlinType);
    }

    @Override
    public KClass<?> getType() {
        return info.getType();
    }

    @Override
    public Type getReifiedType() {
        return info.getReifiedType();
    }

    @Override
    public KType getKotlinType() {
        return info.getKotlinType();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
