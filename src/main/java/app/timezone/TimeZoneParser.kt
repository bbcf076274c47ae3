/*
 * Converts zone id strings and ZoneId objects into RegionTimeZone values, using a fixed-offset
 * form when a zone's offset never changes.
 */
package app.timezone

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.datetime.IllegalTimeZoneException
import kotlinx.serialization.KSerializer
import serializers.TimeZoneSerializer

object TimeZoneParser {
    fun parseZoneId(zoneId: String): RegionTimeZone =
        try {
            fromZoneId(ZoneId.of(zoneId))
        } catch (e: Exception) {
            // Unknown or malformed ids raise DateTimeException, including its subclass
            // ZoneRulesException, and these are rewrapped. Any other exception passes through
            // unchanged.
            when (e) {
                is DateTimeException -> throw IllegalTimeZoneException(e)
                else -> throw e
            }
        }

    fun fromZoneId(id: ZoneId): RegionTimeZone {
        // For example, "+02:00" parses to a ZoneOffset and takes the first branch. "UTC+02:00" has
        // fixed rules and takes the second. "Europe/Paris" becomes a plain RegionTimeZone.
        return when {
            id is ZoneOffset -> FixedOffsetTimeZone(UtcOffset(id))
            try {
                id.rules.isFixedOffset
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Rules that cannot be read are treated as not fixed-offset
                false
            } -> {
                // The normalized form of a fixed-offset zone must be a ZoneOffset
                UtcOffset(id.normalized() as ZoneOffset)
                FixedOffsetTimeZone(id)
            }
            else -> RegionTimeZone(id)
        }
    }

    fun serializer(): KSerializer<RegionTimeZone> = TimeZoneSerializer

}
