package transport

/** How urgently the transport should deliver an event. */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
