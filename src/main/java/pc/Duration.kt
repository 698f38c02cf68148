package pc

// kotlin.time.Duration, as SerializerRegistry names it.
typealias a_2 = kotlin.time.Duration
