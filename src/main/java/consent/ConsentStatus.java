package consent;

/**
 * The user's answer to the data collection consents, from the stored preferences: given when none
 * is unanswered and at least one is accepted, not given when one is unanswered, empty otherwise.
 */
public enum ConsentStatus {
    CONSENT_GIVEN,
    CONSENT_NOT_GIVEN,
    EMPTY
}
