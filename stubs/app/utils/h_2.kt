// Stand-in for kotlin-reflect's private ParameterizedTypeImpl under a short name: a
// java.lang.reflect.ParameterizedType of a raw class, its owner type and its type arguments.
package app.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class h_2(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<*>,
) : ParameterizedType {

    /**
     * A non-Type element in typeArguments fails here with ClassCastException, whereas the
     * library's class takes a List<Type>.
     */
    private val typeArguments: Array<Type> = typeArguments.map { it as Type }.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(ownerType.typeName)
            append("$")
            append(rawType.simpleName)
        } else {
            append(rawType.name)
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, ", ", "<", ">") { it.typeName }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
            typeArguments.contentEquals(other.actualTypeArguments)

    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = getTypeName()
}
