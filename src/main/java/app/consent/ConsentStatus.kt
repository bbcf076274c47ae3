package app.consent

/** A stored consent status and the character that stands for it. */
enum class ConsentStatus(@JvmField val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1')
}
