package transport

/** Where the app's transports come from (the data-transport runtime). */
interface TransportSource
