package l8;

/**
 * The data validation service the analytics graph registers as a single (logged as
 * KtorDataValidationService). It keeps no state.
 */
public final class ValidationService {
    public ValidationService() {
    }
}
