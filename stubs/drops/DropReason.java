// Stand-in for the data transport runtime's LogEventDropped.Reason under a given name (the
// library spells INVALID_PAYLOD so).
package drops;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
