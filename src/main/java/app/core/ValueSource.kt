package app.core

/**
 * A sub-interface of ValueProvider that adds no members of its own.
 */
interface ValueSource<V> : ValueProvider<V>
