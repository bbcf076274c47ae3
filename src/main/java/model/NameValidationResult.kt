package model

/**
 * The engine's verdict on a proposed name, in the engine's order: [Ok] accepts the name,
 * [DuplicateKey] and [StringTooLong] reject it for those reasons, the rest reject it as invalid.
 */
enum class NameValidationResult {
    CustomCallbacks,
    InvalidArgument,
    Failed,
    Deserialization,
    EmptyString,
    LispFailed,
    Ok,
    NotApplicable,
    InvalidInput,
    DuplicateKey,
    StringTooLong,
}
