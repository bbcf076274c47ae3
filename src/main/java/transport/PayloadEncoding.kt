package transport

/** Names the wire format of the payloads a transport sends ("json", "proto", ...). */
class PayloadEncoding(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is PayloadEncoding && other.name == name

    override fun hashCode(): Int = name.hashCode() xor 1000003

    override fun toString(): String = "Encoding{name=\"$name\"}"
}
