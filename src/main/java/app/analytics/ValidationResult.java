package app.analytics;

/**
 * The verdict of {@link FileNameValidator#validate}: the name is valid, or the first check it
 * fails. Callers branch on the ordinal (2 too long, 3 special character, 4 emoji), so the order
 * stays.
 */
public enum ValidationResult {
    VALID,
    ERROR_IS_BLANK,
    ERROR_TOO_LONG,
    ERROR_CONTAIN_SPECIAL_CHAR,
    ERROR_CONTAIN_EMOJI
}
