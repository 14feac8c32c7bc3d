package events

/** A named event property: its key and value (a Pair). */
typealias EventParam<A, B> = Pair<A, B>
